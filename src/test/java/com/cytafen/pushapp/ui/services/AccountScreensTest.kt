package com.cytafen.pushapp.ui.services

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.personaldata.PersonalDataViewModel
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import com.cytafen.pushapp.ui.services.change_password.ChangePasswordFragment
import com.cytafen.pushapp.ui.services.personaldata.PersonalDataFragment
import com.cytafen.pushapp.ui.services.personaldata.addaddress.AddPersonalAddressDataFragment
import com.cytafen.pushapp.ui.services.personaldata.addcontact.AddContactDataFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import net.openid.appauth.AuthorizationRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.TokenStore
import testing.StandIn

/**
 * The account screens, reached from the services tab after a login at the stand-in: each changes the stand-in's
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
        // The login is answered before anything else, because the app starts it on its own at
        // launch.
        activity.answerLogin(login, password)
        activity.await<ServicesFragment>()
        return activity
    }

    private fun MainActivity.answerLogin(login: String, password: String): String? {
        val browser = shadowOf(this)
        StandIn.waitFor { browser.peekNextStartedActivityForResult() != null }
        val started = browser.nextStartedActivityForResult
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val answer = StandIn.browserLogin(request, login, password)
        browser.receiveResult(started.intent, Activity.RESULT_OK, answer.toIntent())
        return answer.authorizationCode
    }

    /**
     * The nav host's child fragment manager holds the destinations. Its last fragment is the
     * screen shown now, or null before any is added.
     */
    private fun MainActivity.current(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    private inline fun <reified T : Fragment> MainActivity.await(): View {
        // Both checks are needed, because a fragment of the right type exists before its view has
        // been created.
        StandIn.waitFor { current() is T && current()?.view != null }
        return current()!!.requireView()
    }

    /** The open dialog's view, once it is there. */
    private fun MainActivity.dialog(tag: String): View {
        // Dialogs are shown from the current screen, so they are looked up in its child fragment
        // manager. The wait covers the time until the dialog's view is inflated.
        StandIn.waitFor { current()?.childFragmentManager?.findFragmentByTag(tag)?.view != null }
        return current()!!.childFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Each service card is reached by its container id. The click goes to the panel root view
     * inside that container.
     */
    private fun MainActivity.card(card: Int) =
        current()!!.requireView().findViewById<View>(card).click(R.id.service_panel_card_root_Cl)

    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Sets the text and then sends IME_ACTION_DONE, as the keyboard's done key would. The tests
     * rely on that action, not on typing alone, to submit a value.
     */
    private fun View.done(id: Int, text: String) = findViewById<EditText>(id).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** The account as the stand-in holds it now, asked for with the app's own token. */
    private fun account(): JSONObject {
        val call = URL(server.baseUrl() + "/api/account/personal-data").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<TokenStore>().getToken())
        return JSONObject(call.inputStream.bufferedReader().readText())
    }

    /**
     * Maps each contact's medium to its address. If two contacts share a medium, associate keeps
     * the later one.
     */
    private fun contacts(): Map<String, String> = account().getJSONArray("communicationDataList").let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.associate { it.getString("medium") to it.getString("address") }
    }

    /**
     * Only the first postal address is read. If the list is empty, getJSONObject(0) throws.
     */
    private fun address(): JSONObject = account().getJSONArray("postalAddressDataList").getJSONObject(0)

    private fun MainActivity.personalData(): View {
        card(R.id.container_personal_data)
        val view = await<PersonalDataFragment>()
        // The progress bar hides once the personal data has loaded. Reading fields before that
        // could find empty views.
        StandIn.waitFor { !view.shown(R.id.personal_data_progress_Pb) }
        return view
    }

    private fun RecyclerView.rows(): List<View> {
        // RecyclerView adds its row views during layout. Measuring it 1080 wide and at most 4000
        // high, then laying it out, makes sure the rows are there to be read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun `change password refuses an empty and a wrong current password, then takes the new one and logs in again`() {
        val activity = startLoggedIn()
        activity.card(R.id.container_change_password)
        val view = activity.await<ChangePasswordFragment>()
        fun submit(current: String, new: String) {
            view.type(R.id.current_password_Et, current)
            view.type(R.id.new_password_Et, new)
            view.type(R.id.new_password_repeat_Et, new)
            view.click(R.id.save_Btn)
        }

        submit("", "Neu-Pass1")
        // A blank current password is refused on the screen itself, so idling the main looper is
        // enough before reading the error.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.fragment_change_password_error_current_password_blank), view.text(R.id.current_password_error_Tv))
        // Only the current-password error shows; the two new-password errors stay hidden.
        assertEquals(listOf(true, false, false), listOf(R.id.current_password_error_Tv, R.id.new_password_error_Tv, R.id.new_password_repeat_error_Tv).map { view.shown(it) })

        submit("Falsch1!", "Neu-Pass1")
        val failure = activity.dialog("InfoDialog")
        assertEquals(activity.getString(R.string.fragment_change_password_failure_message), failure.text(R.id.dialog_simple_message_Tv))
        failure.click(R.id.dialog_simple_button_Mb)

        // Takes and drops every browser start still queued, so the next answerLogin finds the
        // login the app starts after the change, not an older one.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
        submit(StandIn.MEMBER_PASSWORD, "Neu-Pass1")
        activity.dialog("PasswordChangedSuccessDialog")
        // The success dialog closes itself after two seconds, goes back to the services tab and logs in again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.await<ServicesFragment>()
        assertNotNull(activity.answerLogin(StandIn.MEMBER, "Neu-Pass1"))
    }

    @Test
    fun `personal data of a member - login email, contacts and address change at the stand-in`() {
        val activity = startLoggedIn()
        val view = activity.personalData()
        assertEquals(listOf("Maria", "0123456789", StandIn.MEMBER, "Kaiserstraße"), listOf(R.id.personal_data_surname_value_Tv,
            R.id.personal_data_member_data_number_value_Tv, R.id.personal_data_email_Et, R.id.address_data_address_street_value_Et).map { view.text(it) })
        assertFalse(view.shown(R.id.personal_data_part_interested_Incl))
        val list = view.findViewById<RecyclerView>(R.id.personal_data_contact_Rv)
        // Rows come in this order, and the edits below rely on it by index: row 1 is the private
        // mobile, row 2 the business phone.
        assertEquals(listOf("E-Mail privat", "Mobil privat", "Telefon dienstlich"), list.rows().map { it.text(R.id.contact_data_title_Tv) })

        // A login email the server refuses is not taken.
        view.done(R.id.personal_data_email_Et, "keine-adresse")
        // The refusal comes back as an InfoDialog with the update-email failure message, and it
        // must be closed before the next try.
        val refused = activity.dialog("InfoDialog")
        assertEquals(activity.getString(R.string.dialog_update_email_failed_message), refused.text(R.id.dialog_simple_message_Tv))
        refused.click(R.id.dialog_simple_button_Mb)
        view.done(R.id.personal_data_email_Et, "maria@example.org")
        StandIn.waitFor { view.shown(R.id.personal_data_email_updated_successfully_Iv) }
        assertEquals("maria@example.org", account().getString("loginName"))

        // A contact's value is changed in its row, another contact is deleted.
        list.rows()[1].click(R.id.contact_data_edit_Iv)
        list.rows()[1].done(R.id.contact_data_value_Et, "0171 7654321")
        StandIn.waitFor { contacts()["Mobil privat"] == "0171 7654321" }
        list.rows()[2].click(R.id.contact_data_delete_Iv)
        activity.dialog("ConfirmDialogFragment").click(R.id.dialog_two_positive_button_Mb)
        StandIn.waitFor { list.adapter?.itemCount == 2 }
        assertFalse(contacts().containsKey("Telefon dienstlich"))

        // The street is changed in place.
        view.click(R.id.address_data_address_street_edit_Iv)
        view.done(R.id.address_data_address_street_value_Et, "Gutleutstraße")
        StandIn.waitFor { address().getString("street") == "Gutleutstraße" }
    }

    @Test
    fun `each address edit keeps the ones before, at the stand-in and on screen`() {
        val activity = startLoggedIn()
        val view = activity.personalData()
        view.click(R.id.address_data_address_house_number_edit_Iv)
        view.done(R.id.address_data_address_house_number_value_Et, "9")
        // the user goes on once the screen has its saved address back
        val model = ViewModelProvider(activity.current()!!)[PersonalDataViewModel::class.java]
        // Waiting until the model's address holds "9" makes the next edit start from the saved
        // address. The houseNumber check below then shows the second save kept the first.
        StandIn.waitFor { model.getAccountPersonalDataLive().value?.postalAddressDataList?.first()?.houseNumber == "9" }
        view.click(R.id.address_data_additional_info_edit_Iv)
        view.done(R.id.address_data_additional_info_value_Et, "bei Schmidt")
        StandIn.waitFor { address().optString("co") == "bei Schmidt" }
        assertEquals("9", address().getString("houseNumber"))

        // Going back and reopening the screen shows whatever it loads then, so both edits must
        // still be there.
        activity.onBackPressed()
        activity.await<ServicesFragment>()
        val reopened = activity.personalData()
        assertEquals(listOf("9", "bei Schmidt"), listOf(R.id.address_data_address_house_number_value_Et,
            R.id.address_data_additional_info_value_Et).map { reopened.text(it) })
    }

    @Test
    fun `add contact refuses an empty value, then saves the new contact`() {
        val activity = startLoggedIn()
        activity.personalData().click(R.id.personal_data_add_contact_data_Btn)
        val view = activity.await<AddContactDataFragment>()
        // Item 1 of the type selector is the business email, as the label checked below shows.
        view.findViewById<Spinner>(R.id.add_contact_data_type_selector_Sp).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.fragment_add_contact_data_email_buisness), view.text(R.id.add_contact_data_type_Tv))

        // Nothing has been typed yet, so saving is refused with a snackbar.
        view.click(R.id.add_contact_data_save_Btn)
        // the snackbar waits while one from before (such as a first tab message) slides out, in 250 ms of the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(activity.getString(R.string.fragment_add_contact_data_wrong_input_message),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        view.type(R.id.add_contact_data_value_Et, "maria@firma.example")
        view.click(R.id.add_contact_data_save_Btn)
        val success = activity.dialog("InfoDialog")
        assertEquals(activity.getString(R.string.fragment_add_contact_data_dialog_title_email), success.text(R.id.dialog_simple_title_Tv))
        assertEquals("maria@firma.example", contacts()["E-Mail dienstlich"])
        success.click(R.id.dialog_simple_button_Mb)
        activity.await<PersonalDataFragment>()
    }

    @Test
    fun `an interested user adds an address from the server's lookup and deletes it again`() {
        // An interested user, not a member, has no address yet. The screen therefore shows the
        // interested part and a button to submit an address.
        val activity = startLoggedIn("interessent@example.org", "Interessent1!")
        activity.personalData().run {
            assertEquals(listOf(true, false), listOf(R.id.personal_data_part_interested_Incl, R.id.personal_data_part_member_data_Incl).map { shown(it) })
            click(R.id.personal_data_no_address_available_submit_address_data_Btn)
        }
        val form = activity.await<AddPersonalAddressDataFragment>()
        // Choosing the second country makes the form show its address fields, and the wait covers
        // that.
        form.findViewById<Spinner>(R.id.add_personal_address_data_country_selector_Sp).setSelection(1)
        StandIn.waitFor { form.shown(R.id.address_input_fields_Ll) }
        // Types the start of a value, waits for suggestions to fill the adapter, and fires the
        // item click for the given suggestion as a tap would. first throws if that suggestion is
        // not offered.
        fun pick(id: Int, typed: String, suggestion: String) = form.findViewById<AutoCompleteTextView>(id).run {
            setText(typed)
            StandIn.waitFor { (adapter?.count ?: 0) > 0 }
            onItemClickListener.onItemClick(null, null, (0 until adapter.count).first { adapter.getItem(it) == suggestion }, 0)
        }
        // Picking "60329 Frankfurt am Main" gives the address both its zip code and its city, as
        // the saved values below show.
        pick(R.id.add_personal_address_data_zip_code_value_Et, "6032", "60329 Frankfurt am Main")
        pick(R.id.add_personal_address_data_street_value_Et, "Kais", "Kaiserstraße")
        pick(R.id.add_personal_address_data_house_number_value_Et, "5", "5a")
        form.type(R.id.add_personal_address_data_additional_info_value_Et, "bei Muster")
        form.click(R.id.add_personal_address_data_save_Btn)
        val success = activity.dialog("InfoDialog")
        val added = address()
        assertEquals(listOf("DE", "60329", "Frankfurt am Main", "Kaiserstraße", "5a", "bei Muster"),
            listOf("country", "zipCode", "city", "street", "houseNumber", "co").map { added.getString(it) })

        // Back on the personal data, the new address can be deleted.
        success.click(R.id.dialog_simple_button_Mb)
        val view = activity.await<PersonalDataFragment>()
        StandIn.waitFor { view.text(R.id.address_data_address_street_value_Et) == "Kaiserstraße" }
        view.click(R.id.address_data_info_delete_Iv)
        activity.dialog("ConfirmDialogFragment").click(R.id.dialog_two_positive_button_Mb)
        StandIn.waitFor { view.shown(R.id.personal_data_no_address_available_Incl) && !view.shown(R.id.personal_data_part_address_info_Incl) }
        assertTrue(address().isNull("id"))
    }
}
