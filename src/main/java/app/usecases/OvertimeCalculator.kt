package app.usecases

/**
 * Works out the unpaid overtime: the hours worked beyond the contract that are not booked to the timesheet.
 * A week has five working days, a year 52 weeks and a month a twelfth of that.
 */
class OvertimeCalculator {

    operator fun invoke(
        hoursWeekly: Double,
        hoursWeeklyActual: Double,
        hourlyRate: Double,
        hoursOvertime: Double
    ): UseCase.Result<OvertimeSummaryData> {
        val inputs = listOf(hoursWeekly, hoursWeeklyActual, hourlyRate, hoursOvertime)
        // Every input must be finite and non-negative; only hoursOvertime may be zero, which keeps
        // the later division by hoursWeeklyActual nonzero.
        if (inputs.any { it.isNaN() || it.isInfinite() || it < 0.0 } ||
            hoursWeekly <= 0.0 || hoursWeeklyActual <= 0.0 || hourlyRate <= 0.0
        ) return UseCase.Result.Failure()

        val unpaidPerWeek = hoursWeeklyActual - hoursWeekly - hoursOvertime
        // Working less than the contract plus booked overtime is a failure, never a negative loss.
        if (unpaidPerWeek < 0.0) return UseCase.Result.Failure()

        val unpaidPerYear = unpaidPerWeek * WEEKS_PER_YEAR
        val lossPerYear = unpaidPerYear * hourlyRate
        val paidHoursPerWeek = hoursWeekly + hoursOvertime
        // Example: 40 contract, 50 actual, 5 overtime and rate 20 give 5 h/week, 260 h/year, loss
        // 20/day, 433.33/month, 5200/year and paymentLittle 18.
        return UseCase.Result.Success(
            OvertimeSummaryData(
                hoursWithoutPayment = unpaidPerYear,
                hoursPerWeek = unpaidPerWeek,
                lossPerDay = unpaidPerWeek / DAYS_PER_WEEK * hourlyRate,
                lossPerMonth = lossPerYear / MONTHS_PER_YEAR,
                lossPerYear = lossPerYear,
                paymentLittle = hourlyRate * paidHoursPerWeek / hoursWeeklyActual,
                paymentNormal = hourlyRate
            )
        )
    }

    private companion object {
        const val DAYS_PER_WEEK = 5.0
        const val WEEKS_PER_YEAR = 52.0
        const val MONTHS_PER_YEAR = 12.0
    }
}
