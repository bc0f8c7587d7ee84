package app.ui.ralrerex

import androidx.navigation.q_2
import app.ui.NavigationActions

/**
 * Gives the two navigation targets of the shift plan screens one place to be looked up from.
 */
internal class NavRoutes {
    companion object {
        fun getPrimaryRoute(): q_2 = NavigationActions.primaryDirections()
        fun getSecondaryRoute(): q_2 = NavigationActions.secondaryDirections()
    }
}
