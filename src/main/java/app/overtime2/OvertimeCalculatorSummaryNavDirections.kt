/*
 * Exposes the single argument-free navigation action from the overtime summary screen to agency
 * search.
 */
package app.overtime2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cytafen.pushapp.R

class OvertimeCalculatorSummaryNavDirections {
    companion object {
        fun toAgencySearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_overtimeCalculatorSummaryFragment_to_agencySearchFragment)
    }
}
