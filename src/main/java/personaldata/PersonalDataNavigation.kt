package personaldata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.NavigationActions
import com.cytafen.pushapp.R

/**
 * The screens the personal data screen leads to.
 */
class PersonalDataNavigation {
    /**
     * Each action id must exist on personalDataFragment in the navigation graph, or navigate
     * throws. webViewAction always passes false as toWebview's third argument.
     */
    companion object {
        /** Adding a contact entry. */
        fun addContactAction(): NavDirections = ActionOnlyNavDirections(R.id.action_personalDataFragment_to_addContactDataFragment)

        /** Adding a postal address. */
        fun addressAction(): NavDirections = ActionOnlyNavDirections(R.id.action_personalDataFragment_to_addPersonalAddressDataFragment)

        /** A member's data are changed at the agency: the agency search. */
        fun membershipAction(): NavDirections = ActionOnlyNavDirections(R.id.action_personalDataFragment_to_agencySearchFragment)

        /** A portal page by its path; an internal page is taken relative to the portal's address. */
        fun webViewAction(url: String, navigationTitle: String, isInternal: Boolean): NavDirections =
            NavigationActions.toWebview(url, navigationTitle, false, isInternal)
    }
}
