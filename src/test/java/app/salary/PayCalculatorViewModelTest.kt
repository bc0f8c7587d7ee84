/*
 * Feeds salary strings through PayCalculatorViewModel.calculateSalaryTiers and checks the
 * SalaryTable and parsed values it publishes. A German-locale format is passed in, and each
 * calculation gets a fresh view model.
 */
package app.salary

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The tiers: 1 % of the salary, per day rounded up to a fifth (x12, x13, x14 / 5), a week is 5 days, a month 4
 * weeks; the leisure-injury and death-support amounts with their minimum rates 5.11 and 5.5.
 */
@RunWith(RobolectricTestRunner::class)
class PayCalculatorViewModelTest {
    /** The real BaseApplication starts Koin for each test. */
    @After
    fun tearDown() = stopKoin()

    /**
     * German symbols, so grouping uses '.' and decimals ','; the test inputs carry neither.
     */
    private val format = DecimalFormat("#,###", DecimalFormatSymbols(Locale.GERMANY))

    /**
     * Builds a new view model for each call and reads the table it has already published by the
     * time calculateSalaryTiers returns.
     */
    private fun table(salary: String): SalaryTable =
        PayCalculatorViewModel().run { calculateSalaryTiers(salary, format); result.value!! }

    @Test
    fun `the tiers of a salary`() {
        val vm = PayCalculatorViewModel()
        vm.calculateSalaryTiers("2500", format)
        assertEquals(
            SalaryTable(
                60, 65, 70, 300, 325, 350, 1200, 1300, 1400,
                750, 12500, 5000,
                375, 438, 500, 625, 788,
                188, 219, 250, 313, 394
            ),
            vm.result.value
        )
        // One percent of 2500 is 25.0, and the tiers follow from it: 12 × 25 / 5 = 60 per day, 60
        // × 5 = 300 per week and 300 × 4 = 1200 per month.
        assertEquals(25.0, vm.onePercentSalary.value!!, 1e-9)
        assertEquals(2500.0, vm.parsedValue.value!!, 1e-9)
    }

    @Test
    fun `day amounts are rounded up`() {
        // 1 % of 2333 is 23.33: 12 * 23.33 / 5 = 55.99 -> 56.
        val t = table("2333")
        assertEquals(56, t.day3Months)
        // The week and month use the rounded day amount: 56 × 5 = 280 and 280 × 4 = 1120.
        assertEquals(280, t.week3Months)
        assertEquals(1120, t.month3Months)
    }

    @Test
    fun `small salaries get the minimum rates`() {
        val t = table("300")
        assertEquals(154, t.leisureInjuryHospitalPay)     // ceil(5.11 * 30)
        assertEquals(83, t.memberDeathSupport12Months)    // ceil(5.5 * 15)
        assertEquals(42, t.memberCompanionDeathSupport12Months) // ceil(5.5 * 7.5)
    }

    @Test
    fun `bad input counts as no salary`() {
        val vm = PayCalculatorViewModel()
        vm.calculateSalaryTiers("abc", format)
        val t = vm.result.value!!
        assertEquals(0, t.day3Months)
        assertEquals(0, t.month60Months)
        // The minimum rate gives 154 even with no salary: ceil(5.11 × 30).
        assertEquals(154, t.leisureInjuryHospitalPay)
        assertEquals(0.0, vm.onePercentSalary.value!!, 1e-9)
        assertEquals(0.0, vm.parsedValue.value!!, 1e-9)
    }
}
