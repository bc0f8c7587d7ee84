package com.cytafen.pushapp.ui.services

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import changepassword.PasswordChangedSuccessDialog
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.cytafen.pushapp.ui.services.change_password.ChangePasswordFragment
import net.openid.appauth.AuthorizationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import ui.dialogs.InfoDialog
import java.time.Duration

/**
 * The account screens reached from the services tab after a login at the stand-in: each changes the stand-in's
 * account as it says.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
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

    /** Answers the login the app offers at its start, as the browser would; the app then opens the services tab. */
    private fun startLoggedIn(login: String = StandIn.MEMBER, password: String = StandIn.MEMBER_PASSWORD): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val browser = shadowOf(activity)
        StandIn.waitFor { browser.peekNextStartedActivityForResult() != null }
        val started = browser.nextStartedActivityForResult
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        browser.receiveResult(started.intent, Activity.RESULT_OK, StandIn.browserLogin(request, login, password).toIntent())
        StandIn.waitFor { activity.current() is ServicesFragment && activity.current()?.view != null }
        return activity
    }

    private fun MainActivity.current(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Clicks the services card and waits for its screen. */
    private fun MainActivity.openCard(card: Int, screen: (Fragment?) -> Boolean): View {
        current()!!.requireView().findViewById<View>(card).findViewById<View>(R.id.service_panel_card_root_Cl).performClick()
        StandIn.waitFor { screen(current()) && current()?.view != null }
        return current()!!.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.infoDialog(): InfoDialog? = current()?.childFragmentManager?.findFragmentByTag("InfoDialog") as? InfoDialog

    @Test
    fun `change password refuses an empty and a wrong current password, then takes the new one and logs in again`() {
        val activity = startLoggedIn()
        val view = activity.openCard(R.id.container_change_password) { it is ChangePasswordFragment }
        fun submit(current: String, new: String) {
            view.type(R.id.current_password_Et, current)
            view.type(R.id.new_password_Et, new)
            view.type(R.id.new_password_repeat_Et, new)
            view.findViewById<View>(R.id.save_Btn).performClick()
        }

        submit("", "Neu-Pass1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.current_password_error_Tv).visibility)
        assertEquals(activity.getString(R.string.fragment_change_password_error_current_password_blank), view.text(R.id.current_password_error_Tv))
        assertEquals(View.GONE, view.findViewById<View>(R.id.new_password_error_Tv).visibility)

        submit("Falsch1!", "Neu-Pass1")
        StandIn.waitFor { activity.infoDialog()?.view != null }
        assertEquals(activity.getString(R.string.fragment_change_password_failure_message),
            activity.infoDialog()!!.requireView().text(R.id.dialog_simple_message_Tv))
        activity.infoDialog()!!.requireView().findViewById<View>(R.id.dialog_simple_button_Mb).performClick()

        val browser = shadowOf(activity)
        while (browser.nextStartedActivityForResult != null) Unit
        submit(StandIn.MEMBER_PASSWORD, "Neu-Pass1")
        StandIn.waitFor { activity.current()?.childFragmentManager?.findFragmentByTag("PasswordChangedSuccessDialog") != null }
        // The success dialog closes itself after two seconds, goes back to the services tab and logs in again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        StandIn.waitFor { activity.current() is ServicesFragment && browser.peekNextStartedActivityForResult() != null }
        val request = AuthorizationRequest.jsonDeserialize(browser.nextStartedActivityForResult.intent.getStringExtra("authRequest")!!)
        assertNotNull(StandIn.browserLogin(request, StandIn.MEMBER, "Neu-Pass1").authorizationCode)
        assertEquals(R.id.navigation_services, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
