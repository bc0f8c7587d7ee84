/*
 * Drives MainActivity under Robolectric against a local server that is started for each test. Each
 * test launches the activity, opens the services tab through the bottom navigation, then clicks
 * cards, fills in the agency search and reads the views that network answers fill. Those answers
 * arrive on other threads, so every wait goes through idleUntil, which turns the main looper until
 * a condition holds or 30 seconds pass. setUp must run before launch, because the server and the
 * browser entry have to exist when the activity starts. logIn and standInLogin change state
 * through the Preferences and AuthRepository held in the Koin context the application starts.
 */
package com.cytafen.pushapp.ui.services

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.preferences.Preferences
import auth.AuthRepository
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.cytafen.pushapp.ui.services.agencysearch.AgencySearchFragment
import com.cytafen.pushapp.ui.services.agencysearch.detail.AgencyDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ui.MainViewModel
import ui.agencydetail.AgencyDetailAdapter
import app.ui.NavigationActions
import com.cytafen.pushapp.ui.customviews.ServicePanelCard
import ui.agencysearch.AgencySearchDirections
import ui.dialogs.InfoDialog
import ui.dialogs.InfoSheet
import ui.dialogs.LoginPromptSheet
import java.net.HttpURLConnection
import java.net.URL
import testing.StandIn
import java.net.URLEncoder

