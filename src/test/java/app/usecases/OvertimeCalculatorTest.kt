package app.usecases

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The overtime sums: unpaid hours are the hours worked beyond the contract and the timesheet; 5 days a week,
 * 52 weeks a year.
 */
class OvertimeCalculatorTest {
    private val calculator = OvertimeCalculator()

    private fun sum(weekly: Double, actual: Double, rate: Double, overtime: Double): OvertimeSummaryData {
        val result = calculator(weekly, actual, rate, overtime)
        assertTrue(result is UseCase.Result.Success)
        return (result as UseCase.Result.Success).value
    }

    @Test
    fun `the unpaid hours and the money they are worth`() {
        // 35 contracted, 45 worked, 4 booked as overtime: 45 - 35 - 4 = 6 unpaid hours a week, 6 *
        // 52 = 312 a year.
        val data = sum(35.0, 45.0, 20.0, 4.0)
        assertEquals(6.0, data.hoursPerWeek, 1e-9)
        assertEquals(312.0, data.hoursWithoutPayment, 1e-9)
        // A day is 6 / 5 * 20 = 24; a year 312 * 20 = 6240; a month 6240 / 12 = 520.
        assertEquals(24.0, data.lossPerDay, 1e-9)
        assertEquals(520.0, data.lossPerMonth, 1e-9)
        assertEquals(6240.0, data.lossPerYear, 1e-9)
        // The rate spread over all hours worked: 39 paid hours (35 + 4) out of 45.
        assertEquals(20.0 * 39 / 45, data.paymentLittle, 1e-9)
        assertEquals(20.0, data.paymentNormal, 1e-9)
    }

    @Test
    fun `no unpaid hours give a summary of zeros`() {
        // 42 - 40 - 2 = 0, so nothing is lost and the rate stays whole.
        val data = sum(40.0, 42.0, 15.0, 2.0)
        assertEquals(0.0, data.hoursPerWeek, 1e-9)
        assertEquals(0.0, data.lossPerYear, 1e-9)
        assertEquals(15.0, data.paymentLittle, 1e-9)
    }

    @Test
    fun `bad input fails`() {
        // Each case alone must fail; a NaN in any field counts as bad input.
        listOf(
            doubleArrayOf(40.0, 38.0, 20.0, 0.0),   // fewer hours than the contract
            doubleArrayOf(40.0, 45.0, 20.0, 6.0),   // more booked than worked over
            doubleArrayOf(0.0, 45.0, 20.0, 0.0),    // no contract hours
            doubleArrayOf(40.0, 45.0, 0.0, 0.0),    // no pay
            doubleArrayOf(40.0, 45.0, 20.0, -1.0),  // negative
            doubleArrayOf(40.0, Double.NaN, 20.0, 0.0)
        ).forEach { (weekly, actual, rate, overtime) ->
            assertTrue(calculator(weekly, actual, rate, overtime) is UseCase.Result.Failure)
        }
    }
}
