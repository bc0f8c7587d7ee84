/*
 * Holds the four float arguments for the overtime summary screen and rebuilds them from a
 * navigation Bundle. fromBundle reads the keys in a fixed order and throws
 * IllegalArgumentException at the first one that is missing, so a partial bundle never produces an
 * instance.
 */
package app.overtime2

import android.os.Bundle
import androidx.navigation.NavArgs

data class OvertimeCalculatorSummaryArgs(
    val hoursWeekly: Float,
    val hoursWeeklyActual: Float,
    val hoursToTimesheet: Float,
    val payment: Float
) : NavArgs {
    override fun toString(): String =
        "OvertimeCalculatorSummaryFragmentArgs(hoursWeekly=$hoursWeekly, hoursWeeklyActual=$hoursWeeklyActual, hoursToTimesheet=$hoursToTimesheet, payment=$payment)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OvertimeCalculatorSummaryArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = OvertimeCalculatorSummaryArgs::class.java.classLoader
            val hoursWeekly: Float
            // containsKey is checked first because getFloat returns 0f for an absent key, which
            // would pass silently as a real value.
            if (bundle.containsKey("hoursWeekly")) {
                hoursWeekly = bundle.getFloat("hoursWeekly")
            } else {
                // Example: a bundle that holds only payment fails here, before hoursWeeklyActual
                // is ever checked.
                throw IllegalArgumentException("Required argument \"hoursWeekly\" is missing and does not have an android:defaultValue")
            }

            val hoursWeeklyActual: Float
            if (bundle.containsKey("hoursWeeklyActual")) {
                hoursWeeklyActual = bundle.getFloat("hoursWeeklyActual")
            } else {
                throw IllegalArgumentException("Required argument \"hoursWeeklyActual\" is missing and does not have an android:defaultValue")
            }

            val hoursToTimesheet: Float
            if (bundle.containsKey("hoursToTimesheet")) {
                hoursToTimesheet = bundle.getFloat("hoursToTimesheet")
            } else {
                throw IllegalArgumentException("Required argument \"hoursToTimesheet\" is missing and does not have an android:defaultValue")
            }

            val payment: Float
            if (bundle.containsKey("payment")) {
                payment = bundle.getFloat("payment")
            } else {
                throw IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue")
            }

            return OvertimeCalculatorSummaryArgs(hoursWeekly, hoursWeeklyActual, hoursToTimesheet, payment)
        }
    }
}
