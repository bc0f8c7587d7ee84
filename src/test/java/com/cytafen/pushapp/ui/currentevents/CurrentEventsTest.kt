package com.cytafen.pushapp.ui.currentevents

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.teaser.TeaserAdapter
import coil.metadata
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import teaser.DbTeaserCta
import teaser.DbTeaserImageTextModule
import teaser.TeaserCombinationBAndArticles
import teaser.TeaserRowAndArticles
import testing.StandIn

/**
 * The app's first tab: the stand-in's navigation as tabs, each tab's teasers from the cache, and offline the
 * cached teasers with a notice.
 */
@RunWith(RobolectricTestRunner::class)
class CurrentEventsTest {
    private var server: StandInServer? = null

    @Before
    fun setUp() {
        server = StandIn.startServer()
        StandIn.installBrowser()
    }

    @After
    fun tearDown() {
        stopKoin()
        server?.stop()
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Each tab's tag holds its component names. The adapter's list is returned only once its
     * names, as a set, equal that set, so a list left over from the previously selected tab is not
     * mistaken for this one.
     */
    private fun shownTeasers(activity: MainActivity, tab: Int): List<Any> {
        val tabs = activity.findViewById<TabLayout>(R.id.current_events_Tl)
        StandIn.waitFor { tabs.tabCount > tab }
        val adapter = activity.findViewById<RecyclerView>(R.id.current_events_teaser_list_Rv).adapter as TeaserAdapter
        tabs.getTabAt(tab)!!.select()
        val names = (tabs.getTabAt(tab)!!.tag as List<*>).toSet()
        StandIn.waitFor { adapter.currentList.map(::componentName).toSet() == names }
        return adapter.currentList
    }

    /**
     * Maps each teaser class the adapter can hold to its component name; any other item gives
     * null.
     */
    private fun componentName(teaser: Any) = when (teaser) {
        is TeaserCombinationBAndArticles -> teaser.combination.componentName
        is TeaserRowAndArticles -> teaser.teaser.componentName
        is DbTeaserCta -> teaser.componentName
        is DbTeaserImageTextModule -> teaser.componentName
        else -> null
    }

    @Test
    fun `the app starts on current events and shows the teasers of each kind`() {
        val activity = start()

        assertEquals(R.id.navigation_current_events, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // Tabs 0 to 2 together must show all four teaser kinds; which tab holds which kind is not
        // checked.
        val kinds = (0..2).flatMap { shownTeasers(activity, it) }.map { it::class }.toSet()
        assertEquals(
            setOf(TeaserCombinationBAndArticles::class, DbTeaserCta::class, TeaserRowAndArticles::class, DbTeaserImageTextModule::class),
            kinds
        )
    }

    @Test
    fun `offline the cached teasers stay, with a notice`() {
        val activity = start()
        val cached = shownTeasers(activity, 1)
        // Moving to tab 0 first means that returning to tab 1 after the stop has to show its list
        // again while offline.
        shownTeasers(activity, 0)
        server!!.stopAnswering()

        // The offline list must equal the one shown online, element by element.
        assertEquals(cached, shownTeasers(activity, 1))
        StandIn.waitFor { activity.getString(R.string.error_news_loading_complete_failure) in StandIn.texts(activity.window.decorView) }
    }

    @Test
    fun `the CTA form opens its page on the portal, and the teaser images load from the portal`() {
        val activity = start()
        val teasers = shownTeasers(activity, 0)
        val list = activity.findViewById<RecyclerView>(R.id.current_events_teaser_list_Rv)
        // A non-null coil metadata means an image request for the first main news image has
        // completed with an image.
        StandIn.waitFor { list.findViewById<ImageView>(R.id.news_main_Iv)?.metadata != null }

        // RecyclerView only creates views for items on screen, so the list scrolls to the CTA
        // teaser before its button and input are looked up.
        list.scrollToPosition(teasers.indexOfFirst { it is DbTeaserCta })
        StandIn.waitFor { list.findViewById<View>(R.id.teaser_cta_action_Bn) != null }
        list.findViewById<EditText>(R.id.teaser_cta_input_one_Et).setText("60329 Frankfurt")
        list.findViewById<View>(R.id.teaser_cta_action_Bn).performClick()

        val page = StandIn.loadedPage(activity)
        // The form's text is URL-encoded into the plz parameter, with the space sent as %20, and
        // two fixed parameters follow it.
        assertEquals("${server!!.baseUrl()}/member-app/services/aktionen?plz=60329%20Frankfurt&quelle=app&pv=app", page)
        assertEquals(200, StandIn.status(page))
    }
}
