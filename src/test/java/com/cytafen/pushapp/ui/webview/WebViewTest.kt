/*
 * Opens the web-view destination of MainActivity under Robolectric and reads the loaded URL and
 * extra headers from its shadow web view. The first test reaches the screen through the imprint
 * entry on the more tab. The other two tests log in first with logIn, which runs AppAuth against
 * the server and hands the result to MainViewModel. They then navigate to the screen directly. The
 * last test calls the web view client's error and link handlers itself.
 */
package com.cytafen.pushapp.ui.webview

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.navigation.findNavController
import app.ui.NavigationActions
import app.utils.OpenIdAuth
import auth.AuthRepository
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import testing.StandIn
import ui.MainViewModel

/**
 * The web-view screen: a relative path goes to the portal's host with the app parameter; the Bearer header goes
 * along only when the page asks for authorization and the user is logged in.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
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
        stopKoin()
        server?.stop()
    }

    private fun shownPage(activity: MainActivity): ShadowWebView {
        // The destination is reached before its view exists, so there are two waits.
        StandIn.waitFor { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.webview }
        StandIn.waitFor { activity.findViewById<WebView>(R.id.webview) != null }
        return shadowOf(activity.findViewById<WebView>(R.id.webview))
    }

    /** Logs in as the member through AppAuth and the stand-in's login page. */
    private fun logIn() {
        val auth = OpenIdAuth()
        var response: AuthorizationResponse? = null
        // The configuration arrives through a callback. browserLogin then makes its HTTP request
        // inside that callback.
        auth.fetchServiceConfig { config -> response = StandIn.browserLogin(auth.createAuthRequest(config!!)) }
        StandIn.waitFor { response != null }
        // A new MainViewModel exchanges the response for tokens.
        MainViewModel().onAuthorizationResponse(AuthorizationService(RuntimeEnvironment.getApplication()), response, null)
        // The wait reads the AuthRepository held by Koin, the same one the screen gets.
        StandIn.waitFor { GlobalContext.get().get<AuthRepository>().authState.isAuthorized }
    }

    @Test
    fun `a relative path is loaded from the portal, without authorization`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        StandIn.waitFor { activity.findViewById<View>(R.id.more_imprint_container_Rl) != null }
        activity.findViewById<View>(R.id.more_imprint_container_Rl).performClick()

        val page = shownPage(activity)
        // The relative path is prefixed with the server's base URL, and pv=app is appended.
        assertEquals("${server!!.baseUrl()}/member-app/mehr/impressum?pv=app", page.lastLoadedUrl)
        // No extra headers are sent here.
        assertEquals(emptyMap<String, String>(), page.lastAdditionalHttpHeaders)
    }

    @Test
    fun `with authorization and logged in, the page gets the Bearer token`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logIn()
        // Read after the login so that the header can be compared with it.
        val token = GlobalContext.get().get<AuthRepository>().authState.accessToken!!
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(NavigationActions.toWebview("/member-app/account/daten", "", true, true))

        val page = shownPage(activity)
        assertEquals("${server!!.baseUrl()}/member-app/account/daten?pv=app", page.lastLoadedUrl)
        assertEquals(mapOf("Authorization" to "Bearer $token"), page.lastAdditionalHttpHeaders)
    }

    @Test
    fun `an image's 401 leaves the member logged in, a link that no app opens is ignored`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logIn()
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(NavigationActions.toWebview("/member-app/account/daten", "", true, true))
        shownPage(activity)
        val webView = activity.findViewById<WebView>(R.id.webview)
        val client = shadowOf(webView).webViewClient
        // A minimal request object. hasGesture follows mainFrame.
        val request = { url: String, mainFrame: Boolean ->
            object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = mainFrame
                override fun isRedirect() = false
                override fun hasGesture() = mainFrame
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
        }

        // Two 401 answers for an image that is not the main frame. The member must stay logged in
        // after the second one too.
        repeat(2) {
            client.onReceivedHttpError(webView, request("${server!!.baseUrl()}/bild.png", false),
                WebResourceResponse("image/png", null, 401, "Unauthorized", emptyMap(), null))
        }
        // Lets any work posted by the error handler run.
        StandIn.waitFor { true }
        assertTrue(GlobalContext.get().get<AuthRepository>().authState.isAuthorized)
        // From here on, Robolectric throws when no activity resolves an intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(webView, request("unbekannt:seite", true)))
    }
}
