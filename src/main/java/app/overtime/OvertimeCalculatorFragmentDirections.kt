/*
 * Builds the navigation action from the overtime calculator to its summary screen. It packs the
 * four entered values as floats into the arguments Bundle that is handed to the navigation
 * library.
 */
package app.overtime

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cytafen.pushapp.R

class OvertimeCalculatorFragmentDirections private constructor() {
  companion object {
    fun create(
      hoursWeekly: Float,
      /**
       * Weekly hours actual
       */
      hoursWeeklyActual: Float,
      hoursToTimesheet: Float,
      payment: Float
    ): NavDirections = OvertimeCalculatorToSummaryAction(hoursWeekly, hoursWeeklyActual, hoursToTimesheet,
        payment)
  }

  /**
   * As a data class, two actions with the same four values are equal.
   */
  private data class OvertimeCalculatorToSummaryAction(
    val hoursWeekly: Float,
    /**
     * Weekly hours actual
     */
    val hoursWeeklyActual: Float,
    val hoursToTimesheet: Float,
    val payment: Float
  ) : NavDirections {
    /**
     * The receiving screen must read these exact key strings. A new Bundle is built on each call.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putFloat("hoursWeekly", this.hoursWeekly)
      result.putFloat("hoursWeeklyActual", this.hoursWeeklyActual)
      result.putFloat("hoursToTimesheet", this.hoursToTimesheet)
      result.putFloat("payment", this.payment)
      return result
    }

    /**
     * Names the navigation graph action that this direction triggers.
     */
    override fun getActionId(): Int = R.id.action_overtimeCalculatorFragment_to_overtimeCalculatorSummaryFragment

    override fun toString(): String {
      return "ActionOvertimeCalculatorFragmentToOvertimeCalculatorSummaryFragment(hoursWeekly=${this.hoursWeekly}, hoursWeeklyActual=${this.hoursWeeklyActual}, hoursToTimesheet=${this.hoursToTimesheet}, payment=${this.payment})"
    }
  }
}
