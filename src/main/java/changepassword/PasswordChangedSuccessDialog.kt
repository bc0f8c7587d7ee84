/*
 * Shows a full-screen, cancelable confirmation dialog that closes itself about two seconds after
 * its view starts. Before closing, it calls the dismiss listener passed to show, so the caller can
 * react.
 */
package changepassword

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.cytafen.pushapp.R
import com.cytafen.pushapp.utils.BaseDialogFragment
import kotlinx.coroutines.delay

class PasswordChangedSuccessDialog: BaseDialogFragment(
    layout = R.layout.dialog_password_changed_success,
    background = R.drawable.background_dialog_fullscreen,
    dialogSize = BaseDialogFragment.DialogSize.MATCH_PARENT_WIDTH_AND_HEIGHT,
    cancelable = true,
) {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the wait is dropped if the view is destroyed before it
        // ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(2000)

            // Rechecks the fragment's own lifecycle after the 2000 ms delay and skips the listener
            // and dismiss if the fragment is below STARTED.
            if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@launchWhenStarted
            }

            // The listener is called by hand before dismiss. If either the dialog or the listener
            // is null, no one is notified, but dismiss still runs.
            dialog?.let { dialog ->
                dismissListener?.onDismiss(dialog)
            }

            dismiss()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onDismissListener: DialogInterface.OnDismissListener,
        ) {
            val dialog = PasswordChangedSuccessDialog()
            // The listener is stored only in this instance's field. A dialog built without show
            // has no listener.
            dialog.dismissListener = onDismissListener
            dialog.show(fragmentManager, PasswordChangedSuccessDialog::class.java.simpleName)
        }
    }
}
