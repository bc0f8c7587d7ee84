package app.salary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.NavigationActions
import com.cytafen.pushapp.R

/**
 * The strike-pay screen's links: a portal page in the web view and the agency search.
 */
object StrikePayLinks {

    fun actionToWebPage(path: String): NavDirections = NavigationActions.toWebview(path, "", false, true)

    /**
     * Leads to the agency search from the strike-pay calculator screen.
     */
    fun actionToResultInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_strikePayCalculatorFragment_to_agencySearchFragment)
}
