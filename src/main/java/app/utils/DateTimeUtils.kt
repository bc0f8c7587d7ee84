package app.utils

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Converts [dateTime] to ticks; 621355968000000000 is the tick count at the Unix epoch.
 */
fun toTicks(dateTime: LocalDateTime): Long {
    // Each unit of toEpochMilli() adds 10000 ticks; a zero result gives exactly the epoch tick count.
    return dateTime.toInstant(ZoneOffset.UTC).toEpochMilli() * 10000 + 621355968000000000L
}

fun LocalDateTime.toUtcMillis(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()
