/*
 * Shows a two-button confirmation dialog whose four texts travel in the fragment's arguments
 * bundle and whose confirm action is a callback kept in a field. The companion's show builds the
 * instance, fills the bundle and sets the callback before handing the dialog to the
 * FragmentManager. onViewCreated then binds the layout and reads the texts back from the bundle.
 */
package dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.binding.DialogTwoButtonsBinding
import com.cytafen.pushapp.R
import com.cytafen.pushapp.utils.BaseDialogFragment

/**
 * Asks to confirm: the positive button runs onSubmit, either button closes the dialog.
 */
class ConfirmDialogFragment : BaseDialogFragment(R.layout.dialog_two_buttons) {
    /**
     * Defaults to a no-op, so without a callback the positive button only closes the dialog.
     */
    private var onSubmit: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogTwoButtonsBinding.bind(view)
        val args = requireArguments()
        // getString answers null for a missing key, which leaves that view without text.
        binding.title.text = args.getString(TITLE)
        binding.message.text = args.getString(MESSAGE)
        binding.negativeButton.text = args.getString(NEGATIVE)
        binding.positiveButton.text = args.getString(POSITIVE)
        binding.negativeButton.setOnClickListener { dismiss() }
        binding.positiveButton.setOnClickListener {
            onSubmit()
            dismiss()
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val NEGATIVE = "negative"
        private const val POSITIVE = "positive"

        fun show(fm: FragmentManager, title: String, message: String, negative: String, positive: String, onSubmit: () -> Unit) =
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(NEGATIVE, negative)
                    putString(POSITIVE, positive)
                }
                this.onSubmit = onSubmit
            }.show(fm, "ConfirmDialogFragment")
    }
}