/**
 * The services tab, the agency search and the agency detail through MainActivity against the stand-in server, and
 * the outcomes of a registry reset.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesScreensTest {
    /**
     * Started fresh in setUp and stopped in tearDown; the reset tests call stopAnswering on it so
     * that the app's requests get no answer.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.startServer()
        installBrowser()
    }

    @After
    fun tearDown() {
        // The application started Koin; the next test's application starts it again.
        stopKoin()
        server.stop()
    }

    /**
     * Logged out, the app starts the login in the browser (AppAuth looks for one), so the device gets one.
     */
    private fun installBrowser() {
        val browser = "org.example.browser"
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = browser
            // The package info carries a signature entry alongside its application info.
            signatures = arrayOf(Signature("0102"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        // The query this resolve info answers: a browsable VIEW of an http URI with an empty host,
        // matched by action, category and scheme.
        val viewWeb = Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null))
        // Robolectric's package manager returns this ResolveInfo for matching intent queries, so a
        // lookup for a browser finds the package installed above.
        packageManager.addResolveInfoForIntent(viewWeb, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = browser
                name = "$browser.Browser"
                applicationInfo = ApplicationInfo().apply { packageName = browser }
            }
            // The filter declares both http and https, so https URLs match too.
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            }
        })
    }

    /** Turns the main looper until the condition holds: network answers arrive on other threads. */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        // A deadline of 30 seconds from now; past it the test fails with the given description
        // instead of hanging.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Runs every task posted to the main looper so far, including callbacks that
            // background answers posted.
            shadowOf(Looper.getMainLooper()).idle()
            // A short sleep gives the network threads time to post before the condition is checked
            // again.
            Thread.sleep(5)
        }
    }

    /** Starts the app and opens the services tab. */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // Runs what setup posted before the tab switch, so the navigation host is ready for it.
        shadowOf(Looper.getMainLooper()).idle()
        it.openTab(R.id.navigation_services)
    }

    private fun logIn() {
        // Sets the flag in the Preferences from the application's Koin context; the idle after it
        // lets observers update the views, which the logged-in checks in the tests rely on.
        GlobalContext.get().get<Preferences>().setLoggedIn(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The last fragment in the nav host's child manager is the one on top; the result is null
     * while the host has none.
     */
    private fun MainActivity.currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    private fun MainActivity.currentDestination(): Int? = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Opens the tab through the bottom navigation, as a user does. */
    private fun MainActivity.openTab(id: Int) {
        // Setting selectedItemId goes through the same item-selected path a tap would.
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.servicesView(): View {
        // The tab switch may still be in progress, so this waits until the services fragment is on
        // top and has its view.
        idleUntil("the services tab") { currentFragment() is ServicesFragment && currentFragment()?.view != null }
        return currentFragment()!!.requireView()
    }

    /**
     * Each card's clickable part is its inner root layout with this id, not the container itself.
     */
    private fun View.cardButton(id: Int): View = findViewById<View>(id).findViewById(R.id.service_panel_card_root_Cl)

    /**
     * Returns the search fragment's view right after pressing search; the results come later, so
     * callers wait on the list or on the next destination.
     */
    private fun MainActivity.searchAgencies(text: String): View {
        servicesView().cardButton(R.id.container_agency_search).performClick()
        idleUntil("the agency search") { currentFragment() is AgencySearchFragment && currentFragment()?.view != null }
        val view = currentFragment()!!.requireView()
        view.findViewById<EditText>(R.id.agency_search_search_Et).setText(text)
        view.findViewById<View>(R.id.agency_search_Btn).performClick()
        return view
    }

    private fun RecyclerView.rows(): List<View> {
        // Measuring at 1080 pixels wide and at most 4000 high, then laying out, makes the
        // RecyclerView create and bind its rows now, so the children read below exist.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        // Only rows that fit in the 4000 pixels become children; the lists in these tests have at
        // most two.
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the services tab shows its cards and hides change password and reset registry when logged out`() {
        val activity = launch()
        val view = activity.servicesView()

        // These six cards are shown even without a login.
        for (id in listOf(R.id.container_agency_search, R.id.container_apply_strike_pay, R.id.container_strike_pay_calculator,
                R.id.container_contact_editorial_dep, R.id.container_shift_plan, R.id.container_dictionary)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(id).visibility)
        }
        assertEquals("Geschäftsstelle finden", view.findViewById<View>(R.id.container_agency_search).text(R.id.service_panel_card_Tv))
        // A card declared without a title shows none.
        assertEquals("", ServicePanelCard(activity, Robolectric.buildAttributeSet().build()).text(R.id.service_panel_card_Tv))
        // The account cards stay hidden while logged out.
        for (id in listOf(R.id.container_change_password, R.id.container_reset_registry)) {
            assertEquals(View.GONE, view.findViewById<View>(id).visibility)
        }

        // The strike-pay application needs a login: logged out, the login prompt comes instead of the browser.
        view.cardButton(R.id.container_apply_strike_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt is added to the services fragment's child manager under the tag
        // LoginPromptSheet, not to the activity's manager.
        assertTrue(activity.currentFragment()!!.childFragmentManager.findFragmentByTag("LoginPromptSheet") is LoginPromptSheet)

        // A long press on the strike-pay calculator tells the Crashlytics state.
        view.cardButton(R.id.container_strike_pay_calculator).performLongClick()
        assertEquals("Crashlytics ist off", ShadowToast.getTextOfLatestToast())

        // Logged in, the account cards are shown, and the strike-pay application opens in the browser.
        logIn()
        // logIn's idle has already updated these views; their visibility must change without the
        // tab being reopened.
        for (id in listOf(R.id.container_personal_data, R.id.container_change_password, R.id.container_reset_registry)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(id).visibility)
        }
        view.cardButton(R.id.container_apply_strike_pay).performClick()
        // Drains every queued started intent, because more than one may be queued; the assertion
        // needs only one of them to match.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any {
            it.action == Intent.ACTION_VIEW && it.dataString == "https://www.member-app.example/member-app/short-url/streikgeld-beantragen"
        })

        // A contact page opens in the web view.
        view.cardButton(R.id.container_contact_editorial_dep).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The web view destination receives the relative path and the title as navigation
        // arguments.
        val page = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!
        assertEquals(R.id.webview, page.destination.id)
        assertEquals("/member-app/services/so-erreichst-du-unsere-redaktion", page.arguments?.getString("url"))
        assertEquals("Kontakt zur Redaktion", page.arguments?.getString("title"))
    }

    @Test
    fun `a search with several results lists them`() {
        val activity = launch()
        // "frank" matches two agencies on the server, so the app stays on the search screen with a
        // list.
        val view = activity.searchAgencies("frank")

        val recycler = view.findViewById<RecyclerView>(R.id.agency_search_recycler)
        // The adapter fills only after the answer arrives, so this waits for exactly two items.
        idleUntil("the result list") { recycler.adapter?.itemCount == 2 }
        val rows = recycler.rows()
        assertEquals(listOf("Frankfurt am Main", "Frankenthal (Pfalz)"), rows.map { it.text(R.id.agency_list_place_Tv) })
        assertEquals(listOf("60329", "67227"), rows.map { it.text(R.id.agency_list_zipcode_Tv) })
        assertEquals(listOf("Geschäftsstelle Frankfurt am Main", "Geschäftsstelle Frankenthal"), rows.map { it.text(R.id.agency_list_unit_Tv) })
        // With several results, no navigation happens.
        assertEquals(R.id.agencySearchFragment, activity.currentDestination())

        // A row leads to its agency's detail.
        rows[1].findViewById<View>(R.id.agency_list_root).performClick()
        idleUntil("the agency detail") { activity.currentFragment() is AgencyDetailFragment && activity.currentFragment()?.view != null }
        val detail = activity.currentFragment()!!.requireView()
        // rows[1] is Frankenthal, so the detail must show its zipcode and place.
        idleUntil("the address") { detail.text(R.id.agency_detail_zipcode_city_Tv) == "67227 Frankenthal (Pfalz)" }
    }

    @Test
    fun `a search with one result goes straight to the detail`() {
        val activity = launch()
        // "Salzgitter" yields a single agency, so the search navigates to the detail itself.
        activity.searchAgencies("Salzgitter")

        idleUntil("the agency detail") { activity.currentFragment() is AgencyDetailFragment && activity.currentFragment()?.view != null }
        val view = activity.currentFragment()!!.requireView()
        idleUntil("the address") { view.text(R.id.agency_detail_zipcode_city_Tv) == "38226 Salzgitter" }
        val extensions = view.findViewById<RecyclerView>(R.id.agency_detail_extension_recycler)
        // The branch offices load separately from the address, hence a second wait.
        idleUntil("the branch office") { extensions.adapter?.itemCount == 1 }
        assertEquals("Büro Peine", extensions.rows().single().text(R.id.agency_detail_extension_name_Tv))
    }

    @Test
    fun `the detail shows the address and the branch offices, its phone, website and e-mail open`() {
        val activity = launch()
        // Searching first puts the search screen on the back stack below the detail, where a row
        // tap would leave it.
        activity.searchAgencies("frank")
        // Navigates directly with agency id 1001 and two branch-office ids instead of tapping a
        // row.
        activity.findNavController(R.id.nav_host_fragment).navigate(AgencySearchDirections.actionToAgencyDetail("1001", arrayOf("50012", "50013")))

        idleUntil("the agency detail") { activity.currentFragment() is AgencyDetailFragment && activity.currentFragment()?.view != null }
        val view = activity.currentFragment()!!.requireView()
        // Waits for any street text, then checks every field at once.
        idleUntil("the address") { view.text(R.id.agency_detail_street_number_Tv).isNotEmpty() }
        assertEquals("Wilhelm-Leuschner-Straße 69-77", view.text(R.id.agency_detail_street_number_Tv))
        assertEquals("60329 Frankfurt am Main", view.text(R.id.agency_detail_zipcode_city_Tv))
        assertEquals("069 6693-0", view.text(R.id.agency_detail_telephone_Tv))
        assertEquals("069 6693-2000", view.text(R.id.agency_detail_fax_Tv))
        assertEquals("frankfurt@example.org", view.text(R.id.agency_detail_email_Tv))
        assertEquals("08:30 - 12:30", view.text(R.id.agency_detail_monday_Tv))
        assertEquals("13:30 - 16:30", view.text(R.id.agency_detail_monday_afternoon_Tv))
        // An opening time the agency lacks hides its view instead of showing it empty.
        assertEquals(View.GONE, view.findViewById<View>(R.id.agency_detail_wednesday_afternoon_Tv).visibility)

        // The phone number dials.
        view.findViewById<View>(R.id.agency_detail_telephone_Tv).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:069 6693-0", dial.dataString)
        // The website opens in the browser.
        view.findViewById<View>(R.id.agency_detail_website_Tv).performClick()
        assertEquals("https://www.union.example/frankfurt", shadowOf(activity).nextStartedActivity.dataString)
        // The e-mail address opens a mail to it.
        view.findViewById<View>(R.id.agency_detail_email_Tv).performClick()
        // The mail intent carries the address in its EXTRA_EMAIL array, not in its data.
        assertEquals(listOf("frankfurt@example.org"), shadowOf(activity).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())

        val extensions = view.findViewById<RecyclerView>(R.id.agency_detail_extension_recycler)
        idleUntil("both branch offices") { extensions.adapter?.itemCount == 2 }
        val rows = extensions.rows()
        // Compared as sets, since the two offices may load in either order.
        assertEquals(setOf("Büro Offenbach", "Büro Bad Homburg"), rows.map { it.text(R.id.agency_detail_extension_name_Tv) }.toSet())
        assertEquals(setOf("63065 Offenbach am Main", "61348 Bad Homburg vor der Höhe"), rows.map { it.text(R.id.agency_detail_extension_zipcode_city_Tv) }.toSet())
        // A row that showed Offenbach (no Monday morning) shows Bad Homburg's Monday morning when reused.
        val adapter = extensions.adapter as AgencyDetailAdapter
        val offenbach = rows.indexOfFirst { it.text(R.id.agency_detail_extension_name_Tv) == "Büro Offenbach" }
        // A fresh holder of view type 0 is bound first to Offenbach and then to the other index (1
        // - offenbach, for example 0 when Offenbach sits at 1), as a recycled row would be.
        val holder = adapter.createViewHolder(extensions, 0)
        adapter.bindViewHolder(holder, offenbach)
        adapter.bindViewHolder(holder, 1 - offenbach)
        // This passes only if binding sets the Monday view back to VISIBLE instead of keeping the
        // GONE left by Offenbach.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.agency_detail_extension_monday_Tv).visibility)
        // Navigation without an app for it does nothing, from a branch office's row and from the menu.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rows[0].findViewById<View>(R.id.ic_agency_detail_extension_navigation_Btn).performClick()
        shadowOf(activity).clickMenuItem(R.id.agency_detail_navigation)
        // Back on the detail from a later screen, each branch office is listed once.
        activity.findNavController(R.id.nav_host_fragment).navigate(NavigationActions.toWebview("/member-app/mehr/impressum", "", false, true))
        shadowOf(Looper.getMainLooper()).idle()
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        idleUntil("the agency detail again") { activity.currentFragment() is AgencyDetailFragment && activity.currentFragment()?.view != null }
        // The condition turns true only once two seconds have passed, so the looper keeps running
        // long enough for a second load to show up in the count.
        val end = System.currentTimeMillis() + 2000
        idleUntil("the branch offices loaded again") { System.currentTimeMillis() > end }
        assertEquals(2, activity.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.agency_detail_extension_recycler).adapter!!.itemCount)
    }

    /** Opens the services tab from another tab (as after the app's start), then confirms the reset in its sheet. */
    private fun MainActivity.confirmReset(beforeConfirming: () -> Unit = {}) {
        // Switching to another tab first and then back reopens the services fragment as it would
        // be after the app's start.
        openTab(R.id.navigation_more)
        openTab(R.id.navigation_services)
        val view = servicesView()
        // The reset card is shown only when logged in, so callers must call logIn first.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.container_reset_registry).visibility)
        view.cardButton(R.id.container_reset_registry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the card did not show the InfoSheet.
        val sheet = currentFragment()!!.childFragmentManager.findFragmentByTag("InfoSheet") as InfoSheet
        // Runs before the confirm click, so a test can prepare state such as paused frames.
        beforeConfirming()
        sheet.requireView().findViewById<View>(R.id.reset_Mb).performClick()
    }

    /**
     * Null while no InfoDialog is on the current fragment or its view is not yet created; the
     * tests wait on this becoming non-null.
     */
    private fun MainActivity.infoDialogMessage(): String? =
        (currentFragment()?.childFragmentManager?.findFragmentByTag("InfoDialog") as? InfoDialog)
            ?.view?.text(R.id.dialog_simple_message_Tv)

    /**
     * Counts emissions of a LiveData picked from the MainViewModel; observeForever needs no
     * lifecycle, and the returned function reads the count when it is called.
     */
    private fun MainActivity.events(events: MainViewModel.() -> androidx.lifecycle.LiveData<Any>): () -> Int {
        var count = 0
        ViewModelProvider(this)[MainViewModel::class.java].events().observeForever { count++ }
        return { count }
    }

    @Test
    fun `a reset that the server refuses shows the failure dialog`() {
        // Logged in locally before launch, so the reset card shows, but the app holds no token
        // from the server.
        logIn()
        val activity = launch()
        val failures = activity.events { resetRegistryFailure() }

        // Not logged in at the server: it answers 401.
        activity.confirmReset()
        idleUntil("the failure dialog") { activity.infoDialogMessage() != null }
        // The refused reset emits exactly one failure event.
        assertEquals(1, failures())
        assertEquals(activity.getString(R.string.fragment_services_reset_registry_failure_message), activity.infoDialogMessage())
    }

    @Test
    fun `a reset without an answer is a server error, shown by the registry reset overlay`() {
        logIn()
        val activity = launch()
        val serverErrors = activity.events { resetRegistryServerFailure() }
        // From here on, requests get no answer.
        server.stopAnswering()
        // Pausing the frames keeps the overlay from fading out at once.
        activity.confirmReset { ShadowChoreographer.setPaused(true) }
        idleUntil("the server error") { serverErrors() == 1 }
        // The overlay is still visible because the frames were paused before confirming.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reset_registry_success_screen).visibility)
        // This case shows no failure dialog.
        assertNull(activity.infoDialogMessage())
    }

    @Test
    fun `a reset that the server does logs in again`() {
        logIn()
        // Gives the app a real token from the server, so the reset request is accepted.
        standInLogin()
        val activity = launch()
        val authChanges = activity.events { authChangedEvents }
        // The app's start already asked for a new login; that one is not looked at here.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit

        activity.confirmReset()
        // A successful reset emits one auth change.
        idleUntil("the new login") { authChanges() == 1 }
        assertNull(activity.infoDialogMessage())
        // After the drain above, the next queued start is the new login through AppAuth's
        // AuthorizationManagementActivity.
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AuthorizationManagementActivity::class.java.name, login.component?.className)
    }

    /** Logs the member in at the stand-in's OpenID provider and keeps the answer in the login's state. */
    private fun standInLogin() {
        val base = server.baseUrl() + "/auth/realms/members/protocol/openid-connect"
        val redirect = "igm-push-app-auth://callback"
        fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
        // Calls the authorize endpoint with the member's credentials as query parameters, so the
        // server can answer with a redirect that carries the code.
        val authorize = URL("$base/auth?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=${enc(redirect)}&state=s&scope=openid" +
                "&login=${enc("mitglied@example.org")}&password=${enc("Mitglied1!")}").openConnection() as HttpURLConnection
        // Must be set before the connection is made, which getHeaderField below triggers;
        // otherwise the redirect would be followed and its Location lost.
        authorize.instanceFollowRedirects = false
        // Throws, and so fails the test, if the redirect carries no code.
        val code = Uri.parse(authorize.getHeaderField("Location")).getQueryParameter("code")!!
        val exchange = URL("$base/token").openConnection() as HttpURLConnection
        // doOutput makes HttpURLConnection send a POST with the form-encoded code exchange written
        // below.
        exchange.doOutput = true
        exchange.outputStream.use {
            it.write("grant_type=authorization_code&code=${enc(code)}&redirect_uri=${enc(redirect)}&client_id=YOUR_CLIENT_ID".toByteArray())
        }
        // Only the access token is kept from the JSON answer.
        val token = JSONObject(exchange.inputStream.bufferedReader().readText()).getString("access_token")

        // The requests are rebuilt with the same endpoints, client and redirect, because AppAuth's
        // response builders need the request each one answers.
        val config = AuthorizationServiceConfiguration(Uri.parse("$base/auth"), Uri.parse("$base/token"))
        val authRequest = AuthorizationRequest.Builder(config, "YOUR_CLIENT_ID", "code", Uri.parse(redirect)).setScope("openid").build()
        val tokenRequest = TokenRequest.Builder(config, "YOUR_CLIENT_ID").setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
            .setAuthorizationCode(code).setRedirectUri(Uri.parse(redirect)).build()
        val authState = GlobalContext.get().get<AuthRepository>()
        // The authorization response is recorded first and the token response after it, as in a
        // real login; the null arguments mean no error.
        authState.update(AuthorizationResponse.Builder(authRequest).setAuthorizationCode(code).build(), null)
        authState.update(TokenResponse.Builder(tokenRequest).setAccessToken(token).setTokenType("Bearer").build(), null)
    }
}
