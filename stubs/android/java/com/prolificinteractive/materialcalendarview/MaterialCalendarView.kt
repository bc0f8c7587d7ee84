// Stand-in for material-calendarview 2.x (ThreeTen API), which no registry here serves: the month calendar's view.
// A month grid (weeks from the locale's first weekday) with a title and arrows to the months around it; days before
// the minimum date are greyed out and can't be paged to; each day of the month shown gets the decorations of the
// decorators that accept it.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

class MaterialCalendarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val decorators = mutableListOf<DayViewDecorator>()
    private var minimumDate: CalendarDay? = null
    private var month: YearMonth = YearMonth.now()
    private val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    private val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 16f }
    private val previous = arrow("‹") { showMonth(month.minusMonths(1)) }
    private val next = arrow("›") { showMonth(month.plusMonths(1)) }
    /**
     * No cell gets a click listener, so no day can be selected here, unlike the library's view,
     * which by default lets the user select a single day.
     */
    private val cells = List(6 * 7) { TextView(context).apply { gravity = Gravity.CENTER; textSize = 14f } }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(previous, LayoutParams(0, dp(40), 1f))
            addView(title, LayoutParams(0, dp(40), 5f))
            addView(next, LayoutParams(0, dp(40), 1f))
        })
        addView(row((0 until 7).map { offset ->
            TextView(context).apply {
                gravity = Gravity.CENTER
                text = firstDayOfWeek.plus(offset.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
        }))
        cells.chunked(7).forEach { addView(row(it)) }
        render()
    }

    /** The settings that the real view changes in one go: here only the minimum date. */
    inner class State {
        fun edit() = StateBuilder(minimumDate)
    }

    inner class StateBuilder(private var minimum: CalendarDay?) {
        fun setMinimumDate(day: CalendarDay?) = apply { minimum = day }

        fun commit() {
            minimumDate = minimum
            showMonth(month)
        }
    }

    fun state() = State()

    /** Shows the month of this day. */
    fun setCurrentDate(day: CalendarDay?) {
        day?.let { showMonth(YearMonth.from(it.date)) }
    }

    fun addDecorator(decorator: DayViewDecorator) {
        decorators.add(decorator)
        render()
    }

    fun removeDecorators() {
        decorators.clear()
        render()
    }

    private fun showMonth(shown: YearMonth) {
        val minimum = minimumDate?.let { YearMonth.from(it.date) }
        month = if (minimum != null && shown.isBefore(minimum)) minimum else shown
        render()
    }

    private fun render() {
        title.text = month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
        previous.isEnabled = minimumDate?.let { month.isAfter(YearMonth.from(it.date)) } ?: true
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        cells.forEachIndexed { index, cell ->
            val date = first.plusDays((index - lead).toLong())
            cell.background = null
            if (YearMonth.from(date) != month) {
                cell.text = ""
                return@forEachIndexed
            }
            val day = CalendarDay.from(date)
            val facade = DayViewFacade()
            decorators.filter { it.shouldDecorate(day) }.forEach { it.decorate(facade) }
            val label = SpannableString(date.dayOfMonth.toString())
            facade.spans.forEach { label.setSpan(it, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            cell.text = label
            cell.background = facade.background?.let { it.constantState?.newDrawable(resources) ?: it }
            val enabled = minimumDate?.let { !date.isBefore(it.date) } ?: true
            cell.isEnabled = enabled
            cell.setTextColor(if (enabled) Color.BLACK else Color.LTGRAY)
        }
    }

    private fun arrow(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        textSize = 20f
        gravity = Gravity.CENTER
        setOnClickListener { onClick() }
    }

    private fun row(views: List<TextView>) = LinearLayout(context).apply {
        views.forEach { addView(it, LayoutParams(0, dp(40), 1f)) }
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
