/*
 * Lays out the services menu as rows of buttons. Each row either navigates through
 * ServicesNavigation, opens an external URL or shows a bottom sheet. Account actions pass through
 * handleLoggedInAction, which shows a login prompt instead when the shared authViewModel's state
 * is not true. Rows needing an account are hidden by onLoginStateChanged. The reset-registry flow
 * reports failures through two observed streams, and the listener callbacks at the end forward to
 * authViewModel.
 */
package com.cytafen.pushapp.ui.services

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.services.ServicesNavigation
import app.services.ServicesViewModel
import app.ui.showToast
import app.utils.ExternalUrlIntent
import app.utils.viewBinding
import com.cytafen.pushapp.R
import app.ui.binding.FragmentServicesBinding
import ui.BaseFragment
import ui.dialogs.InfoDialog
import ui.dialogs.InfoSheet
import ui.dialogs.LoginListener
import ui.dialogs.LoginPromptSheet
import ui.dialogs.ResetRegistryListener

class ServicesFragment :
    BaseFragment(R.layout.fragment_services, R.menu.login_logout_menu),
    ResetRegistryListener, LoginListener {
    /**
     * Scoped to this fragment; it is only read for isReady() when building the long-click toast.
     */
    private val viewModel: ServicesViewModel by viewModels()
    private val binding by viewBinding(FragmentServicesBinding::bind)

    /**
     * Differs from showRegistryResetFailure only in its message string; both dialogs use the same
     * title and OK button.
     */
    private fun showRegistryResetServerFailure() {
        InfoDialog.show(
            childFragmentManager,
            title = R.string.fragment_services_reset_registry_failure_title,
            message = R.string.fragment_services_reset_registry_server_failure_message,
            button = R.string.button_ok
        )
    }

    /**
     * Runs action only when the login state is exactly true; null or false opens LoginPromptSheet
     * instead.
     */
    private fun handleLoggedInAction(action: () -> Unit) {
        if (authViewModel.loginState().value == true) {
            action()
        } else {
            showLoginPrompt()
        }
    }

    /**
     * requiresLogin defaults to false, and every call in this class passes false, so contact pages
     * open without a login check.
     */
    private fun navigateToContact(url: String, title: String, requiresLogin: Boolean = false) {
        val navigation: NavDirections = ServicesNavigation.contactNavigation(url, title, requiresLogin)

        this.findNavController().navigate(navigation)
    }

    private fun setupPersonalButtons() {
        binding.personalData.setButtonClickListener {
            handleLoggedInAction {
                findNavController().navigate(ServicesNavigation.personalDataAction())
            }
        }

        // There is no login check here because the row is only visible while logged in, as set by
        // onLoginStateChanged.
        binding.changePassword.setButtonClickListener {
            findNavController().navigate(ServicesNavigation.changePasswordAction())
        }

        // Opens the page outside the app through ExternalUrlIntent rather than the in-app web
        // view.
        binding.applyStrikePay.setButtonClickListener {
            handleLoggedInAction {
                startActivity(
                    ExternalUrlIntent.create("https://www.member-app.example/member-app/short-url/streikgeld-beantragen")
                )
            }
        }
    }

    private fun setupServiceButtons() {
        binding.agencySearch.setButtonClickListener {
            findNavController().navigate(ServicesNavigation.agencySearchAction())
        }

        binding.strikePayCalculator.setButtonClickListener {
            findNavController().navigate(ServicesNavigation.strikePayCalculatorAction())
        }

        binding.benefitPayCalculator.setButtonClickListener {
            findNavController().navigate(ServicesNavigation.benefitPayCalculatorAction())
        }

        // Each contact row passes a site-relative path plus a localized title for the destination
        // screen.
        binding.contactEditorialDep.setButtonClickListener {
            navigateToContact(
                "/member-app/services/so-erreichst-du-unsere-redaktion",
                getString(R.string.fragment_services_contact_editorial_dep),
                false
            )
        }

        binding.questionsMembership.setButtonClickListener {
            navigateToContact(
                "/member-app/services/so-erreichst-du-uns-bei-fragen-zur-mitgliedschaft",
                getString(R.string.fragment_services_questions_membership),
                false
            )
        }

        binding.socialMedia.setButtonClickListener {
            navigateToContact(
                "/member-app/short-url/wir-in-socialmedia",
                getString(R.string.fragment_services_social_media),
                false
            )
        }

        binding.membership.setButtonClickListener {
            navigateToContact(
                "/member-app/short-url/mitglied-werden",
                getString(R.string.fragment_services_membership),
                false
            )
        }

        binding.ralreRex.setButtonClickListener {
            findNavController().navigate(ServicesNavigation.ralreRexAction())
        }

        binding.dictionary.setButtonClickListener {
            findNavController().navigate(ServicesNavigation.dictionaryAction())
        }

        binding.overtimeCalculator.setButtonClickListener {
            findNavController().navigate(ServicesNavigation.overtimeCalculatorAction())
        }

        // Only reachable while logged in, since onLoginStateChanged hides this row otherwise; the
        // reset itself runs from onResetRegistryConfirmed.
        binding.resetRegistry.setButtonClickListener {
            showInfoSheet()
        }

        // The same row gets two long-click hooks, one set on the view itself and one through
        // setButtonLongClickListener. Both show the same toast built from viewModel.isReady(), and
        // nothing is toggled here.
        binding.strikePayCalculator.setOnLongClickListener(::onCrashlyticsLongClick)
        binding.strikePayCalculator.setButtonLongClickListener {
            showCrashlyticsToggleInfo(viewModel.isReady())
        }
    }

    /**
     * Returns true to consume the long press, so no click is delivered after it.
     */
    private fun onCrashlyticsLongClick(view: View?): Boolean {
        showCrashlyticsToggleInfo(viewModel.isReady())
        return true
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so observers are removed when the view is destroyed
        // and are not stacked when it is recreated. The emitted value is ignored, and any emission
        // shows the matching dialog.
        authViewModel.resetRegistryServerFailure().observe(viewLifecycleOwner) {
            onResetRegistryServerFailure(it)
        }

        authViewModel.resetRegistryFailure().observe(viewLifecycleOwner) {
            onResetRegistryFailure(it)
        }
    }

    private fun onResetRegistryServerFailure(value: Any?) {
        showRegistryResetServerFailure()
    }

    private fun onResetRegistryFailure(value: Any?) {
        showRegistryResetFailure()
    }

    /**
     * For example, enabled=true formats the string with "on" as its argument; false formats it
     * with "off".
     */
    private fun showCrashlyticsToggleInfo(enabled: Boolean) {
        showToast(
            this, R.string.fragment_services_crashlytics_toggle_info, arrayOf(
                if (enabled) {
                    "on"
                } else {
                    "off"
                }
            )
        )
    }

    private fun showLoginPrompt() {
        LoginPromptSheet.show(childFragmentManager)
    }

    private fun showInfoSheet() {
        InfoSheet.show(childFragmentManager)
    }

    private fun showRegistryResetFailure() {
        InfoDialog.show(
            childFragmentManager,
            title = R.string.fragment_services_reset_registry_failure_title,
            message = R.string.fragment_services_reset_registry_failure_message,
            button = R.string.button_ok
        )
    }

    /**
     * Buttons and observers are set up here rather than in onCreate, because both binding and
     * viewLifecycleOwner need the created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupServiceButtons()

        observeViewModel()
        setupPersonalButtons()
    }

    override fun onLoginStateChanged(loggedIn: Boolean) {
        super.onLoginStateChanged(loggedIn)

        // GONE rather than INVISIBLE, so hidden account rows take no space in the layout.
        binding.personalData.visibility = if (loggedIn) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.changePassword.visibility = if (loggedIn) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.resetRegistry.visibility = if (loggedIn) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Both interface callbacks forward straight to authViewModel, and the expression body returns
     * whatever those calls return.
     */
    override fun onResetRegistryConfirmed() = authViewModel.resetRegistry()

    override fun onLoginRequested() = authViewModel.login()
}
