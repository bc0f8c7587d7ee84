package com.cytafen.pushapp.ui.more

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import app.preferences.Preferences
import auth.AuthRepository
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.openid.appauth.AuthorizationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/**
 * Login from the More tab through the stand-in's login page (the test plays the browser), then logout through
 * the confirmation dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LoginLogoutTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.startServer()
        StandIn.installBrowser()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `login and logout from the More tab`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        // Taken once from Koin and polled in the waits below, so it reflects each change that the
        // login and the logout make.
        val loggedIn = koin.get<Preferences>().loggedIn()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        StandIn.waitFor { activity.findViewById<Button>(R.id.fragment_more_login_logout_Mb) != null }
        // Looked up anew on each call, so later checks see whichever login/logout button the More
        // screen holds at that moment.
        val button = { activity.findViewById<Button>(R.id.fragment_more_login_logout_Mb) }
        val browser = shadowOf(activity)
        while (browser.nextStartedActivityForResult != null) Unit // the login offered at start is left open

        button().performClick()
        // The browser start follows the click asynchronously. Peeking waits without taking the
        // entry, and the next line takes it.
        StandIn.waitFor { browser.peekNextStartedActivityForResult() != null }
        val started = browser.nextStartedActivityForResult
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        // receiveResult delivers the login answer to the activity as if the browser had returned
        // with RESULT_OK.
        browser.receiveResult(started.intent, Activity.RESULT_OK, StandIn.browserLogin(request).toIntent())

        StandIn.waitFor { loggedIn.value == true }
        // After a successful login the app moves to the services tab by itself, so the test has to
        // select More again before logging out.
        StandIn.waitFor { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.navigation_services }
        assertEquals(StandIn.MEMBER, koin.get<AuthRepository>().authState.parsedIdToken?.additionalClaims?.get("email"))

        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        StandIn.waitFor { button()?.text == activity.getString(R.string.fragment_more_logout) }
        button().performClick()
        // Logout asks for confirmation first. Its dialog sits in the activity's own fragment
        // manager under this tag.
        StandIn.waitFor { activity.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as DialogFragment
        dialog.requireView().findViewById<Button>(R.id.dialog_two_positive_button_Mb).performClick()

        StandIn.waitFor { loggedIn.value == false }
        assertFalse(koin.get<AuthRepository>().authState.isAuthorized)
        // After logout the user stays on the More screen, and its button goes back to the login
        // text.
        StandIn.waitFor { button().text == activity.getString(R.string.fragment_more_login) }
    }
}
