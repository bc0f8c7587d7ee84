/*
 * Validates the three change-password inputs and, only when no check fails, sends them through the
 * injected use case in a coroutine. Validation results go to errors, progress goes to loading, and
 * each use-case result fires one of three one-shot events. The screen calls changePassword and
 * observes these LiveData values.
 */
package changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytafen.pushapp.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import validation.Password
import app.ui.launch as launchInLifecycleScope
import app.password.ChangePasswordUseCase
import app.password.ChangePasswordUseCase.PasswordChangeResult
import app.utils.SingleLiveEvent

class ChangePasswordViewModel : ViewModel(), KoinComponent {
    private val changePasswordUseCase: ChangePasswordUseCase by inject()

    /**
     * Holds the latest validation result; an empty list means the last attempt passed every check.
     */
    private val mutableErrors = MutableLiveData<List<ChangePasswordError>>()
    val errors: LiveData<List<ChangePasswordError>> = mutableErrors

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * The three event fields map one-to-one to the use-case results, so each attempt that reaches
     * the use case fires exactly one of them.
     */
    private val mutableSuccessEvent = SingleLiveEvent<Any>()
    val successEvent: LiveData<Any> = mutableSuccessEvent

    private val mutableWrongPasswordEvent = SingleLiveEvent<Any>()
    val wrongPasswordEvent: LiveData<Any> = mutableWrongPasswordEvent

    private val mutableNetworkErrorEvent = SingleLiveEvent<Any>()
    val networkErrorEvent: LiveData<Any> = mutableNetworkErrorEvent

    fun changePassword(
        currentPasswordInput: String,
        newPasswordInput: String,
        newPasswordRepeatInput: String,
    ) {
        // All checks run independently, so several problems are reported together; for example, a
        // blank current password plus a mismatched repeat gives two entries.
        val errors = mutableListOf<ChangePasswordError>()

        if(currentPasswordInput.isBlank()) {
            errors.add(ChangePasswordError.BlankCurrentPasswordError())
        }

        val newPassword = Password(newPasswordInput)
        val newPasswordRepeat = Password(newPasswordRepeatInput)

        // The comparison is on Password values, not raw strings, so equality follows that type's
        // own definition.
        if (newPassword != newPasswordRepeat) {
            errors.add(ChangePasswordError.NotIdenticalPasswordError())
        }

        if (!newPassword.isValid()) {
            errors.add(ChangePasswordError.InvalidNewPasswordError())
        }

        // Published even when empty, which clears errors shown for an earlier attempt.
        mutableErrors.value = errors

        if (errors.isEmpty()) {
            // The string forms of the Password values are sent, not the raw inputs.
            executeSaveNewPassword(currentPasswordInput, newPassword.toString(), newPasswordRepeat.toString())
        }
    }

    private fun executeSaveNewPassword(
        currentPassword: String,
        newPassword: String,
        newPasswordRepeat: String,
    ) {
        launchInLifecycleScope {
            mutableLoading.postValue(true)

            // Loading is posted as true before this call and false only after the result has been
            // dispatched.
            val result = changePasswordUseCase.call(currentPassword, newPassword, newPasswordRepeat)

            when(result) {
                PasswordChangeResult.Success -> mutableSuccessEvent.call()
                // A GenericError result is surfaced to the screen as a wrong current password.
                PasswordChangeResult.GenericError -> mutableWrongPasswordEvent.call()
                PasswordChangeResult.ServerError -> mutableNetworkErrorEvent.call()
            }

            mutableLoading.postValue(false)
        }
    }

    /**
     * Each subclass carries only the string resource the screen shows for that validation failure.
     */
    sealed class ChangePasswordError(val messageResId: Int) {
        class BlankCurrentPasswordError : ChangePasswordError(R.string.fragment_change_password_error_current_password_blank)
        class NotIdenticalPasswordError : ChangePasswordError(R.string.fragment_change_password_error_new_password_not_identical)
        class InvalidNewPasswordError : ChangePasswordError(R.string.fragment_change_password_error_new_password_not_valid_form)
    }
}
