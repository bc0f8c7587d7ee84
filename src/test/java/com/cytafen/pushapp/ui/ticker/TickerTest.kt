/*
 * Opens the ticker tab of MainActivity under Robolectric and checks the web view and the
 * navigation buttons. Both tests first wait until the title reads "Ticker", which shows that the
 * items have loaded. The first test clicks next and reads the loaded URL through the shadow web
 * view. The second calls the web view client's shouldOverrideUrlLoading directly.
 */
package com.cytafen.pushapp.ui.ticker

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/**
 * The ticker tab: the stand-in's TICKER items stepped through with next, each page loaded in the web view with
 * the app parameter.
 */
@RunWith(RobolectricTestRunner::class)
class TickerTest {
    /**
     * Nullable, so tearDown can skip stopping it when startServer threw.
     */
    private var server: StandInServer? = null

    @Before
    fun setUp() {
        server = StandIn.startServer()
        StandIn.installBrowser()
    }

    @After
    fun tearDown() {
        // Lets the next test's application start the global Koin context again.
        stopKoin()
        server?.stop()
    }

    @Test
    fun `the ticker steps through its items with next, each page in the web view`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_ticker
        val title = { activity.findViewById<TextView>(R.id.ticker_title_Tv)?.text?.toString() }
        StandIn.waitFor { title() == "Ticker" }
        val webView = shadowOf(activity.findViewById<WebView>(R.id.ticker_Wv))
        val next = activity.findViewById<View>(R.id.ticker_next_nav_item_Btn)

        // Loaded URLs carry pv=app.
        assertEquals("https://www.union.example/ticker?pv=app", webView.lastLoadedUrl)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        assertEquals("Betriebsratswahlen", title())
        assertEquals("https://www.union.example/ticker/betriebsratswahlen?pv=app", webView.lastLoadedUrl)
        // After one step, next is hidden, so the second item is the last one, and previous is
        // shown.
        assertEquals(View.INVISIBLE, next.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ticker_previous_nav_item_Btn).visibility)
    }

    /**
     * For the deprecated String overload of shouldOverrideUrlLoading.
     */
    @Suppress("DEPRECATION")
    @Test
    fun `a link to another host goes to the browser, a link that no app opens is ignored`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_ticker
        StandIn.waitFor { activity.findViewById<TextView>(R.id.ticker_title_Tv)?.text?.toString() == "Ticker" }
        val webView = activity.findViewById<WebView>(R.id.ticker_Wv)
        val client = shadowOf(webView).webViewClient
        val foreign = "https://news.example.org/union.example/artikel"

        // True means the client took the link itself: a view intent is started and the web view
        // keeps its page.
        assertTrue(client.shouldOverrideUrlLoading(webView, foreign))
        assertEquals(foreign, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertEquals("https://www.union.example/ticker?pv=app", shadowOf(webView).lastLoadedUrl)
        // From here on, Robolectric throws when no activity resolves an intent. The call below
        // must therefore still return true without throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(webView, "unbekannt:artikel"))
    }
}
