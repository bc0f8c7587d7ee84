// Stand-in for material-calendarview 2.x (ThreeTen API), which no registry here serves: one day of the calendar.
package com.prolificinteractive.materialcalendarview

import org.threeten.bp.LocalDate

class CalendarDay private constructor(val date: LocalDate) {

    override fun equals(other: Any?) = other is CalendarDay && other.date == date

    override fun hashCode() = date.hashCode()

    override fun toString() = "CalendarDay{$date}"

    companion object {
        @JvmStatic
        fun from(date: LocalDate) = CalendarDay(date)
    }
}
