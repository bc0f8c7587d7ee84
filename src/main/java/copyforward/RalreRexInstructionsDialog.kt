/*
 * A confirmation dialog that callers open with show() under a fixed tag, using the layout passed
 * to BaseDialogFragment and views bound through viewBinding.
 */
package copyforward

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.binding.DeleteRalreRexDialogBinding
import app.utils.viewBinding
import com.cytafen.pushapp.R
import com.cytafen.pushapp.utils.BaseDialogFragment

/**
 * Asks before the shift plan is reset: delete tells the parent fragment, cancel only closes.
 */
class RalreRexInstructionsDialog : BaseDialogFragment(R.layout.dialog_delete_shift_plan) {

    private val binding by viewBinding(DeleteRalreRexDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { dismiss() }
        // deleteRalreRex is called before dismiss(), while the dialog still has its parent. A
        // parent that does not implement CopyForwardListener is not told, and the dialog only
        // closes.
        binding.deleteButton.setOnClickListener {
            (parentFragment as? CopyForwardListener)?.deleteRalreRex()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "RalreRexInstructionsDialog"

        fun show(fm: FragmentManager) {
            RalreRexInstructionsDialog().show(fm, TAG)
        }
    }
}
