/*
 * Runs the dictionary screen inside MainActivity against a server started for each test.
 * openDictionary reaches the screen through the services tab's card, pick switches the glossary
 * spinner by DictionaryType ordinal, and shownTitles and row read the rows the RecyclerView
 * currently has as children. Waits go through StandIn.waitFor, since answers arrive off the main
 * thread. One test draws a BlockQuoteSpan on a recording Canvas without an activity, and the last
 * one stops the server's answers to check cached and uncached glossaries.
 */
package com.cytafen.pushapp.ui.services.dictionary

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.pushapp.R
import com.cytafen.pushapp.data_types.DictionaryType
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import ui.text.BlockQuoteSpan

/**
 * The dictionary screen against the stand-in: each glossary from the server, sorted, the search filter, the A–Z
 * scroller, an expanded entry with its link into the web view, and offline the cached entries with the retry dialog.
 */
// A tall screen, so every entry of a glossary has its row on it.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    /**
     * Nullable, so tearDown's ?. call skips stopping when setUp never assigned it.
     */
    private var server: StandInServer? = null

    @Before
    fun setUp() {
        server = StandIn.startServer()
        StandIn.installBrowser()
    }

    @After
    fun tearDown() {
        // Koin is stopped because the next test's application starts it again.
        stopKoin()
        server?.stop()
    }

    private fun openDictionary(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // from the Services tab's dictionary card, as a user opens it
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_services
        // Waits until the services tab has inflated the card before clicking its root.
        StandIn.waitFor { activity.findViewById<View>(R.id.container_dictionary) != null }
        activity.findViewById<View>(R.id.container_dictionary).findViewById<View>(R.id.service_panel_card_root_Cl).performClick()
        // The spinner appearing means the dictionary fragment's view exists.
        StandIn.waitFor { activity.findViewById<View>(R.id.fragment_dictionary_selection_Sp) != null }
        return activity
    }

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.fragment_dictionary_results_Rv)

    /** The titles of the rows the list shows, top to bottom. */
    private fun shownTitles(activity: MainActivity): List<String> {
        val list = list(activity)
        // An absent or hidden list counts as no titles, which the offline test checks for.
        if (list == null || list.visibility != View.VISIBLE) return emptyList()
        // Children are read in layout order, which is top to bottom while the list is unscrolled.
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.item_glossary_item_title_Tv).text.toString()
        }
    }

    private fun row(activity: MainActivity, title: String): View {
        val list = list(activity)
        // first throws when no child has the title, which fails the test.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_glossary_item_title_Tv).text.toString() == title }
    }

    private fun pick(activity: MainActivity, type: DictionaryType) {
        // Spinner positions follow DictionaryType's ordinal order, as the labels checked in the
        // first test show.
        activity.findViewById<Spinner>(R.id.fragment_dictionary_selection_Sp).setSelection(type.ordinal)
    }

    @Test
    fun `each glossary comes from the stand-in, sorted, and an entry opens with its link into the web view`() {
        val activity = openDictionary()
        val spinner = activity.findViewById<Spinner>(R.id.fragment_dictionary_selection_Sp)
        assertEquals(listOf("Tariflexikon", "Arbeitslexikon", "Ausbildung", "Berufeglossar"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })

        // the first glossary is shown at once
        val tariff = listOf("Allgemeinverbindlichkeit", "Entgeltgruppe", "Friedenspflicht", "Tarifvertrag", "Urabstimmung")
        // The first glossary arrives sorted alphabetically without any selection.
        StandIn.waitFor { shownTitles(activity) == tariff }

        pick(activity, DictionaryType.WORK_DICTIONARY)
        StandIn.waitFor { shownTitles(activity) == listOf("Abmahnung", "Betriebsrat", "Kündigungsschutz", "Zeugnis") }

        pick(activity, DictionaryType.JOB_DICTIONARY)
        val jobs = listOf("Elektroniker/in für Betriebstechnik", "Industriemechaniker/in", "Mechatroniker/in", "Zerspanungsmechaniker/in")
        StandIn.waitFor { shownTitles(activity) == jobs }

        // a touched title opens its entry: the description, and in the job glossary the detail link
        val description = row(activity, "Industriemechaniker/in").findViewById<TextView>(R.id.item_glossary_item_description_Tv)
        // Entries start collapsed.
        assertEquals(View.GONE, description.visibility)
        row(activity, "Industriemechaniker/in").findViewById<TextView>(R.id.item_glossary_item_title_Tv).performClick()
        // The row is looked up again each time, because the list may rebind or replace its views
        // after the click.
        StandIn.waitFor {
            row(activity, "Industriemechaniker/in").findViewById<TextView>(R.id.item_glossary_item_description_Tv).visibility == View.VISIBLE
        }
        val link = row(activity, "Industriemechaniker/in").findViewById<TextView>(R.id.item_glossary_item_details_link_Tv)
        assertEquals(View.VISIBLE, link.visibility)
        assertEquals("Mehr dazu", link.text.toString())
        link.performClick()
        StandIn.waitFor { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.webview }
    }

    @Test
    fun `the search text filters the entries and hides the A-Z scroller`() {
        val activity = openDictionary()
        pick(activity, DictionaryType.WORK_DICTIONARY)
        StandIn.waitFor { shownTitles(activity).size == 4 }
        pick(activity, DictionaryType.TARIFF_DICTIONARY)
        StandIn.waitFor { shownTitles(activity).size == 5 }
        val scroller = activity.findViewById<FastScrollerView>(R.id.fragment_dictionary_scroll_Fsv)
        assertEquals(View.VISIBLE, scroller.visibility)

        val search = activity.findViewById<EditText>(R.id.fragment_dictionary_search_Et)
        // Upper-case "TARIF" matches "Tarifvertrag", so the filter ignores case.
        search.setText("TARIF")
        StandIn.waitFor { shownTitles(activity) == listOf("Tarifvertrag") }
        assertEquals(View.GONE, scroller.visibility)

        search.setText("ung")
        StandIn.waitFor { shownTitles(activity) == listOf("Urabstimmung") }
        // another glossary loads with the filter still on: the scroller stays hidden
        pick(activity, DictionaryType.WORK_DICTIONARY)
        // In the work glossary, "ung" matches Abmahnung and Kündigungsschutz, so the filter
        // applies to newly loaded entries.
        StandIn.waitFor { shownTitles(activity) == listOf("Abmahnung", "Kündigungsschutz") }
        assertEquals(View.GONE, scroller.visibility)

        // Clearing the text brings back all four entries and the scroller.
        search.setText("")
        StandIn.waitFor { shownTitles(activity).size == 4 }
        assertEquals(View.VISIBLE, scroller.visibility)
    }

    @Test
    fun `the A-Z scroller shows each first letter and a touched letter goes to its first entry`() {
        val activity = openDictionary()
        pick(activity, DictionaryType.JOB_DICTIONARY)
        StandIn.waitFor { shownTitles(activity).firstOrNull() == "Elektroniker/in für Betriebstechnik" }

        val scroller = activity.findViewById<FastScrollerView>(R.id.fragment_dictionary_scroll_Fsv)
        val letters = (0 until scroller.childCount).map { (scroller.getChildAt(it) as TextView).text.toString() }
        // There is one indicator per distinct first letter, in order: Elektroniker gives E,
        // Industriemechaniker I, Mechatroniker M and Zerspanungsmechaniker Z.
        assertEquals(listOf("E", "I", "M", "Z"), letters)

        val selected = mutableListOf<Pair<String, Int>>()
        scroller.itemIndicatorSelectedCallbacks += FastScrollerView.ItemIndicatorSelectedCallback { indicator, _, position ->
            selected += (indicator as FastScrollItemIndicator.Text).text to position
        }
        // The third indicator is M; touching its vertical centre at x 5 selects it.
        val m = scroller.getChildAt(2)
        val y = (m.top + m.bottom) / 2f
        val now = SystemClock.uptimeMillis()
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, y, 0))
        StandIn.waitFor { true }

        // Position 2 is Mechatroniker/in's index, the first entry under M.
        assertEquals(listOf("M" to 2), selected)
        val thumb = activity.findViewById<FastScrollerThumbView>(R.id.fragment_dictionary_thumb_Fstv)
        val thumbText = thumb.getChildAt(0) as TextView
        assertEquals(View.VISIBLE, thumbText.visibility)
        assertEquals("M", thumbText.text.toString())

        // Lifting the finger hides the thumb's letter again.
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5f, y, 0))
        assertEquals(View.INVISIBLE, thumbText.visibility)
    }

    @Test
    fun `a quoted line of a description gets a visible bar at its margin`() {
        val bars = mutableListOf<Pair<Float, Int>>()
        // Records the left edge and paint colour of each drawRect instead of drawing.
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                bars += left to paint.color
            }
        }
        // The arguments are x 24, direction 1, line top 0, baseline 10, bottom 14, the text
        // "Zitat" from 0 to 5, and first line true.
        BlockQuoteSpan().drawLeadingMargin(canvas, Paint(), 24, 1, 0, 10, 14, "Zitat", 0, 5, true, null)
        // A single bar is drawn, starting at the margin's x of 24.
        assertEquals(24f, bars.single().first)
        // An alpha of 255 means the bar is fully opaque.
        assertEquals(255, Color.alpha(bars.single().second))
    }

    @Test
    fun `offline the cached entries are still shown, with the retry dialog`() {
        val first = openDictionary()
        val work = listOf("Abmahnung", "Betriebsrat", "Kündigungsschutz", "Zeugnis")
        pick(first, DictionaryType.WORK_DICTIONARY)
        StandIn.waitFor { shownTitles(first) == work }
        // No dialog has appeared while online.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        server!!.stopAnswering()

        // a glossary never loaded: nothing to show, and the dialog
        pick(first, DictionaryType.EDUCATION)
        // The education glossary was never loaded, so there is no cache to fall back on.
        StandIn.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The list is hidden and the no-items text is shown instead.
        StandIn.waitFor { shownTitles(first).isEmpty() && first.findViewById<View>(R.id.fragment_dictionary_no_items_found_Tv).visibility == View.VISIBLE }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Keine Verbindung" in StandIn.texts(dialog.window!!.decorView))
        assertEquals("Erneut versuchen", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        // trying again while still offline fails again, with the dialog again
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A new dialog instance is expected, not the first one shown again.
        StandIn.waitFor { ShadowDialog.getLatestDialog().let { it !== dialog && it?.isShowing == true } }
        val again: Dialog = ShadowDialog.getLatestDialog()
        (again as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        StandIn.waitFor { !again.isShowing }

        // the glossary loaded before is still there without the server
        pick(first, DictionaryType.WORK_DICTIONARY)
        // Offline, the work glossary is still shown from the entries loaded before.
        StandIn.waitFor { shownTitles(first) == work }
    }
}
