package app.salary

/**
 * The amounts PayCalculatorViewModel works out from a monthly salary, in whole euros, in the order it builds them:
 * strike pay per day, week and month for 3, 12 and 60 months of membership, leisure-injury pay and the death
 * support for the member and for the companion.
 */
data class SalaryTable(
    val day3Months: Int,
    val day12Months: Int,
    val day60Months: Int,
    val week3Months: Int,
    val week12Months: Int,
    val week60Months: Int,
    val month3Months: Int,
    val month12Months: Int,
    val month60Months: Int,
    val leisureInjuryHospitalPay: Int,
    val leisureInjuryDisabilityCompensation: Int,
    val leisureInjuryDeathCompensationPay: Int,
    val memberDeathSupport12Months: Int,
    val memberDeathSupport36Months: Int,
    val memberDeathSupport60Months: Int,
    val memberDeathSupport120Months: Int,
    val memberDeathSupport240Months: Int,
    val memberCompanionDeathSupport12Months: Int,
    val memberCompanionDeathSupport36Months: Int,
    val memberCompanionDeathSupport60Months: Int,
    val memberCompanionDeathSupport120Months: Int,
    val memberCompanionDeathSupport240Months: Int
)
