/*
 * Shows a screen of links plus a single login/logout button. Click listeners set up in
 * onViewCreated route each row to one of three targets: a web view path through WebViewNavigation,
 * the system notification settings screen, or the shared authViewModel. The button's look is not
 * changed by the click itself but by BaseFragment's onLoginStateChanged hook, so it follows
 * whatever login state is reported.
 */
package com.cytafen.pushapp.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.services.ServicesNavigation as WebViewNavigation
import app.utils.viewBinding
import com.cytafen.pushapp.R
import app.ui.binding.MoreBinding
import ui.BaseFragment

class MoreFragment : BaseFragment(
    R.layout.fragment_more,
    R.menu.login_logout_menu
) {
    /**
     * Bound lazily to the fragment's view, so it can only be used between onViewCreated and view
     * destruction; this is why the listeners are attached from onViewCreated.
     */
    private val binding by viewBinding(MoreBinding::bind)

    /**
     * A null login state counts as logged out, so the button then calls login().
     */
    private fun toggleLoginState() {
        if (authViewModel.loginState().value == true) {
            authViewModel.logout()
        } else {
            authViewModel.login()
        }
    }

    /**
     * Navigates to the web view screen built from a site-relative path; openImprint does the same
     * with a different path.
     */
    private fun openPrivacyPolicy() {
        this.findNavController()
            .navigate(
                WebViewNavigation.webViewAction(
                    "/member-app/mehr/datenschutzerklaerung"
                )
            )
    }

    private fun openImprint() {
        this.findNavController()
            .navigate(
                WebViewNavigation.webViewAction(
                    "/member-app/mehr/impressum"
                )
            )
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // Sets both the older app_package and app_uid extras and the
        // android.provider.extra.APP_PACKAGE key, so the app notification settings screen can find
        // this app on older and newer Android releases.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", requireActivity().packageName)
        intent.putExtra("app_uid", requireActivity().applicationInfo.uid)

        intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().packageName)

        startActivity(intent)
    }

    /**
     * Each handler takes View? so its method reference matches View.OnClickListener; the view
     * argument is ignored.
     */
    private fun setupClickListeners() {
        binding.privacyContainer.setOnClickListener(::onPrivacyClick)
        binding.imprintContainer.setOnClickListener(::onImprintClick)
        binding.pushContainer.setOnClickListener(::onNotificationsClick)
        binding.logoutButton.setOnClickListener(::onLoginLogoutClick)
    }

    private fun onPrivacyClick(view: View?) {
        openPrivacyPolicy()
    }

    private fun onImprintClick(view: View?) {
        openImprint()
    }

    private fun onNotificationsClick(view: View?) {
        openNotificationSettings()
    }

    private fun onLoginLogoutClick(view: View?) {
        toggleLoginState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    override fun onLoginStateChanged(loggedIn: Boolean) {
        super.onLoginStateChanged(loggedIn)

        // Logged in gives the gray style, gray background and logout text; logged out gives the
        // default Button style, red background and login text.
        binding.logoutButton.setTextAppearance(
            if (loggedIn) {
                R.style.Button_Gray
            } else {
                R.style.Button
            }
        )

        binding.logoutButton.setBackgroundColor(
            resources.getColor(
                if (loggedIn) {
                    R.color.buttongray
                } else {
                    R.color.igm_red
                },
                requireActivity().theme
            )
        )

        binding.logoutButton.setText(
            if (loggedIn) {
                R.string.fragment_more_logout
            } else {
                R.string.fragment_more_login
            }
        )
    }
}
