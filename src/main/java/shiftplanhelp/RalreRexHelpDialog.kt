/*
 * Shows a fixed help dialog whose only control, an OK button, dismisses it. The companion's show
 * attaches a new instance to the given FragmentManager under a fixed tag.
 */
package shiftplanhelp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.binding.EditRalreRexHelpDialogBinding
import app.utils.viewBinding
import com.cytafen.pushapp.R
import com.cytafen.pushapp.utils.BaseDialogFragment

/**
 * How the shift plan editor works; OK closes it.
 */
class RalreRexHelpDialog : BaseDialogFragment(R.layout.dialog_edit_shift_plan_help) {

    private val binding by viewBinding(EditRalreRexHelpDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The tag under which the FragmentManager records the dialog, usable with
         * findFragmentByTag.
         */
        private const val TAG = "RalreRexHelpDialog"

        fun show(fm: FragmentManager) {
            RalreRexHelpDialog().show(fm, TAG)
        }
    }
}
