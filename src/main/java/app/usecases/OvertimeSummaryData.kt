package app.usecases

/**
 * The overtime summary: unpaid hours per year and per week, the money they are worth per day, month and year,
 * and the hourly pay actually earned (paymentLittle) against the agreed one (paymentNormal).
 */
data class OvertimeSummaryData(
    val hoursWithoutPayment: Double,
    val hoursPerWeek: Double,
    val lossPerDay: Double,
    val lossPerMonth: Double,
    val lossPerYear: Double,
    val paymentLittle: Double,
    val paymentNormal: Double
)
