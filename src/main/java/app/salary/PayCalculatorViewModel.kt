/*
 * Turns a salary string into a SalaryTable of whole-number tiers and publishes it with two helper
 * values through LiveData. Only calculateSalaryTiers writes the private mutable fields, and each
 * public LiveData is a read-only view of one of them. Failed parses fall back to 0.0, which the
 * minimum rates below then lift.
 */
package app.salary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlin.math.roundToInt

class PayCalculatorViewModel : ViewModel(), KoinComponent {

    private val resultData = MutableLiveData<SalaryTable>()
    val result : LiveData<SalaryTable> = resultData

    private val onePercentSalaryData = MutableLiveData<Double>()
    val onePercentSalary : LiveData<Double> = onePercentSalaryData

    private val parsedValueData = MutableLiveData<Double>()
    val parsedValue : LiveData<Double> = parsedValueData

    fun calculateSalaryTiers(salary: String, decimalFormat: DecimalFormat) {
        var result: Double
        try {
            // The comma becomes a dot, so "25,5" parses as 25.5, and dividing by 100 makes "2500"
            // 25.0. Any text that does not parse ends in the catch as 0.0.
            result = salary.replace(",", ".").toDouble() / 100
        }catch (t: Throwable){
            t.printStackTrace()
            result = 0.0
        }

        // Rounds to two decimals, e.g. 0.125 becomes 0.13. Only the clamped hourlyRateGE uses
        // this; onePercentSalaryData later receives the unrounded result.
        val hourlyRate = (result * 100.0).roundToInt() / 100.0

        var factor = 5.0
        // Each tier is rounded up to a whole unit of 5. For 25.01, 12*25.01/5 is 60.024, so
        // entgelt12 is 61 and entgeltGruppe12 is 305. entgelt15 is then 4*305 = 1220.
        val entgelt12 = ceil((12 * result)/factor)
        val entgelt13 = ceil((13 * result)/ factor)
        val entgelt14 = ceil((14 * result)/ factor)

        var entgeltGruppe12 = ceil(entgelt12*factor)
        val entgeltGruppe13 = ceil(entgelt13*factor)
        val entgeltGruppe14 = ceil(entgelt14*factor)

        factor = 4.0
        val entgelt15 = ceil(entgeltGruppe12*factor)
        val entgelt16 = ceil(entgeltGruppe13*factor)
        val entgelt17 = ceil(entgeltGruppe14*factor)

        // This floor means a failed parse (0.0) still gives azubiGehaltUebernahmeMin =
        // ceil(5.11*30) = 154.
        val hourlyRateGE = if (result < 5.11) 5.11 else hourlyRate

        val azubiGehaltUebernahmeMin = ceil(hourlyRateGE * 30.0)
        val azubiGehaltTuefGE = ceil(hourlyRateGE * 500.0)
        val azubiGehaltTuefEA = ceil(hourlyRateGE * 200.0)

        var result2 = hourlyRateGE
        // The 5.5 floor is checked against the raw result, so inputs between 5.11 and 5.5 also
        // become 5.5. With 25.0, stdMonatLohnGruppe1 is 375.
        result2 = if (result < 5.5) 5.5 else result2

        val stdMonatLohnGruppe1 = ceil(result2 * 15.0)
        val stdMonatLohnGruppe2 = ceil(result2 * 17.5)
        val stdMonatLohnGruppe3 = ceil(result2 * 20.0)
        val stdMonatLohnGruppe4 = ceil(result2 * 25.0)
        val stdMonatLohnGruppe5 = ceil(result2 * 31.5)
        val stdHalbMonatLohnGruppe1 = ceil(result2 * 7.5)
        val stdHalbMonatLohnGruppe2 = ceil(result2 * 8.75)
        val stdHalbMonatLohnGruppe3 = ceil(result2 * 10.0)
        val stdHalbMonatLohnGruppe4 = ceil(result2 * 12.5)
        val stdHalbMonatLohnGruppe5 = ceil(result2 * 15.75)

        val salaryTable = SalaryTable(
            entgelt12.toInt(), entgelt13.toInt(), entgelt14.toInt(),
            entgeltGruppe12.toInt(), entgeltGruppe13.toInt(), entgeltGruppe14.toInt(),
            entgelt15.toInt(), entgelt16.toInt(), entgelt17.toInt(),
            azubiGehaltUebernahmeMin.toInt(), azubiGehaltTuefGE.toInt(), azubiGehaltTuefEA.toInt(),
            stdMonatLohnGruppe1.toInt(), stdMonatLohnGruppe2.toInt(), stdMonatLohnGruppe3.toInt(), stdMonatLohnGruppe4.toInt(), stdMonatLohnGruppe5.toInt(),
            stdHalbMonatLohnGruppe1.toInt(), stdHalbMonatLohnGruppe2.toInt(), stdHalbMonatLohnGruppe3.toInt(), stdHalbMonatLohnGruppe4.toInt(), stdHalbMonatLohnGruppe5.toInt())


        var parsed: Double
        try {
            // This parse uses the caller's format and ignores the comma replacement above, so
            // parsedValue and onePercentSalary can disagree. A null parse result becomes 0.0.
            parsed = decimalFormat.parse(salary)?.toDouble() ?: 0.0
        }catch (t: Throwable){
            t.printStackTrace()
            parsed = 0.0
        }
        // Observers of result are notified last, after the other two values are already set.
        parsedValueData.value = parsed
        this.onePercentSalaryData.value = result
        resultData.value = salaryTable
    }

}
