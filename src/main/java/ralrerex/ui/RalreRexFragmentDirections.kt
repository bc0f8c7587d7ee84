/*
 * Supplies navigation targets from the ralreRexFragment destination: two delegate to shared
 * NavigationActions, and one builds an argument-free action to the edit screen.
 */
package ralrerex.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.NavigationActions
import com.cytafen.pushapp.R

class RalreRexFragmentDirections {

    companion object Actions {

        fun toCalendarInstructions() = NavigationActions.toRalreRexCalendarInstructions()
        fun toGuidebook() = NavigationActions.toRalreRexGuidebook()

        fun toEditRalreRex(): NavDirections = ActionOnlyNavDirections(R.id.action_ralreRexFragment_to_editRalreRexFragment)
    }
}
