/*
 * Times a block on the monotonic clock and returns elapsed milliseconds as a Double, optionally
 * paired with the block's result; an exception from the block propagates and no time is returned.
 */
package app.timing

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.TimedValue

@OptIn(ExperimentalTime::class)
inline fun measureMillis(code: () -> Unit): Double {
    val startTime = TimeSource.Monotonic.markNow()
    code.invoke()
    return startTime.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}

@OptIn(ExperimentalTime::class)
inline fun <T> measureWithResult(code: () -> T): Pair<T, Double> {
    val startTime = TimeSource.Monotonic.markNow()
    val result = code.invoke()
    // TimedValue only reshapes the result into a value-and-milliseconds pair.
    return TimedValue(result, startTime.elapsedNow()).let {
        it.value to it.duration.toDouble(DurationUnit.MILLISECONDS)
    }
}
