/*
 * Gives this package's screens NavDirections for the calendar instructions and guidebook screens,
 * delegating to NavigationActions.
 */
package app.ui.ralrerex

import androidx.navigation.NavDirections
import app.ui.NavigationActions

internal class NavRoutes {
    companion object {
        fun toCalendarInstructions(): NavDirections = NavigationActions.toRalreRexCalendarInstructions()
        fun toGuidebook(): NavDirections = NavigationActions.toRalreRexGuidebook()
    }
}
