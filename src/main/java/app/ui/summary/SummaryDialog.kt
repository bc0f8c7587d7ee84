/*
 * A dialog that reports that the overtime summary could not be made. Callers open it with show(),
 * and its one button hands control back to the parent fragment through OvertimeSummaryListener.
 */
package app.ui.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.binding.CouldNotCreateSummaryBinding
import app.utils.viewBinding
import com.cytafen.pushapp.R
import com.cytafen.pushapp.utils.BaseDialogFragment

/**
 * "Could not create the summary": its button dismisses it and tells the parent fragment to close.
 */
class SummaryDialog : BaseDialogFragment(R.layout.dialog_could_not_create_summary) {

    private val binding by viewBinding(CouldNotCreateSummaryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editValuesButton.setOnClickListener {
            // The parent is read before dismiss(), while this dialog is still attached. If the
            // parent does not implement OvertimeSummaryListener, the dialog just closes.
            val listener = parentFragment as? OvertimeSummaryListener
            dismiss()
            listener?.onClose()
        }
    }

    companion object {
        private const val TAG = "SummaryDialog"

        fun show(fm: FragmentManager) {
            SummaryDialog().show(fm, TAG)
        }
    }
}
