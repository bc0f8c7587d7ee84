package app.utils

import org.threeten.bp.e_2
import org.threeten.bp.o_2

/**
 * Converts [dateTime] to ticks; 621355968000000000 is the tick count at the Unix epoch.
 */
fun toTicks(dateTime: e_2): Long {
    // Each unit of F() adds 10000 ticks; a zero result gives exactly the epoch tick count.
    return dateTime.v(o_2.k).F() * 10000 + 621355968000000000L
}
