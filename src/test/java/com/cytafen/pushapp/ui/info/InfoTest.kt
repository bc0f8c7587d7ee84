package com.cytafen.pushapp.ui.info

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.teaser.TeaserAdapter
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/**
 * The Info tab: the stand-in's INFO navigation as tabs, and each tab's teasers.
 */
@RunWith(RobolectricTestRunner::class)
class InfoTest {
    /**
     * Nullable, so tearDown can stop the server with a safe call even when it was never set.
     */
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

    /** Starts the app and opens the Info tab once it has its two tabs. */
    private fun openInfo(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_info
        // A tab count of two means the navigation has loaded. The safe call covers the moments
        // before the Info fragment's view exists.
        StandIn.waitFor { activity.findViewById<TabLayout>(R.id.info_Tl)?.tabCount == 2 }
        return activity
    }

    @Test
    fun `the info tab shows its tabs and each tab's teasers`() {
        val activity = openInfo()
        val tabs = activity.findViewById<TabLayout>(R.id.info_Tl)
        val adapter = activity.findViewById<RecyclerView>(R.id.infos_teaser_list_Rv).adapter as TeaserAdapter

        assertEquals(listOf("Mitgliedschaft", "Streikgeld"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        val list = activity.findViewById<RecyclerView>(R.id.infos_teaser_list_Rv)
        // each tab's teasers (image-text modules and a CTA teaser), shown with their texts
        for ((tab, headline) in listOf(0 to "Vorteile der Mitgliedschaft", 1 to "Unterstützung im Arbeitskampf")) {
            tabs.getTabAt(tab)!!.select()
            // Each tab carries its teaser names as its tag. Their count is the number of items the
            // adapter must hold once that tab's list is shown.
            val names = tabs.getTabAt(tab)!!.tag as List<*>
            // Waiting on both the size and a headline keeps the check from passing on the previous
            // tab's list when both tabs have the same count.
            StandIn.waitFor { adapter.currentList.size == names.size && headline in StandIn.texts(list) }
            assertEquals(names.size, adapter.itemCount)
        }
    }

    @Test
    fun `a page that the portal drops leaves the tabs after a reload`() {
        val activity = openInfo()

        server!!.dropNavigationItem("2002")
        activity.retry()

        val tabs = activity.findViewById<TabLayout>(R.id.info_Tl)
        StandIn.waitFor { tabs.tabCount == 1 }
        assertEquals("Mitgliedschaft", tabs.getTabAt(0)!!.text.toString())
    }

    @Test
    fun `without tabs, sharing and pulling to refresh leave the no-internet notice`() {
        server!!.stopAnswering()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_info
        StandIn.waitFor { activity.findViewById<View>(R.id.info_no_internet_container)?.isShown == true }

        shadowOf(activity).clickMenuItem(R.id.share_menu_share_link)
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.info_Sr)
        // The refresh listener is a private field of SwipeRefreshLayout. Reading it by reflection
        // lets the test fire a refresh without simulating a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        StandIn.waitFor { true }
        assertTrue(activity.findViewById<View>(R.id.info_no_internet_container).isShown)
    }

    @Test
    fun `the strike pay teaser's link opens its page on the portal`() {
        val activity = openInfo()
        val list = activity.findViewById<RecyclerView>(R.id.infos_teaser_list_Rv)
        StandIn.waitFor { "Vorteile der Mitgliedschaft" in StandIn.texts(list) }
        activity.findViewById<TabLayout>(R.id.info_Tl).getTabAt(1)!!.select()
        StandIn.waitFor { "Streikgeld beantragen" in StandIn.texts(list) }
        list.findViewById<View>(R.id.teaser_image_text_module_link_text_Bn).performClick()

        val page = StandIn.loadedPage(activity)
        assertEquals("${server!!.baseUrl()}/member-app/short-url/streikgeld-beantragen?pv=app", page)
        assertEquals(200, StandIn.status(page))
    }
}
