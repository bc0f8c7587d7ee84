/*
 * Checks RalreRex on its own: its JSON from toString read back with Gson, a Parcel round trip, and
 * week growth. Robolectric runs with a plain Application, so the app's own application class is
 * not started.
 */
package ralrerex

import android.os.Parcel
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RalreRexTest {

    @Test
    fun `the plan is stored as start_date and shift_days and read back`() {
        // Day 0 is EARLY and day 6 is NIGHT. The five days between stay FREE.
        val plan = RalreRex.createFrom(1_700_000_000_000L).setShiftAt(0, ShiftType.EARLY).setShiftAt(6, ShiftType.NIGHT)

        val stored = plan.toString()

        assertEquals(
            "{\"start_date\":1700000000000,\"shift_days\":[\"EARLY\",\"FREE\",\"FREE\",\"FREE\",\"FREE\",\"FREE\",\"NIGHT\"]}",
            stored
        )
        // Gson reads the same field names back into an equal plan.
        assertEquals(plan, Gson().fromJson(stored, RalreRex::class.java))
    }

    @Test
    fun `the plan survives a parcel`() {
        val plan = RalreRex.createFrom(42L).addWeek().setWeek(1, ShiftType.LATE)
        val parcel = Parcel.obtain()
        plan.writeToParcel(parcel, 0)
        // Rewinds the parcel, since reading starts at the current position, which is after the
        // written data.
        parcel.setDataPosition(0)

        assertEquals(plan, RalreRex.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun `a plan grows week by week up to eight weeks`() {
        val plan = RalreRex.createCurrentWeek()
        assertFalse(plan.hasMoreThanOneWeek())
        assertFalse(plan.hasAnyShift())

        // One week plus seven added weeks makes eight.
        repeat(7) { plan.addWeek() }

        assertEquals(8, plan.getWeekCount())
        assertFalse(plan.canExtend())
        // Weeks count from 0, so index 8 is past the last of eight weeks and changes nothing.
        // Index 7 sets the last seven days.
        plan.setWeek(8, ShiftType.MID)
        assertFalse(plan.hasAnyShift())
        plan.setWeek(7, ShiftType.MID)
        assertEquals(List(7) { ShiftType.MID }, plan.shiftDays.takeLast(7))
        // Dropping the first week leaves seven, and the MID week stays.
        assertEquals(7, plan.dropFirstWeek().getWeekCount())
        assertTrue(plan.hasAnyShift())
    }
}
