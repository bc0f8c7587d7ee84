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
         * Default arguments let callers omit title and flags; an empty title and a visible toolbar
         * are passed on unchanged, as the web view's useAuthorization and useDefaultIgmUrl.
         */
        fun openUrl(url: String, title: String = "", islandingPage: Boolean = false, showToolbar: Boolean = true): NavDirections {
            return NavigationActions.toWebview(url, title, islandingPage, showToolbar)
        }
    }
}
