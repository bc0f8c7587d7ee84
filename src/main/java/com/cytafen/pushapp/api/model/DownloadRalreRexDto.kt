/*
 * Turns a RalreRex shift pattern into a Gson payload. fromRalreRex walks the shift days one
 * calendar day at a time from the pattern's start date and merges each run of equal non-FREE days
 * into an Event. Event.create stores every value as a string, with dates as UTC milliseconds and
 * the end moved one day past the run's last day.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import app.ui.utcDateTimeFromMillis
import app.utils.toUtcMillis
import org.threeten.bp.LocalDateTime
import ralrerex.RalreRex

data class DownloadRalreRexDto(
    @SerializedName("endDate") val endDate: Long,
    @SerializedName("events") val events: List<Event>
) {
    companion object {
        fun fromRalreRex(
            ralreRex: RalreRex,
            validityMonths: Long,
            eventTitles: Map<ShiftType, String>
        ): DownloadRalreRexDto {
            val cycleWeeks = ralreRex.getWeekCount()
            val startDate = ralreRex.startDate.utcDateTimeFromMillis
            // Validity counts from the pattern's start date, not from today: a start of 1 March
            // with 6 months gives 1 September.
            val endDate = startDate.plusMonths(validityMonths).toUtcMillis()

            val events = mutableListOf<Event>()

            var loopDate = startDate
            var shiftStartDate: LocalDateTime? = null
            // A run of equal shift days becomes one event, closed on the last day before the type changes
            ralreRex.shiftDays.forEachIndexed { index, shiftType ->
                val previousShiftType = ralreRex.shiftDays.getOrNull(index - 1) ?: ShiftType.FREE
                // Outside the list both neighbours count as FREE, so the first day can open a run
                // and the last day always closes one.
                val nextShiftType = ralreRex.shiftDays.getOrNull(index + 1) ?: ShiftType.FREE

                if (shiftType != previousShiftType) {
                    shiftStartDate = loopDate
                }

                // Example: [EARLY, EARLY, FREE, LATE] from day D yields EARLY from D to D+1 and
                // LATE on D+3. Every non-FREE day that emits has had shiftStartDate set, so the !!
                // holds.
                if (shiftType != ShiftType.FREE && nextShiftType != shiftType) {
                    events.add(
                        Event.create(
                            cycleWeeks,
                            shiftStartDate!!,
                            loopDate,
                            eventTitles[shiftType] ?: shiftType.name
                        )
                    )
                }

                loopDate = loopDate.plusDays(1)
            }

            return DownloadRalreRexDto(
                endDate,
                events
            )
        }
    }

    data class Event(
        @SerializedName("cycleWeeks") val cycleWeeks: String,
        @SerializedName("start") val start: String,
        @SerializedName("end") val end: String,
        @SerializedName("title") val title: String
    ) {
        companion object {
            fun create(
                cycleWeeks: Int,
                start: LocalDateTime,
                end: LocalDateTime,
                title: String = ""
            ): Event {
                return Event(
                    cycleWeeks.toString(),
                    start.toUtcMillis().toString(),
                    end.plusDays(1).toUtcMillis().toString(),
                    title
                )
            }
        }
    }
}
