/*
 * Models a repeating shift plan as a start timestamp in epoch milliseconds plus a flat list of day
 * entries, read as consecutive seven-day weeks by index. Each mutator changes or replaces the list
 * and returns the same instance for chaining. toString gives Gson JSON of the object. Parcelling
 * writes the start time, a count, then each entry's enum name, and the private creator reads them
 * back in that order.
 */
package ralrerex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters

class RalreRex(
    @SerializedName("start_date")
    val startDate: Long,
    @SerializedName("shift_days")
    var shiftDays: MutableList<ShiftType>
): Parcelable {

    fun addWeek(): RalreRex  {
        shiftDays = (shiftDays + defaultShiftDays()).toMutableList()
        return this
    }

    /**
     * Caps growth at eight weeks: with 56 entries this returns false.
     */
    fun canExtend() = shiftDays.size < 8 * WEEK_LENGTH

    fun hasMoreThanOneWeek() = shiftDays.size > WEEK_LENGTH

    fun hasAnyShift() = shiftDays.any { it != ShiftType.FREE }

    /**
     * Removes the earliest seven entries; on a list shorter than a week the result is empty.
     */
    fun dropFirstWeek() : RalreRex {
        shiftDays = shiftDays.drop(WEEK_LENGTH).toMutableList()
        return this
    }

    fun setShiftAt(index: Int, shiftType: ShiftType) : RalreRex {
        shiftDays[index] = shiftType
        return this
    }

    /**
     * Weeks count from zero, so week 1 covers indices 7 to 13; a week index at or past
     * getWeekCount is ignored.
     */
    fun setWeek(weekIndex: Int, shiftType: ShiftType) : RalreRex {
        if (weekIndex < getWeekCount()) {
            for (i in 0 until WEEK_LENGTH) {
                setShiftAt((weekIndex * WEEK_LENGTH) + i, shiftType)
            }
        }
        return this
    }

    /**
     * Integer division drops a trailing partial week, so 10 entries count as one week.
     */
    fun getWeekCount() = shiftDays.size / WEEK_LENGTH

    override fun toString(): String {
        return Gson().toJson(this, RalreRex::class.java)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RalreRex) {
            return false
        }
        if (this.startDate != other.startDate) {
            return false
        }
        if (this.shiftDays != other.shiftDays) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.startDate.hashCode()
        result = 31 * result + this.shiftDays.hashCode()
        return result
    }

    /**
     * Field order must match createFromParcel: long start, int count, then one enum name per
     * entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.startDate)
        dest.writeInt(shiftDays.size)
        for (shiftDay in shiftDays) {
            dest.writeString(shiftDay.name)
        }
    }

    companion object Factory {

        private const val WEEK_LENGTH = 7

        private class RalreRexCreator : Parcelable.Creator<RalreRex> {
            override fun createFromParcel(source: Parcel): RalreRex {
                val startDate = source.readLong()
                val shiftDays = ArrayList<ShiftType>()
                val size = source.readInt()
                for (i in 0 until size) {
                    // valueOf throws if the stored name matches no ShiftType constant.
                    val name = source.readString()!!
                    val shiftDay = ShiftType.valueOf(name)
                    shiftDays.add(shiftDay)
                }
                return RalreRex(
                    startDate = startDate,
                    shiftDays = shiftDays
                )
            }


            override fun newArray(size: Int): Array<RalreRex?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RalreRex> = RalreRexCreator()

        fun createCurrentWeek() = RalreRex(currentWeekStart(), defaultShiftDays())

        fun createFrom(startDate: Long) = RalreRex(startDate, defaultShiftDays())

        /**
         * Epoch milliseconds of the latest Monday at local midnight in the device zone, which is
         * today when today is Monday.
         */
        private fun currentWeekStart() =
            ZoneId.systemDefault().let { zone ->
                ZonedDateTime.of(
                    LocalDateTime.now(zone)
                        .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                        .with(LocalTime.MIDNIGHT),
                    zone
                ).toInstant().toEpochMilli()
            }

        /**
         * A single week of FREE entries, used by addWeek and both factory methods.
         */
        private fun defaultShiftDays() = MutableList(WEEK_LENGTH) { ShiftType.FREE }
    }
}
