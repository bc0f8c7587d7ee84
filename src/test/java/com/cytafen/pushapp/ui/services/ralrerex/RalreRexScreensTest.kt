/*
 * Drives MainActivity under Robolectric against the server from StandIn.startServer, acting on
 * views by id. The helpers share the activity field. screen() and dialog() wait until the last
 * child fragment of nav_host_fragment, or a tagged dialog inside it, has a view. click() presses a
 * view and then drains the main looper. openShiftPlan and makePlan chain these so that each test
 * starts from the calendar. The first test compares calendar day backgrounds with a fourteen-day
 * cycle and then follows the onward links. The second test walks the export from an empty plan
 * through login to a file and a mail.
 */
package com.cytafen.pushapp.ui.services.ralrerex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import net.openid.appauth.AuthorizationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import testing.StandIn
import java.io.File

/**
 * The shift plan from the services tab: a plan made in the editor repeats in the calendar, the two onward
 * screens, and the export (login, months check, download and open, mail to the stand-in's outbox).
 */
@RunWith(RobolectricTestRunner::class)
class RalreRexScreensTest {
    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = StandIn.startServer()
        StandIn.installBrowser()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each read of nextStartedActivityForResult removes one recorded start, so the loop
        // empties the queue. Without it, the export test would read the start-up login instead of
        // its own.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit // the login offered at start stays open
    }

    @After
    fun tearDown() {
        // Each test builds a new application, so the global Koin context is stopped here for the
        // next one to start again.
        stopKoin()
        server.stop()
    }

    /**
     * Null while the graph has no current destination.
     */
    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun screen(): View {
        // requireView would throw before the fragment has a view, so this waits first.
        StandIn.waitFor { current()?.view != null }
        return current()!!.requireView()
    }

    /**
     * The fragment shown by the navigation host is the most recently added child of the fragment
     * found at nav_host_fragment. The result is null when there are none.
     */
    private fun current(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    private fun dialog(tag: String): View {
        // Dialogs are looked up only in the current fragment's child manager. The cast below fails
        // if the tag names a fragment that is not a DialogFragment.
        StandIn.waitFor { current()?.childFragmentManager?.findFragmentByTag(tag)?.view != null }
        return (current()!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        // A condition that is already true returns after one idle pass, so the navigation and
        // fragment transactions posted by the click have run before the next step.
        StandIn.waitFor { true }
    }

    private fun openShiftPlan(): View {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_services
        StandIn.waitFor { destination() == R.id.navigation_services && current()?.view != null }
        // The card root id is searched inside container_shift_plan, because findViewById returns
        // only the first match.
        click(screen().findViewById(R.id.container_shift_plan), R.id.service_panel_card_root_Cl)
        StandIn.waitFor { destination() == R.id.ralreRexFragment }
        return screen()
    }

    /** In the editor: week 1 early shifts, a second week with a night shift on its Monday, then save. */
    private fun makePlan(calendar: View) {
        click(calendar, R.id.fragment_shift_plan_edit_Mb)
        val editor = screen()
        // The new week makes two rows, and the wait lets the RecyclerView lay out the second one.
        click(editor, R.id.fragment_edit_shift_plan_add_week_Ll)
        val weeks = editor.findViewById<RecyclerView>(R.id.fragment_edit_shift_plan_week_list_Rv)
        StandIn.waitFor { weeks.childCount == 2 }
        // The week-index tile fills the whole first week, and the Monday tile sets a single day of
        // the second week.
        chooseShift(weeks.getChildAt(0), R.id.list_item_edit_shift_plan_week_tile_week_index_Ll, R.id.dialog_select_shift_type_early_Ll)
        chooseShift(weeks.getChildAt(1), R.id.list_item_edit_shift_plan_week_tile_monday_Ll, R.id.dialog_select_shift_type_night_Ll)
        click(editor, R.id.fragment_edit_shift_plan_apply_Mb)
        StandIn.waitFor { destination() == R.id.ralreRexFragment }
    }

    private fun chooseShift(week: View, tile: Int, type: Int) {
        // Opens the type dialog from the tile, then picks the type and confirms it.
        click(week, tile)
        val select = dialog(SelectShiftTypeDialogFragmentTag)
        click(select, type)
        click(select, R.id.dialog_select_shift_type_confirm_Mb)
    }

    @Test
    fun `a plan made in the editor repeats in the calendar, and the calendar links onward`() {
        makePlan(openShiftPlan())

        // previousOrSame keeps a Monday as its own start.
        val start = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // The cycle has fourteen entries: indexes 0 to 6 are EARLY, 7 is NIGHT and 8 to 13 are
        // FREE.
        val cycle = List(7) { ShiftType.EARLY } + ShiftType.NIGHT + List(6) { ShiftType.FREE }
        val month = YearMonth.from(start)
        val days = mutableListOf<TextView>()
        // Walks every descendant, so weekday labels and the title are collected too.
        fun collect(v: View) { if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } else if (v is TextView) days.add(v) }
        collect(screen().findViewById<MaterialCalendarView>(R.id.shift_plan_Mcv))
        var checked = 0
        // Only texts of one or two digits are kept, so these are the day numbers.
        for (day in days.filter { it.text.toString().toIntOrNull() != null && it.text.length <= 2 }) {
            val date = month.atDay(day.text.toString().toInt())
            if (date.isBefore(start)) continue
            // For example, a day 7 days after start gives index 7, which is NIGHT. A day 15 days
            // after gives 15 % 14 = 1, which is EARLY.
            val type = cycle[(ChronoUnit.DAYS.between(start, date) % 14).toInt()]
            // getDrawable returns a new object each time, so equal constant states are what show
            // the same resource. The date is used as the failure message.
            assertEquals("$date", activity.getDrawable(type.drawableRes)!!.constantState, day.background?.constantState)
            checked++
        }
        // Fails when fewer than seven days on or after start were compared.
        assertTrue(checked >= 7)

        // The editor's reset (after its confirmation) leaves one free week; the help menu opens its dialog.
        click(screen(), R.id.fragment_shift_plan_edit_Mb)
        // The list is captured before the delete so that the same RecyclerView can be watched
        // shrink.
        val weeks = screen().findViewById<RecyclerView>(R.id.fragment_edit_shift_plan_week_list_Rv)
        click(screen(), R.id.fragment_edit_shift_plan_delete_Mb)
        click(dialog("RalreRexInstructionsDialog"), R.id.dialog_delete_shift_plan_confirmation_question_delete_Mb)
        StandIn.waitFor { weeks.childCount == 1 }
        // Calls the menu handler directly with a fake item, so no menu has to be inflated.
        current()!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_help))
        click(dialog("RalreRexHelpDialog"), R.id.dialog_fragment_edit_shift_plan_help_ok_Mb)
        // Leaves the editor for the calendar.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()

        click(screen(), R.id.fragment_shift_plan_calendar_instruction_Mb)
        assertEquals(R.id.ralreRexCalendarInstructionFragment, destination())
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        click(screen(), R.id.fragment_shift_plan_guidebook_Mb)
        assertEquals(R.id.ralreRexGuidebookFragment, destination())
        click(screen(), R.id.fragment_shift_plan_guidebook_igm_Bn)
        // The guidebook button leads on to the web view destination.
        assertEquals(R.id.webview, destination())
    }

    @Test
    fun `the plan exports after a login, as a file to open and by mail`() {
        var calendar = openShiftPlan()
        click(calendar, R.id.fragment_shift_plan_export_Mb) // no shifts yet: only the snackbar
        // No dialog was added.
        assertTrue(current()!!.childFragmentManager.fragments.isEmpty())
        makePlan(calendar)

        click(screen(), R.id.fragment_shift_plan_export_Mb)
        click(dialog("ConfirmDialogFragment"), R.id.dialog_two_positive_button_Mb)
        val browser = shadowOf(activity)
        StandIn.waitFor { browser.peekNextStartedActivityForResult() != null }
        val started = browser.nextStartedActivityForResult
        // The started intent carries the request as JSON under authRequest. browserLogin needs
        // this request to build a matching response.
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        // Delivers the redirect as a RESULT_OK result to the waiting start.
        browser.receiveResult(started.intent, Activity.RESULT_OK, StandIn.browserLogin(request).toIntent())
        StandIn.waitFor { destination() == R.id.navigation_services }

        // Once logged in, the export button opens the export dialog instead of the confirmation.
        calendar = openShiftPlan()
        click(calendar, R.id.fragment_shift_plan_export_Mb)
        val export = dialog("ExportRalreRexDialogFragment")
        val months = export.findViewById<EditText>(R.id.shift_plan_months_Et)
        val download = export.findViewById<TextView>(R.id.shift_plan_download_or_open_Mb)
        months.setText("13")
        click(export, R.id.shift_plan_download_or_open_Mb)
        assertEquals(activity.getString(R.string.dialog_export_shift_plan_months_not_in_range),
            export.findViewById<TextView>(R.id.shift_plan_months_error_Tv).text.toString())

        months.setText("3")
        click(export, R.id.shift_plan_download_or_open_Mb)
        // The same button changes its text to the open action once the download has finished.
        StandIn.waitFor { download.text == activity.getString(R.string.dialog_export_shift_plan_open_file_now) }
        val files = File(activity.filesDir, "RalreRexDownload")
        // The download folder must hold exactly one file with iCalendar content.
        assertTrue(files.listFiles()!!.single().readText().contains("BEGIN:VCALENDAR"))
        click(export, R.id.shift_plan_download_or_open_Mb)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/calendar", view.type)
        // The content URI combines the provider authority, the shift_plan path and the downloaded
        // file's name.
        assertEquals("content://com.cytafen.pushapp.provider/shift_plan/${files.listFiles()!!.single().name}", view.dataString)

        export.findViewById<EditText>(R.id.shift_plan_email_Et).setText("schicht@example.org")
        click(export, R.id.shift_plan_send_Mb)
        // Sending also empties the download folder, so the wait covers both the mail and the
        // deletion.
        StandIn.waitFor { server.outbox().isNotEmpty() && files.listFiles()!!.isEmpty() }
        val mail = server.outbox().single()
        assertEquals("schicht@example.org", mail.receiver())
        assertTrue(mail.attachmentText().contains(activity.getString(R.string.shift_title_night)))
    }

    private companion object {
        /**
         * Used by chooseShift to find the type dialog.
         */
        const val SelectShiftTypeDialogFragmentTag = "app.ralrerex.selecttype.SelectShiftTypeDialogFragment"
    }
}
