package addaddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cytafen.pushapp.R

/**
 * Where the add-address screen leads: the agency search, from its back button or from the link in its message.
 */
class AddPersonalAddressDataFragmentDirections {
    companion object {
        fun actionToAgencySearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addPersonalAddressDataFragment_to_agencySearchFragment)

        /**
         * Leads to the same destination as actionToAgencySearch; the two differ only in where they
         * are called from.
         */
        fun actionToAgencySearchFromLink(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addPersonalAddressDataFragment_to_agencySearchFragment)
    }
}
