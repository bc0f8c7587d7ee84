/*
 * Runs the injected overtime calculator for the summary screen and sends the outcome down one of
 * two LiveData streams. On success the summary data goes to resultView, and on failure the
 * one-shot result event fires.
 */
package app.overtime2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecases.OvertimeCalculator
import app.usecases.OvertimeSummaryData
import app.usecases.UseCase
import app.utils.SingleLiveEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OvertimeCalculatorSummaryViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves this lazily, on first access inside calculate.
     */
    private val calculator : OvertimeCalculator by inject()

    val result: LiveData<Any> get() = _result
    private val _result = SingleLiveEvent<Any>()

    val resultView: LiveData<OvertimeSummaryData> get() = _resultView
    private val _resultView = MutableLiveData<OvertimeSummaryData>()

    /**
     * The summary screen passes its navigation arguments in this order; they go on to calculate
     * with the timesheet hours as the overtime and the payment as the hourly rate.
     */
    fun loadSummary(hoursWeeklyActual: Float, hoursToTimesheet: Float, hoursWeekly: Float, payment: Float) =
        calculate(hoursWeekly.toDouble(), hoursWeeklyActual.toDouble(), payment.toDouble(), hoursToTimesheet.toDouble())

    /**
     * Passes its arguments to the calculator in the order received. All four are Doubles, so a
     * swapped argument still compiles.
     */
    fun calculate(
        hoursWeekly: Double,
        hoursWeeklyActual: Double,
        hourlyRate : Double,
        hoursOvertime: Double
    ) {
        val result = calculator(
            hoursWeekly,
            hoursWeeklyActual,
            hourlyRate,
            hoursOvertime
        )

        when (result) {
            is UseCase.Result.Success -> {
                // Sets value directly, so calculate must be called on the main thread.
                this._resultView.value = result.value
            }
            is UseCase.Result.Failure -> {
                // The failure's details are dropped, and observers get only the event signal.
                this._result.call()
            }
        }
    }
}
