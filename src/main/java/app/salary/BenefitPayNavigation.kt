package app.salary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.NavigationActions
import com.cytafen.pushapp.R

class BenefitPayNavigation {

    companion object {

        fun toAgencySearch(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_benefitPayCalculatorFragment_to_agencySearchFragment)
        }

        /**
         * Default arguments let callers omit title and flags; they are passed on unchanged to the web
         * view.
         */
        fun openUrl(url: String, title: String = "", useAuthorization: Boolean = false, useDefaultIgmUrl: Boolean = true): NavDirections {
            return NavigationActions.toWebview(url, title, useAuthorization, useDefaultIgmUrl)
        }
    }
}
