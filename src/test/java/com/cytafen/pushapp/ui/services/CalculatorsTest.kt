/*
 * Tests the strike pay, benefit pay and overtime calculators on their own screens. The tests reach
 * each calculator directly through the nav controller. Every typing and clicking helper idles the
 * main looper afterwards, so text watchers, results and navigation have run before the next
 * assertion. For strike and benefit pay, the tests check the amounts shown for a typed salary, the
 * minimums for a small salary, input filtering and reset. For overtime, they check the summary
 * figures, the trip to the agency search and back, the edit and close buttons, and the cases where
 * no summary can be made.
 */
package com.cytafen.pushapp.ui.services

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.ui.summary.SummaryDialog
import com.cytafen.pushapp.R
import com.cytafen.pushapp.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.StandIn

/**
 * The three calculators of the Services tab, each driven through its screen: typed input, the buttons, the
 * amounts shown.
 */
@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {
    /** The calculators are local: no stand-in server is needed (the first tab's loading just fails). */
    @Before
    fun setUp() {
        StandIn.installBrowser()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Runs every task queued on the main looper, so posted UI work is done before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app and opens the calculator's destination (ServicesFragment is not in the build yet). */
    private fun open(destination: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start is idled first, so the start destination settles before the test navigates
        // away from it.
        idle()
        activity.findNavController(R.id.nav_host_fragment).navigate(destination)
        idle()
        return activity
    }

    private fun MainActivity.currentDestination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Formatted amounts can hold no-break spaces, such as the one before the euro sign. Turning
     * them into plain spaces lets the expected strings use ordinary spaces.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString().replace('\u00a0', ' ')

    private fun MainActivity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        idle()
    }

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The nav host's primary navigation fragment is the destination shown now. Both non-null
     * assertions fail the test if the host or the destination is missing.
     */
    private fun MainActivity.shownFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun `strike pay shows day, week and month amounts of the three tiers for a typed salary`() {
        val activity = open(R.id.strikePayCalculatorFragment)

        activity.type(R.id.strike_pay_calc_Et, "2500")
        activity.click(R.id.strike_pay_calc_calc_Btn)

        // For a salary of 2500, each tier has a day amount, and the week and month amounts are 5
        // and 20 days of it: 60 € a day gives 300 € a week and 1200 € a month.
        assertEquals(listOf("60€", "65€", "70€"), listOf(R.id.strike_pay_calc_day_3_months, R.id.strike_pay_calc_day_12_months, R.id.strike_pay_calc_day_60_months).map { activity.text(it) })
        assertEquals(listOf("300€", "325€", "350€"), listOf(R.id.strike_pay_calc_week_3_months, R.id.strike_pay_calc_week_12_months, R.id.strike_pay_calc_week_60_months).map { activity.text(it) })
        assertEquals(listOf("1200€", "1300€", "1400€"), listOf(R.id.strike_pay_calc_month_3_months, R.id.strike_pay_calc_month_12_months, R.id.strike_pay_calc_month_60_months).map { activity.text(it) })
        // One percent of 2500 is 25, formatted with a decimal comma and a space before the euro
        // sign.
        assertEquals("25,00 €", activity.text(R.id.strike_pay_one_percent_salary_Tv))
        // The description repeats the salary with a dot as the thousands separator.
        assertTrue(activity.text(R.id.strike_pay_description_Tv).contains("2.500,00 €"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.strike_pay_description_container).visibility)
        // After calculating, the input container hides and the description shows in its place.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.strike_pay_input_container).visibility)
    }

    @Test
    fun `strike pay keeps only digits, and empty input asks for a salary instead of calculating`() {
        val activity = open(R.id.strikePayCalculatorFragment)

        activity.type(R.id.strike_pay_calc_Et, "1a2b5c0")
        // Letters are dropped as they are typed, leaving only the digits in their order.
        assertEquals("1250", activity.text(R.id.strike_pay_calc_Et))

        activity.type(R.id.strike_pay_calc_Et, "")
        activity.click(R.id.strike_pay_calc_calc_Btn)
        // Empty input opens a dialog instead of calculating, so no amounts are filled in and the
        // input stays visible.
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertEquals("", activity.text(R.id.strike_pay_calc_day_3_months))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.strike_pay_input_container).visibility)
    }

    @Test
    fun `benefit pay shows the full table for a typed salary, and reset clears it`() {
        val activity = open(R.id.benefitPayCalculatorFragment)

        activity.type(R.id.benefit_pay_calc_Et, "2500")
        activity.click(R.id.benefit_pay_calc_calc_Btn)

        // For the same salary, the weekly and monthly amounts match those of strike pay.
        assertEquals(
            listOf("300€", "325€", "350€", "1200€", "1300€", "1400€"),
            listOf(
                R.id.benefit_pay_calc_week_3_months, R.id.benefit_pay_calc_week_12_months, R.id.benefit_pay_calc_week_60_months,
                R.id.benefit_pay_calc_month_3_months, R.id.benefit_pay_calc_month_12_months, R.id.benefit_pay_calc_month_60_months
            ).map { activity.text(it) }
        )
        // With 25 € as one percent, these are 30, 500 and 200 times that amount.
        assertEquals(
            listOf("750€", "12500€", "5000€"),
            listOf(
                R.id.benefit_pay_calc_leisure_injury_hospital_pay, R.id.benefit_pay_calc_leisure_injury_disability_compensation,
                R.id.benefit_pay_calc_leisure_injury_death_compensation_pay
            ).map { activity.text(it) }
        )
        // These run from 15 to 31.5 times the one percent and are shown as whole euros, with
        // halves going up: 17.5 × 25 = 437.5 shows as 438, and 31.5 × 25 = 787.5 as 788.
        assertEquals(
            listOf("375€", "438€", "500€", "625€", "788€"),
            listOf(
                R.id.benefit_pay_calc_member_death_support_12_months, R.id.benefit_pay_calc_member_death_support_36_months,
                R.id.benefit_pay_calc_member_death_support_60_months, R.id.benefit_pay_calc_member_death_support_120_months,
                R.id.benefit_pay_calc_member_death_support_240_months
            ).map { activity.text(it) }
        )
        // Companion support is half the member's: 375 / 2 = 187.5 shows as 188, and 787.5 / 2 =
        // 393.75 as 394.
        assertEquals(
            listOf("188€", "219€", "250€", "313€", "394€"),
            listOf(
                R.id.benefit_pay_calc_member_companion_death_support_12_months, R.id.benefit_pay_calc_member_companion_death_support_36_months,
                R.id.benefit_pay_calc_member_companion_death_support_60_months, R.id.benefit_pay_calc_member_companion_death_support_120_months,
                R.id.benefit_pay_calc_member_companion_death_support_240_months
            ).map { activity.text(it) }
        )
        assertEquals("25,00 €", activity.text(R.id.benefit_pay_one_percent_salary_Tv))
        assertTrue(activity.text(R.id.benefit_pay_description_Tv).contains("2.500,00 €"))

        // Reset empties the input and hides the result container.
        activity.click(R.id.benefit_pay_calc_reset_Btn)
        assertEquals("", activity.text(R.id.benefit_pay_calc_Et))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.benefit_pay_result_container).visibility)
    }

    @Test
    fun `benefit pay with a small salary uses the minimum floors`() {
        val activity = open(R.id.benefitPayCalculatorFragment)

        activity.type(R.id.benefit_pay_calc_Et, "300")
        activity.click(R.id.benefit_pay_calc_calc_Btn)

        // At 300, one percent is only 3 €, and the rate above would give 30 × 3 = 90 for hospital
        // pay. The higher amounts shown come from the calculator's minimums.
        assertEquals("154€", activity.text(R.id.benefit_pay_calc_leisure_injury_hospital_pay))
        assertEquals("83€", activity.text(R.id.benefit_pay_calc_member_death_support_12_months))
        assertEquals("40€", activity.text(R.id.benefit_pay_calc_week_3_months)) // ceil(12 * 3 / 5) = 8 a day
    }

    @Test
    fun `overtime shows the summary of the typed hours, its member button opens the agency search and close resets the form`() {
        val activity = open(R.id.overtimeCalculatorFragment)
        // The summary button starts disabled and is checked again once the fields are filled.
        assertFalse(activity.findViewById<View>(R.id.fragment_overtime_calculator_to_summary_Mb).isEnabled)

        activity.type(R.id.fragment_overtime_calculator_weekly_hours_Et, "35")
        activity.type(R.id.fragment_overtime_calculator_weekly_hours_actual_Et, "45")
        activity.type(R.id.fragment_overtime_calculator_hours_to_time_sheet_Et, "4")
        // a pasted text with a second comma is refused
        activity.type(R.id.fragment_overtime_calculator_payment_Et, "20,")
        activity.findViewById<EditText>(R.id.fragment_overtime_calculator_payment_Et).text.append("1,5")
        assertEquals("20,", activity.text(R.id.fragment_overtime_calculator_payment_Et))
        activity.type(R.id.fragment_overtime_calculator_payment_Et, "20,50")
        assertTrue(activity.findViewById<View>(R.id.fragment_overtime_calculator_to_summary_Mb).isEnabled)
        activity.click(R.id.fragment_overtime_calculator_to_summary_Mb)

        assertEquals(R.id.overtimeCalculatorSummaryFragment, activity.currentDestination())
        // 45 - 35 - 4 = 6 unpaid hours a week, 312 a year, at 20.50 an hour.
        assertEquals("Du arbeitest im Jahr 312.0 Stunden ohne Bezahlung.", activity.text(R.id.fragment_overtime_calculator_summary_hours_without_payment_Tv))
        // Hours are shown with a dot and one decimal, unlike the euro amounts.
        assertEquals("6.0 Std.", activity.text(R.id.fragment_overtime_calculator_summary_value_hours_per_week_Tv))
        // The week loses 6 × 20.50 = 123, which is 24.60 a day over five days. The year loses 312
        // × 20.50 = 6396, and the month a twelfth of that, 533.
        assertEquals("24,60 €", activity.text(R.id.fragment_overtime_calculator_summary_value_loss_per_day_Tv))
        assertEquals("533,00 €", activity.text(R.id.fragment_overtime_calculator_summary_value_loss_per_month_Tv))
        assertEquals("6.396,00 €", activity.text(R.id.fragment_overtime_calculator_summary_value_loss_per_year_Tv))
        // The reduced hourly pay spreads the 39 paid hours (35 plus 4 on the time sheet) over the
        // 45 worked: 20.50 × 39 / 45 = 17.77.
        assertEquals("17,77 €", activity.text(R.id.fragment_overtime_calculator_summary_value_payment_little_Tv))
        assertEquals("20,50 €", activity.text(R.id.fragment_overtime_calculator_summary_value_payment_normal_Tv))

        activity.click(R.id.fragment_overtime_calculator_summary_become_online_member_Mb)
        // The member button leads to the agency search, whose title shows in the action bar. Back
        // returns to the summary.
        assertEquals(R.id.agencySearchFragment, activity.currentDestination())
        assertEquals("Geschäftsstelle finden", activity.supportActionBar?.title.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.overtimeCalculatorSummaryFragment, activity.currentDestination())

        // Close goes back to the form and clears it, so the summary button is disabled again.
        activity.click(R.id.fragment_overtime_calculator_summary_close_Bn)

        assertEquals(R.id.overtimeCalculatorFragment, activity.currentDestination())
        assertEquals("", activity.text(R.id.fragment_overtime_calculator_weekly_hours_Et))
        assertEquals("", activity.text(R.id.fragment_overtime_calculator_payment_Et))
        assertFalse(activity.findViewById<View>(R.id.fragment_overtime_calculator_to_summary_Mb).isEnabled)
    }

    @Test
    fun `overtime edit goes back with the values kept`() {
        val activity = open(R.id.overtimeCalculatorFragment)
        // "38,5" uses a decimal comma, which the form accepts.
        activity.type(R.id.fragment_overtime_calculator_weekly_hours_Et, "38,5")
        activity.type(R.id.fragment_overtime_calculator_weekly_hours_actual_Et, "40")
        activity.type(R.id.fragment_overtime_calculator_hours_to_time_sheet_Et, "0")
        activity.type(R.id.fragment_overtime_calculator_payment_Et, "18")
        activity.click(R.id.fragment_overtime_calculator_to_summary_Mb)
        // 40 − 38.5 − 0 = 1.5 hours a week. The summary shows hours with a dot, so the expected
        // text is written with a comma and turned into a dot.
        assertEquals("1,5 Std.".replace(',', '.'), activity.text(R.id.fragment_overtime_calculator_summary_value_hours_per_week_Tv))

        activity.click(R.id.fragment_overtime_calculator_summary_edit_values_Bn)

        assertEquals(R.id.overtimeCalculatorFragment, activity.currentDestination())
        // Edit goes back to the form with the typed text kept as it was, comma included.
        assertEquals("38,5", activity.text(R.id.fragment_overtime_calculator_weekly_hours_Et))
    }

    @Test
    fun `overtime that cannot be summed shows the dialog, whose button leads back to the form`() {
        val activity = open(R.id.overtimeCalculatorFragment)
        // Fewer hours worked than the contract's: no summary can be made.
        activity.type(R.id.fragment_overtime_calculator_weekly_hours_Et, "40")
        activity.type(R.id.fragment_overtime_calculator_weekly_hours_actual_Et, "38")
        activity.type(R.id.fragment_overtime_calculator_hours_to_time_sheet_Et, "0")
        activity.type(R.id.fragment_overtime_calculator_payment_Et, "20")
        activity.click(R.id.fragment_overtime_calculator_to_summary_Mb)

        // The summary destination opens all the same and shows the SummaryDialog as a child
        // fragment. single() fails the test unless there is exactly one.
        val summary = activity.shownFragment()
        val dialog = summary.childFragmentManager.fragments.filterIsInstance<SummaryDialog>().single()
        // The dialog's edit button leads back to the form.
        dialog.requireView().findViewById<View>(R.id.dialog_fragment_could_not_create_summary_edit_values_Mb).performClick()
        idle()

        assertEquals(R.id.overtimeCalculatorFragment, activity.currentDestination())
    }

    @Test
    fun `overtime with a value that is no number stays on the form`() {
        val activity = open(R.id.overtimeCalculatorFragment)
        // "." gets past the form's input rules, so the button is enabled. It is no number, though,
        // so clicking leaves the form where it is.
        activity.type(R.id.fragment_overtime_calculator_weekly_hours_Et, ".")
        activity.type(R.id.fragment_overtime_calculator_weekly_hours_actual_Et, "45")
        activity.type(R.id.fragment_overtime_calculator_hours_to_time_sheet_Et, "0")
        activity.type(R.id.fragment_overtime_calculator_payment_Et, "20")
        assertTrue(activity.findViewById<View>(R.id.fragment_overtime_calculator_to_summary_Mb).isEnabled)

        activity.click(R.id.fragment_overtime_calculator_to_summary_Mb)

        assertEquals(R.id.overtimeCalculatorFragment, activity.currentDestination())
    }
}
