/*
 * Shows a one-button information dialog whose title, message and button label are string resource
 * ids kept in the arguments bundle, together with whether it may be cancelled. The companion's
 * show fills the bundle and sets the callback, onViewCreated resolves the ids into the views, and
 * onStart applies the cancelable flag.
 */
package ui.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.SimpleDialogBinding
import com.cytafen.pushapp.R
import com.cytafen.pushapp.utils.BaseDialogFragment

/**
 * A title, a message and one button; the button runs the callback, if any, with this dialog and closes it.
 */
class InfoDialog : BaseDialogFragment(R.layout.dialog_simple) {
    private var onButtonClick: ((Fragment) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SimpleDialogBinding.bind(view)
        val args = requireArguments()
        // All three ids must be present, since getInt answers 0 for a missing key and 0 is not a
        // valid resource id.
        binding.titleText.setText(args.getInt(TITLE))
        binding.messageText.setText(args.getInt(MESSAGE))
        binding.button.setText(args.getInt(BUTTON))
        binding.button.setOnClickListener {
            onButtonClick?.invoke(this)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is read from the arguments, which the framework keeps with the fragment, rather
        // than held in a field.
        isCancelable = requireArguments().getBoolean(CANCELABLE)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val BUTTON = "button"
        private const val CANCELABLE = "cancelable"

        fun show(
            fm: FragmentManager,
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes button: Int,
            cancelable: Boolean = true,
            onButtonClick: ((Fragment) -> Unit)? = null
        ) = InfoDialog().apply {
            arguments = Bundle().apply {
                putInt(TITLE, title)
                putInt(MESSAGE, message)
                putInt(BUTTON, button)
                putBoolean(CANCELABLE, cancelable)
            }
            this.onButtonClick = onButtonClick
        }.show(fm, "InfoDialog")
    }
}
