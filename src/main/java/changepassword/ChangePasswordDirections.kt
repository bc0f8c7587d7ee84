/*
 * Builds the argument-free navigation action from the change-password screen to the services
 * destination, used after a successful change.
 */
package changepassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cytafen.pushapp.R

class ChangePasswordDirections {
    companion object {
        fun actionToServices(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_navigation_services)
    }
}
