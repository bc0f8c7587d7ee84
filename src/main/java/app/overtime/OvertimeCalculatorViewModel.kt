/*
 * Holds the four overtime calculator inputs as text in a SavedStateHandle, so they survive process
 * recreation. Setters replace commas with dots before storing, and the handle's LiveData pushes
 * each write to observers. The Value getters parse the stored text to a float, and the has methods
 * tell whether it parses. Callers must call updateSubmitEnabled themselves to refresh
 * submitEnabled.
 */
package app.overtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class OvertimeCalculatorViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Each LiveData is bound to its handle key, so writes through savedStateHandle[key] show up
     * here.
     */
    private val weeklyHours: MutableLiveData<String> = savedStateHandle.getLiveData(STH_WEEKLY_HOURS)
    private val weeklyHoursActual: MutableLiveData<String> = savedStateHandle.getLiveData(STH_WEEKLY_HOURS_ACTUAL)
    private val hoursToTimesheet: MutableLiveData<String> = savedStateHandle.getLiveData(STH_HOURS_TO_TIMESHEET)
    private val payment: MutableLiveData<String> = savedStateHandle.getLiveData(STH_PAYMENT)

    private val submitEnabledMutable = MutableLiveData(false)

    val submitEnabled: LiveData<Boolean> = submitEnabledMutable

    /**
     * Blank or unparsable text gives false: "  " and "abc" give false, while "7.5" gives true.
     */
    private fun isParsableNumber(string: String?): Boolean {
        return string
            ?.let { if (it.isBlank()) null else it }
            ?.let { it.toFloatOrNull() }
            ?.let { true }
            ?: false
    }

    /**
     * Null or unparsable text yields 0f, so "abc" reads as zero.
     */
    private fun parseFloatOrZero(string: String?) =
        string?.let { it.toFloatOrNull() } ?: 0f

    fun setPayment(payment: String) {
        savedStateHandle[STH_PAYMENT] = payment.normalizeDecimal()
    }

    fun setWeeklyHours(weeklyHours: String) {
        savedStateHandle[STH_WEEKLY_HOURS] = weeklyHours.normalizeDecimal()
    }

    fun setWeeklyHoursActual(weeklyHoursActual: String) {
        savedStateHandle[STH_WEEKLY_HOURS_ACTUAL] = weeklyHoursActual.normalizeDecimal()
    }

    /**
     * Checks only that each field is non-empty, not that it parses, so "abc" still enables submit.
     * postValue delivers the result later and can be called from any thread.
     */
    fun updateSubmitEnabled() {
        var submitEnabled: Boolean = !weeklyHours.value.isNullOrEmpty()
        submitEnabled = submitEnabled && !weeklyHoursActual.value.isNullOrEmpty()
        submitEnabled = submitEnabled && !hoursToTimesheet.value.isNullOrEmpty()
        submitEnabled = submitEnabled && !payment.value.isNullOrEmpty()

        submitEnabledMutable.postValue(submitEnabled)
    }

    fun clearInputs() {
        setWeeklyHours("")
        setWeeklyHoursActual("")
        setHoursToTimesheet("")
        setPayment("")
    }

    /**
     * Writes made directly to this returned LiveData skip normalizeDecimal.
     */
    fun getHoursToTimesheet(): MutableLiveData<String> = hoursToTimesheet

    fun getHoursToTimesheetValue() = parseFloatOrZero(hoursToTimesheet.value)

    fun getPayment(): MutableLiveData<String> = payment

    fun getPaymentValue() = parseFloatOrZero(payment.value)

    fun getWeeklyHours(): MutableLiveData<String> = weeklyHours

    fun getWeeklyHoursActual(): MutableLiveData<String> = weeklyHoursActual

    fun getWeeklyHoursActualValue() = parseFloatOrZero(weeklyHoursActual.value)

    fun getWeeklyHoursValue() = parseFloatOrZero(weeklyHours.value)

    fun hasHoursToTimesheet() = isParsableNumber(hoursToTimesheet.value)

    fun hasPayment() = isParsableNumber(payment.value)

    fun hasWeeklyHoursActual() = isParsableNumber(weeklyHoursActual.value)

    fun hasWeeklyHours() = isParsableNumber(weeklyHours.value)

    /**
     * Turns a comma decimal separator into a dot, so "7,5" becomes "7.5" and parses.
     */
    fun String.normalizeDecimal(): String =
        replace(',', '.')

    fun setHoursToTimesheet(hoursToTimesheet: String) {
        savedStateHandle[STH_HOURS_TO_TIMESHEET] = hoursToTimesheet.normalizeDecimal()
    }

    private companion object {
        const val STH_WEEKLY_HOURS = "STH_WEEKLY_HOURS"
        const val STH_WEEKLY_HOURS_ACTUAL = "STH_WEEKLY_HOURS_ACTUAL"
        const val STH_HOURS_TO_TIMESHEET = "STH_HOURS_TO_TIMESHEET"
        const val STH_PAYMENT = "STH_PAYMENT"
    }
}
