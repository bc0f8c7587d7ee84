package ralrerex

import androidx.navigation.NavDirections
import app.ui.NavigationActions

/**
 * Where the shift plan guidebook links onward: the organisation's page on shift work, in the web view.
 */
class RalreRexGuidebookDirections {
    companion object {
        /**
         * An internal portal path with an empty title. It is taken relative to the portal's
         * address.
         */
        fun igmButtonAction(): NavDirections =
            NavigationActions.toWebview("/member-app/services/schichtarbeit", "", false, true)
    }
}
