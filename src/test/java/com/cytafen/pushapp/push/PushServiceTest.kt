package com.cytafen.pushapp.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.preferences.Preferences
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/**
 * A push message handed to PushService: its notification, the badge count of its tab, and the tap that opens
 * that tab.
 */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    /**
     * The field is nullable so that tearDown only stops a server that setUp managed to start.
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

    @Test
    fun `a push shows a notification, counts on its tab's badge and its tap opens the tab`() {
        val running = Robolectric.buildActivity(MainActivity::class.java).setup()
        val prefs = GlobalContext.get().get<Preferences>()
        // The pushes are sent only after the ticker's last-update time has been stored by the
        // running app.
        StandIn.waitFor { prefs.getLong("lastUpdateTicker", 0) > 0 }
        val navView = { activity: MainActivity -> activity.findViewById<BottomNavigationView>(R.id.nav_view) }

        val service = Robolectric.buildService(PushService::class.java).create().get()
        // This ticker push's notification is replaced below, but its count must remain, as the
        // ticker badge check at the end shows.
        service.onMessageReceived(RemoteMessage(mapOf("target" to "TICKER"), RemoteMessage.Notification("Ticker", null)))
        // the later push replaces the shown one, and its tap goes where the later push says
        service.onMessageReceived(
            RemoteMessage(
                mapOf("target" to "INFO", "subTarget" to "2002"),
                RemoteMessage.Notification("Streikgeld", "Neu: Streikgeld ab dem ersten Tag")
            )
        )

        val app = RuntimeEnvironment.getApplication()
        // single() also proves that the second push replaced the first notification instead of
        // adding another.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals("MemberPushAppChannelId", notification.channelId)
        assertEquals("Streikgeld", shadowOf(notification).contentTitle)
        assertEquals(1, prefs.getInt("pushCountInfo", 0))
        // The Info badge is checked only after the running activity has been paused and resumed.
        running.pause().resume()
        assertEquals(1, navView(running.get()).getBadge(R.id.navigation_info)!!.number)

        // The notification's content intent is unwrapped to the Intent it carries, and that Intent
        // starts a new MainActivity, just as a tap would.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertEquals(R.id.navigation_info, navView(opened).selectedItemId)
        // The Info tabs are built after loading, so the test waits for both before checking that
        // the second tab is selected.
        StandIn.waitFor { opened.findViewById<TabLayout>(R.id.info_Tl)?.tabCount == 2 }
        assertEquals(1, opened.findViewById<TabLayout>(R.id.info_Tl).selectedTabPosition)
        // Opening the tab resets its counter and removes its badge, while the ticker's count from
        // the first push stays.
        assertEquals(0, prefs.getInt("pushCountInfo", 0))
        assertNull(navView(opened).getBadge(R.id.navigation_info))
        assertEquals(1, navView(opened).getBadge(R.id.navigation_ticker)!!.number)
    }

    @Test
    fun `a push with data but no target is shown and counts nothing`() {
        // This message carries only a link and no target. A notification must still be posted, but
        // none of the three counters may move, so their sum stays 0.
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(
            RemoteMessage(mapOf("link" to "https://www.union.example/info"), RemoteMessage.Notification("Info", null))
        )

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)
        assertEquals(1, shadowOf(manager as NotificationManager).allNotifications.size)
        val prefs = GlobalContext.get().get<Preferences>()
        assertEquals(0, listOf("pushCountInfo", "pushCountTicker", "pushCountCurrentEvents").sumOf { prefs.getInt(it, 0) })
    }

    @Test
    fun `a tapped push with a sub-target lists that sub-tab's teasers, every time`() {
        // the app has run before and knows the Info tab's sub-tabs
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A stored lastUpdateInfo means the Info download has finished at least once before the
        // push is built.
        StandIn.waitFor { GlobalContext.get().get<Preferences>().getLong("lastUpdateInfo", 0) > 0 }
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(
            RemoteMessage(mapOf("target" to "INFO", "subTarget" to "2002"), RemoteMessage.Notification("Streikgeld", null))
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        // Each round starts a fresh activity from the same tap and must end on the same sub-tab
        // with the same list.
        repeat(3) {
            // the app clears the extras of the intent it was started with: each tap gets its own copy
            val opened = Robolectric.buildActivity(MainActivity::class.java, Intent(tap)).setup().get()
            StandIn.waitFor { opened.findViewById<RecyclerView>(R.id.infos_teaser_list_Rv)?.let(StandIn::texts).orEmpty().contains("Unterstützung im Arbeitskampf") }
            val list = opened.findViewById<RecyclerView>(R.id.infos_teaser_list_Rv)
            // both sub-tabs' downloads end meanwhile; the first one's must not replace the list
            val end = System.currentTimeMillis() + 2000
            StandIn.waitFor { System.currentTimeMillis() > end }
            assertEquals(1, opened.findViewById<TabLayout>(R.id.info_Tl).selectedTabPosition)
            // This title belongs to the other sub-tab's list, so finding it would mean that list
            // replaced the one shown.
            assertFalse("Vorteile der Mitgliedschaft" in StandIn.texts(list))
        }
    }
}
