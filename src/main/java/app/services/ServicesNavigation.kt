package app.services

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.NavigationActions
import com.cytafen.pushapp.R

/**
 * Builds the directions for every screen reachable from the services screen, so the fragment never
 * touches raw action IDs.
 */
class ServicesNavigation {
    companion object {
        /**
         * Each action carries no arguments, so a destination needing input must use a typed
         * Directions class instead.
         */
        fun overtimeCalculatorAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_overtimeCalculatorFragment)

        fun strikePayCalculatorAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_strikePayCalculatorFragment)

        fun benefitPayCalculatorAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_benefitPayCalculatorFragment)

        fun ralreRexAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_ralreRexFragment)

        fun personalDataAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_personalDataFragment)

        fun changePasswordAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_changePasswordFragment)

        fun dictionaryAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_dictionaryFragment)

        fun agencySearchAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_services_to_agencySearchFragment)

        /**
         * Delegates to the shared factory so web views opened here behave like those opened
         * elsewhere; an empty title, no login token and the portal's host are the defaults.
         */
        fun webViewAction(url: String, title: String = "", useAuthorization: Boolean = false, useDefaultIgmUrl: Boolean = true) : NavDirections = NavigationActions.toWebview(url, title, useAuthorization, useDefaultIgmUrl)

        /**
         * A contact page of the portal, given by its path, in the web view; requiresLogin sends the login along.
         */
        fun contactNavigation(url: String, title: String, requiresLogin: Boolean = false): NavDirections = NavigationActions.toWebview(url, title, requiresLogin, true)
    }
}
