/*
 * Shows a shift plan as a RecyclerView list with one row per week and seven day tiles.
 * submitRalreRex splits the plan's days into weeks of seven and dates each from the plan's start;
 * ListAdapter diffs the new list with WeekDiffCallback before rows are bound. Each row shows the
 * week number, each day's day of month with free days in red, and a background per shift type.
 * Clicks on the week number or a day tile go to the two constructor callbacks with that row's
 * model.
 */
package app.ui.ralrerex

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RalreRexWeekItemBinding
import com.cytafen.pushapp.R
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters
import ralrerex.RalreRex

internal class RalreRexWeekAdapter(
    private val onClickWeekField: (WeekListEntryModel) -> Unit,
    private val onClickDay: (WeekListEntryModel, DayOfWeek) -> Unit
) : ListAdapter<RalreRexWeekAdapter.WeekListEntryModel, RalreRexWeekAdapter.WeekViewHolder>(WeekDiffCallback()) {

    /**
     * Read once when the adapter is built; rows bound later still use this zone.
     */
    private val zoneId = ZoneId.systemDefault()

    /*****************/
    /* Public API
      */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WeekViewHolder {
        return WeekViewHolder(
            itemBinding = RalreRexWeekItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: WeekViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    fun submitRalreRex(ralreRex: RalreRex, commitCallback: (Int) -> Unit) {
        // A 14-day plan yields two models: index 0 starting at startDate and index 1 at startDate
        // + 604800000 ms, each holding its seven shift types in order.
        val newItems = ralreRex
            .shiftDays
            .chunked(DAYS_PER_WEEK)
            .mapIndexed { index, weekDays ->
                WeekListEntryModel(
                    weekIndex = index,
                    startDateMonday = ralreRex.startDate + index * MILLIS_PER_WEEK,
                    shiftTypes = weekDays
                )
            }
        // The callback runs after the new list is committed, so itemCount already counts it.
        submitList(newItems) {
            commitCallback(itemCount)
        }
    }

    /*****************/
    /* Model classes
      */

    internal data class WeekListEntryModel(
        val weekIndex: Int,
        val startDateMonday: Long,
        val shiftTypes: List<ShiftType>
    )

    /*****************/
    /* ViewHolder implementation
      */

    internal inner class WeekViewHolder(
        private val itemBinding: RalreRexWeekItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(week: WeekListEntryModel?) {
            week ?: return
            itemBinding.run {
                val weekdayViewsWithDayOfWeek = listOf(
                    WeekdayTextViewWithDayOfWeek(mondayText, DayOfWeek.MONDAY),
                    WeekdayTextViewWithDayOfWeek(tuesdayText, DayOfWeek.TUESDAY),
                    WeekdayTextViewWithDayOfWeek(wednesdayText, DayOfWeek.WEDNESDAY),
                    WeekdayTextViewWithDayOfWeek(thursdayText, DayOfWeek.THURSDAY),
                    WeekdayTextViewWithDayOfWeek(fridayText, DayOfWeek.FRIDAY),
                    WeekdayTextViewWithDayOfWeek(saturdayText, DayOfWeek.SATURDAY),
                    WeekdayTextViewWithDayOfWeek(sundayText, DayOfWeek.SUNDAY)
                )
                // The shown dates come from this local date in the adapter's zone, not from UTC.
                val mondayDate = Instant.ofEpochMilli(week.startDateMonday)
                    .atZone(zoneId)
                    .toLocalDate()

                // Shown one-based: weekIndex 0 appears as 1.
                weekIndexText.text = (week.weekIndex + 1).toString()
                // When mondayDate is a Monday, nextOrSame gives Monday itself, then the following
                // Tuesday and so on, so the views get seven consecutive dates, e.g. a Monday the
                // 30th of a 31-day month shows 30, 31, 1, 2, 3, 4, 5. The list order also matches
                // the index into shiftTypes.
                weekdayViewsWithDayOfWeek.forEachIndexed { index, (weekdayTv, dayOfWeek) ->
                    val currentDate = mondayDate.with(TemporalAdjusters.nextOrSame(dayOfWeek))

                    weekdayTv.text = currentDate.dayOfMonth.toString()

                    val shiftType = week.shiftTypes[index]
                    // Only FREE days get red text; every other shift type is white.
                    val textColor = itemView.context.getColor(
                        when (shiftType) {
                            ShiftType.FREE -> R.color.igm_red
                            else -> R.color.white
                        }
                    )
                    weekdayTv.setTextColor(textColor)
                }

                val daysOfWeek = listOf(
                    TileLayoutAndDayOfWeek(mondayLayout, DayOfWeek.MONDAY),
                    TileLayoutAndDayOfWeek(tuesdayLayout, DayOfWeek.TUESDAY),
                    TileLayoutAndDayOfWeek(wednesdayLayout, DayOfWeek.WEDNESDAY),
                    TileLayoutAndDayOfWeek(thursdayLayout, DayOfWeek.THURSDAY),
                    TileLayoutAndDayOfWeek(fridayLayout, DayOfWeek.FRIDAY),
                    TileLayoutAndDayOfWeek(saturdayLayout, DayOfWeek.SATURDAY),
                    TileLayoutAndDayOfWeek(sundayLayout, DayOfWeek.SUNDAY)
                )

                // Listeners are set on every bind so a recycled row reports its current week, not
                // one it showed before.
                weekIndexLayout.setOnClickListener {
                    onClickWeekField(week)
                }
                // Tiles are in the same Monday-to-Sunday order as the text views, so index picks
                // the same day's shift type in both loops.
                daysOfWeek.forEachIndexed { index, tileLayoutWithDayAndWeek ->
                    tileLayoutWithDayAndWeek.tileLayoutLl.apply {
                        setOnClickListener {
                            onClickDay(week, tileLayoutWithDayAndWeek.dayOfWeek)
                        }
                        background = getShiftTypeBackground(week.shiftTypes[index])
                    }
                }
            }
        }

        /**
         * The when has no else branch, so adding a ShiftType constant needs a drawable here before
         * this compiles.
         */
        private fun getShiftTypeBackground(shiftType: ShiftType): Drawable? {
            val context = itemView.context
            val background = when (shiftType) {
                ShiftType.EARLY -> R.drawable.background_calendar_day_tile_shift_early
                ShiftType.MID -> R.drawable.background_calendar_day_tile_shift_mid
                ShiftType.LATE -> R.drawable.background_calendar_day_tile_shift_late
                ShiftType.NIGHT -> R.drawable.background_calendar_day_tile_shift_night
                ShiftType.FREE -> R.drawable.background_calendar_day_tile_shift_free
            }

            return ContextCompat.getDrawable(context, background)
        }
    }

    private data class WeekdayTextViewWithDayOfWeek(
        val weekdayTv: TextView,
        val dayOfWeek: DayOfWeek
    )

    private data class TileLayoutAndDayOfWeek(
        val tileLayoutLl: LinearLayout,
        val dayOfWeek: DayOfWeek
    )

    /*****************/
    /* DiffUtil implementation
      */

    class WeekDiffCallback : DiffUtil.ItemCallback<WeekListEntryModel>() {
        /**
         * Together with areItemsTheSame this compares every field of the model.
         */
        override fun areContentsTheSame(
            oldItem: WeekListEntryModel,
            newItem: WeekListEntryModel
        ): Boolean {
            return areItemsTheSame(oldItem, newItem)
                    && oldItem.shiftTypes == newItem.shiftTypes
        }

        override fun areItemsTheSame(
            oldItem: WeekListEntryModel,
            newItem: WeekListEntryModel
        ): Boolean {
            // A week is the same item only if both its position and its start date match, so
            // moving the plan's start date turns every row into a new item instead of a content
            // change.
            return oldItem.weekIndex == newItem.weekIndex
                    && oldItem.startDateMonday == newItem.startDateMonday
        }
    }

    private companion object {
        private const val DAYS_PER_WEEK = 7
        /**
         * 7 × 86,400,000 ms, a fixed length with no daylight-saving adjustment.
         */
        private const val MILLIS_PER_WEEK = 604800000L
    }
}
