package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.binding.LoginDialogBinding
import com.cytafen.pushapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implemented by the fragment that shows a [LoginPromptSheet], to start the login.
 */
interface LoginListener {
    fun onLoginRequested()
}

/**
 * Says that the screen needs a login: login tells the parent fragment, cancel only closes the sheet.
 */
class LoginPromptSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_login_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = LoginDialogBinding.bind(view)
        binding.cancelButton.setOnClickListener { dismiss() }
        // Only a parent fragment that implements LoginListener hears the request; otherwise the
        // button only closes the sheet.
        binding.loginButton.setOnClickListener {
            (parentFragment as? LoginListener)?.onLoginRequested()
            dismiss()
        }
    }

    companion object {
        /**
         * Needs the showing fragment's childFragmentManager, or parentFragment is null and the
         * request goes nowhere.
         */
        fun show(fm: FragmentManager) = LoginPromptSheet().show(fm, "LoginPromptSheet")
    }
}
