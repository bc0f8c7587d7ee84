/*
 * Runs a change-password screen. Save passes the three text fields to ChangePasswordViewModel, and
 * the screen reacts to that view model's LiveData. The loading state locks the form and shows a
 * spinner. Error lists switch per-field labels on and off. Success, wrong-password and network
 * events each open a dialog. Dismissing the success dialog moves to the services destination and
 * tells the activity-scoped MainViewModel to reload.
 */
package com.cytafen.pushapp.ui.services.change_password

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import changepassword.ChangePasswordDirections
import changepassword.ChangePasswordViewModel
import changepassword.ChangePasswordViewModel.ChangePasswordError
import changepassword.PasswordChangedSuccessDialog
import com.cytafen.pushapp.R
import app.ui.binding.ChangePasswordBinding
import ui.dialogs.InfoDialog
import app.utils.viewBinding
import ui.MainViewModel

class ChangePasswordFragment : Fragment(R.layout.fragment_change_password) {

    private val binding by viewBinding(ChangePasswordBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    private val passwordViewModel by viewModels<ChangePasswordViewModel>()

    /**
     * Runs on every value from the loading LiveData. True disables all inputs and both buttons and
     * sets the save text to R.string.empty. False restores everything, so the form leaves loading
     * fully editable.
     */
    private fun setLoading(loading: Boolean) {
        binding.progressPb.isVisible = loading
        binding.cancelBtn.isEnabled = !loading
        binding.saveBtn.setText(if (loading) R.string.empty else R.string.fragment_change_password_save)
        binding.saveBtn.isEnabled = !loading
        binding.currentPasswordEt.isEnabled = !loading
        binding.newPasswordEt.isEnabled = !loading
        binding.newPasswordRepeatEt.isEnabled = !loading
    }

    /**
     * A null editable falls back to the R.string.empty resource, so the view model always receives
     * a non-null String.
     */
    private fun getCurrentPassword() =
        binding.currentPasswordEt.text?.toString() ?: getString(R.string.empty)

    private fun getNewPassword() =
        binding.newPasswordEt.text?.toString() ?: getString(R.string.empty)

    private fun getRepeatPassword() =
        binding.newPasswordRepeatEt.text?.toString() ?: getString(R.string.empty)

    private fun showSuccessDialog() {
        PasswordChangedSuccessDialog.show(childFragmentManager) { onSuccessDialogDismissed(it) }
    }

    /**
     * Runs after the fragment has navigated away. It calls onLoad on the activity-scoped
     * MainViewModel, which outlives this fragment, so the reload reaches the shared state.
     */
    private fun onSuccessDialogDismissed(dialog: DialogInterface) {
        findNavController().navigate(ChangePasswordDirections.actionToServices())
        activityViewModel.onLoad()
    }

    private fun setupClickListeners() {
        binding.cancelBtn.setOnClickListener {
            onCancelClicked(it)
        }
        binding.saveBtn.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun onCancelClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * No check happens here. The raw field values go straight to the view model, which reports
     * problems through errors and its event LiveData.
     */
    private fun onSubmitClicked(view: View) {
        passwordViewModel.changePassword(
            getCurrentPassword(),
            getNewPassword(),
            getRepeatPassword()
        )
    }

    /**
     * Observing with viewLifecycleOwner ties each observer to the current view. Observers detach
     * when the view is destroyed, and each new view registers them again.
     */
    private fun observeViewModel() {
        with(passwordViewModel) {
            errors.observe(viewLifecycleOwner, ::showValidationErrors)
            loading.observe(viewLifecycleOwner, ::setLoading)
            successEvent.observe(viewLifecycleOwner, ::onSuccessEvent)
            wrongPasswordEvent.observe(viewLifecycleOwner, ::onFailureEvent)
            networkErrorEvent.observe(viewLifecycleOwner, ::onServerFailureEvent)
        }
    }

    /**
     * The event value is ignored. Only its arrival matters, and the same holds for the two failure
     * handlers below.
     */
    private fun onSuccessEvent(event: Any?) {
        showSuccessDialog()
    }

    private fun onFailureEvent(event: Any?) {
        showFailureDialog()
    }

    private fun onServerFailureEvent(event: Any?) {
        showServerFailureDialog()
    }

    /**
     * Opened for wrongPasswordEvent. It shares its title with the server failure dialog but uses a
     * different message.
     */
    private fun showFailureDialog() {
        InfoDialog.show(
            childFragmentManager,
            R.string.fragment_change_password_failure_title,
            R.string.fragment_change_password_failure_message,
            R.string.button_ok
        )
    }

    /**
     * Each label's visibility depends on whether any error of its type is in the list. An empty
     * list hides all three labels. A list of [BlankCurrentPasswordError] shows only the
     * current-password label. If one type appears twice, the last message set wins.
     */
    private fun showValidationErrors(errors: List<ChangePasswordError>) {
        binding.currentPasswordErrorTv.isVisible =
            errors.any { it is ChangePasswordError.BlankCurrentPasswordError }
        binding.newPasswordErrorTv.isVisible =
            errors.any { it is ChangePasswordError.InvalidNewPasswordError }
        binding.newPasswordRepeatErrorTv.isVisible =
            errors.any { it is ChangePasswordError.NotIdenticalPasswordError }
        errors.forEach { error ->
            when (error) {
                is ChangePasswordError.BlankCurrentPasswordError -> {
                    binding.currentPasswordErrorTv.setText(error.messageResId)
                }

                is ChangePasswordError.NotIdenticalPasswordError -> {
                    binding.newPasswordRepeatErrorTv.setText(error.messageResId)
                }

                is ChangePasswordError.InvalidNewPasswordError -> {
                    binding.newPasswordErrorTv.setText(error.messageResId)
                }
            }
        }
    }

    private fun showServerFailureDialog() {
        InfoDialog.show(
            childFragmentManager,
            R.string.fragment_change_password_failure_title,
            R.string.fragment_change_password_server_failure_message,
            R.string.button_ok
        )
    }

    /**
     * The binding needs an existing view, so observers and listeners are attached here rather than
     * in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupClickListeners()
    }

}
