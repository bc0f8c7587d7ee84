/*
 * Shows and edits the user's account personal data. On view creation it wires observers, click
 * handlers and editor actions, then asks the view model to load the data and the user role. Loaded
 * data comes back through LiveData observers that fill the name, bank, member, contact and address
 * sections and switch their empty-state panels. The role decides which sections and which
 * description link appear. In-place edits go to the view model, which answers with loading flags,
 * checkmark states and result signals. The contact adapter is built when the role arrives and
 * reads the loaded data, so the data must already be set by then.
 */
package com.cytafen.pushapp.ui.services.personaldata

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.AccountPersonalDataDto
import com.cytafen.pushapp.data_types.ContactType
import app.ui.binding.FragmentPersonalDataBinding
import dialogs.ConfirmDialogFragment
import ui.dialogs.InfoDialog
import personaldata.ContactAdapter
import personaldata.PersonalDataNavigation
import app.personaldata.PersonalDataViewModel
import app.services.ServicesNavigation
import app.ui.fromHtml
import app.ui.hideKeyboard
import app.ui.requireValue
import app.ui.doOnActionDone as setOnDoneAction
import app.ui.showKeyboard
import app.ui.showSnackbar as showMessage
import app.user.UserInfoDto
import app.utils.viewBinding

class PersonalDataFragment : Fragment(R.layout.fragment_personal_data) {

    /**
     * Resolved from the fragment's view by the viewBinding delegate, so it is read only from
     * callbacks that run after the view exists.
     */
    private val binding by viewBinding(FragmentPersonalDataBinding::bind)

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes for as long as
     * the fragment stays.
     */
    private val viewModel: PersonalDataViewModel by viewModels()

    /**
     * Created in updateForUserType on each role emission; the contact checkmark observer calls it,
     * so that signal must not come before the first role.
     */
    private lateinit var contactAdapter: ContactAdapter

    /**
     * One instance belongs to the fragment and is reattached each time populateSpinner runs, so
     * its flag carries over when the spinner is repopulated.
     */
    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // The spinner reports a selection when it is first populated; that one is skipped
        private var isInitialItemSelection = false

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The first callback after the listener is attached is skipped, and the flag is never
            // reset. A later selection is forwarded to the view model as a country position unless
            // it is the one that the view model set (setSelection in code).
            if (isInitialItemSelection && position != viewModel.getSelectedCountryPosition().value) {
                // Example: the view model holds position 3 and calls setSelection(3), so the
                // callback with 3 is ignored; the user picking 5 calls updateAddressCountry(5).
                viewModel.updateAddressCountry(position)
            } else {
                isInitialItemSelection = true
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Nothing to do here
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the load on the last line, so the loading flag and the
        // results reach the views.
        observeViewModel()
        setupClickListeners()
        setupInterestedMessage()
        setupAddressEditing()
        // Starts the load; its results arrive through the observers registered in
        // observeViewModel.
        viewModel.loadAccountPersonalDataAndUserRole()
    }

    // region click listeners
    private fun setupClickListeners() {
        // The pencil only unlocks the field; the new address is sent from the done action set up
        // in setupEmailEditing.
        binding.emailEditModeIv.setOnClickListener {
            binding.emailEt.enableEditing()
        }
        // The list's add button and the empty-state button both lead to the same add-contact
        // destination.
        binding.partContactInfo.addContactButton.setOnClickListener {
            findNavController().navigate(PersonalDataNavigation.addContactAction())
        }
        binding.noContactAvailable.addContactDataButton.setOnClickListener {
            findNavController().navigate(PersonalDataNavigation.addContactAction())
        }
        // Shown only when no postal address is stored; it opens the address screen instead of
        // inline editing.
        binding.noAddressAvailable.submitAddressButton.setOnClickListener {
            findNavController().navigate(PersonalDataNavigation.addressAction())
        }
        // Each pencil unlocks its field; the matching done action in setupAddressEditing sends the
        // value and locks the field again.
        binding.partAddressInfo.streetEditIcon.setOnClickListener {
            binding.partAddressInfo.streetEt.enableEditing()
        }
        binding.partAddressInfo.houseNumberEditIcon.setOnClickListener {
            binding.partAddressInfo.houseNumberEt.enableEditing()
        }
        binding.partAddressInfo.cityEditIcon.setOnClickListener {
            binding.partAddressInfo.cityEt.enableEditing()
        }
        binding.partAddressInfo.zipCodeEditIcon.setOnClickListener {
            binding.partAddressInfo.zipCodeEt.enableEditing()
        }
        binding.partAddressInfo.additionalInfoEditIcon.setOnClickListener {
            binding.partAddressInfo.additionalInfoEt.enableEditing()
        }
        // Targets the first postal address, the only one this screen shows; nothing happens when
        // that entry has no id.
        binding.partAddressInfo.deleteIcon.setOnClickListener {
            viewModel.getAccountPersonalDataLive().requireValue.postalAddressDataList.first().id?.let {
                confirmDeleteAddress(
                    it
                )
            }
        }
    }
    // endregion click listeners

    private fun observeViewModel() {
        // The progress bar and the content take turns while loading.
        viewModel.getLoadingDataLive().observe(viewLifecycleOwner) { setProgressVisible(it) }
        viewModel.getAccountPersonalDataLive().observe(viewLifecycleOwner) { bindPersonalData(it) }
        viewModel.getLoginNameData().observe(viewLifecycleOwner) {
            binding.emailEt.setText(it)
        }
        viewModel.getUserRoleData().observe(viewLifecycleOwner) { updateForUserType(it) }
        viewModel.getLoadPersonalDataFailedSignal().observe(viewLifecycleOwner) { showLoadFailedDialog() }
        viewModel.getLoginEmailLoading().observe(viewLifecycleOwner) {
            setEmailLoading(it)
        }
        // A successful email update starts a view model timer; the checkmark state then arrives
        // through getUpdateSuccessCheckmarkData.
        viewModel.getLoginEmailUpdatedSignal().observe(viewLifecycleOwner) {
            viewModel.startShowEmailGreenSuccessIconsTimer()
        }
        viewModel.getLoginEmailUpdateErrorSignal().observe(viewLifecycleOwner) {
            showErrorDialog(
                R.string.dialog_update_email_failed_message
            )
        }
        viewModel.getEmailUpdateFailedSignal().observe(viewLifecycleOwner) { showEmailUpdateFailed() }
        viewModel.getUpdateSuccessCheckmarkData().observe(viewLifecycleOwner) {
            setEmailUpdatedIndicator(it)
        }
        // Success signals show a snackbar, failure signals an info dialog with their own message.
        viewModel.getContactDeletedSignal().observe(viewLifecycleOwner) {
            showMessage(
                R.string.personal_data_delete_contact_success_message
            )
        }
        viewModel.getContactDeleteFailedSignal().observe(viewLifecycleOwner) {
            showErrorDialog(
                R.string.personal_data_delete_contact_fail_message
            )
        }
        // Relies on contactAdapter, which updateForUserType has already created.
        viewModel.getContactCheckmarkSignal().observe(viewLifecycleOwner) {
            contactAdapter.showCheckmark(it)
        }
        viewModel.getContactEditResultData().observe(viewLifecycleOwner) {
            showErrorDialog(
                R.string.personal_data_update_contact_fail_message
            )
        }
        // Each country list rebuilds the spinner adapter; the selected-position observer below
        // then picks the stored country.
        viewModel.getCountryNames().observe(viewLifecycleOwner) {
            populateSpinner(it)
        }
        // setSelection fires itemSelectedListener, whose check against this same position keeps
        // the change from going back to the view model as an update.
        viewModel.getSelectedCountryPosition().observe(viewLifecycleOwner) {
            binding.partAddressInfo.countrySpinner.setSelection(it)
        }
        // Each address field's checkmark state swaps its pencil icon for a green check and back.
        viewModel.getStreetCheckmarkData().observe(
            viewLifecycleOwner
        ) {
            setCheckmarkIcon(it, binding.partAddressInfo.streetEditIcon)
        }
        viewModel.getHouseNumberCheckmarkData().observe(
            viewLifecycleOwner
        ) {
            setCheckmarkIcon(it, binding.partAddressInfo.houseNumberEditIcon)
        }
        viewModel.getCityCheckmarkData().observe(
            viewLifecycleOwner
        ) {
            setCheckmarkIcon(it, binding.partAddressInfo.cityEditIcon)
        }
        viewModel.getZipCodeCheckmarkData().observe(
            viewLifecycleOwner
        ) {
            setCheckmarkIcon(it, binding.partAddressInfo.zipCodeEditIcon)
        }
        viewModel.getCoCheckmarkData().observe(viewLifecycleOwner) {
            setCheckmarkIcon(it, binding.partAddressInfo.additionalInfoEditIcon)
        }
        viewModel.getPostalAddressDeletedSignal().observe(viewLifecycleOwner) {
            showMessage(
                R.string.personal_data_delete_address_success_message
            )
        }
        viewModel.getPostalAddressDeleteFailedSignal().observe(viewLifecycleOwner) {
            showErrorDialog(
                R.string.personal_data_delete_address_fail_message
            )
        }
        viewModel.getPostalAddressUpdatedSignal().observe(viewLifecycleOwner) {
            showErrorDialog(
                R.string.personal_data_update_address_fail_message
            )
        }
    }

    /**
     * Both branches set a description string and then turn a fixed character range of it into a
     * link; setClickableLink leaves the text plain if the range does not fit.
     */
    private fun updateForUserType(userRole: UserInfoDto.MembershipType) {
        if (userRole == UserInfoDto.MembershipType.MEMBER) {
            binding.descriptionTv.setText(R.string.fragment_personal_data_description_message_member)
            // Members get a link to the membership screen.
            binding.descriptionTv.setClickableLink(136, 151) {
                findNavController().navigate(PersonalDataNavigation.membershipAction())
            }
        } else {
            binding.descriptionTv.setText(R.string.fragment_personal_data_description_message_interested)
            // Other roles get a link to the editorial contact page.
            binding.descriptionTv.setClickableLink(134, 151) {
                openEditorialDepartment()
            }
        }
        // The member data and bank sections show only for MEMBER; the interested section and the
        // address delete icon show only for INTERESTED. Any other role hides all four.
        binding.partMemberData.root.isVisible = userRole == UserInfoDto.MembershipType.MEMBER
        binding.partBankInfo.root.isVisible = userRole == UserInfoDto.MembershipType.MEMBER
        binding.partInterested.root.isVisible = userRole == UserInfoDto.MembershipType.INTERESTED
        binding.partAddressInfo.deleteIcon.isVisible =
            userRole == UserInfoDto.MembershipType.INTERESTED
        // Built from the contact list loaded at that moment, with callbacks for editing and
        // deleting a contact.
        contactAdapter = ContactAdapter(
            buildContactList(viewModel.getAccountPersonalDataLive().requireValue.communicationDataList),
            ::onUpdateContactValue,
            ::onDeleteContact
        )
        binding.partContactInfo.contactList.adapter = contactAdapter
    }

    private fun setupEmailEditing() {
        // The done action gets the field text. Blank input shows the failure dialog instead of
        // calling the view model, and the keyboard is hidden in both cases.
        binding.emailEt.setOnDoneAction {
            if (it.isNotBlank()) {
                viewModel.updateLoginEmail(binding.emailEt.text.toString())
            } else {
                showErrorDialog(R.string.dialog_update_email_failed_message)
            }
            hideKeyboard()
        }
    }

    //    region setup address editing
    private fun populateSpinner(dataset: List<String>) {
        // A new ArrayAdapter is made for each emitted list, which replaces the spinner's items.
        val adapter = ArrayAdapter(requireContext(), R.layout.list_item_spinner_dropdown, dataset)
        binding.partAddressInfo.countrySpinner
        binding.partAddressInfo.countrySpinner.adapter = adapter
        binding.partAddressInfo.countrySpinner.onItemSelectedListener = itemSelectedListener
    }

    /**
     * Also sets up the email editor, so all in-place editors are wired in one call from
     * onViewCreated.
     */
    private fun setupAddressEditing() {
        setupEmailEditing()
        // Every address field follows one pattern: blank input sends no update, and the field is
        // disabled again either way, ending the edit its pencil started.
        binding.partAddressInfo.streetEt.setOnDoneAction {
            if (it.isNotBlank()) {
                viewModel.updateAddressStreet(it)
            }
            binding.partAddressInfo.streetEt.isEnabled = false
        }
        binding.partAddressInfo.houseNumberEt.setOnDoneAction {
            if (it.isNotBlank()) {
                viewModel.updateAddressHouseNumber(it)
            }
            binding.partAddressInfo.houseNumberEt.isEnabled = false
        }
        binding.partAddressInfo.cityEt.setOnDoneAction {
            if (it.isNotBlank()) {
                viewModel.updateAddressCity(it)
            }
            binding.partAddressInfo.cityEt.isEnabled = false
        }
        binding.partAddressInfo.zipCodeEt.setOnDoneAction {
            if (it.isNotBlank()) {
                viewModel.updateAddressZipCode(it)
            }
            binding.partAddressInfo.zipCodeEt.isEnabled = false
        }
        binding.partAddressInfo.additionalInfoEt.setOnDoneAction {
            if (it.isNotBlank()) {
                viewModel.updateAddressCo(it)
            }
            binding.partAddressInfo.additionalInfoEt.isEnabled = false
        }
    }
//    endregion setup address editing

    private fun setupInterestedMessage() {
        // The text is set first because setClickableLink measures its range against the current
        // text.
        binding.partInterested.interestedMessageTv.setText(R.string.fragment_personal_data_interested_message)
        // Characters 69 up to 94 (end exclusive) become a link that opens the editorial contact
        // web view as internal.
        binding.partInterested.interestedMessageTv.setClickableLink(69, 94) {
            findNavController().navigate(
                PersonalDataNavigation.webViewAction(
                    url = "/sample-app/services/so-erreichst-du-unsere-redaktion",
                    navigationTitle = getString(R.string.fragment_services_contact),
                    isInternal = true,
                )
            )
        }
    }

    /**
     * Runs on every personal data emission. It refreshes the text fields, chooses between the
     * contact list and its empty-state panel, and shows the first postal address.
     */
    private fun bindPersonalData(data: AccountPersonalDataDto) {
        // The salutation stays unchanged when no gender text resource is given.
        data.genderAsTextRes?.let { binding.salutationValueTv.setText(it) }
        binding.surnameValueTv.text = data.firstName
        binding.lastnameValueTv.text = data.lastName
        binding.partBankInfo.bankDataValue.setText(data.bankData.iban)
        binding.partMemberData.memberDataNumberValueTv.text = data.memberId

        binding.partContactInfo.root.isVisible = data.communicationDataList.isNotEmpty()
        binding.noContactAvailable.root.isVisible = data.communicationDataList.isEmpty()

        // Only the first address entry is used, so the list must hold at least one; an entry with
        // a null id is treated as no stored address.
        showPostalAddress(data.postalAddressDataList.first())
        if (data.postalAddressDataList.first().id != null) {
            // The country goes to the view model, which emits the spinner position observed in
            // observeViewModel.
            viewModel.setSelectedCountryPosition(data.postalAddressDataList.first().country)
        }
    }

    /**
     * Pairs each contact, in order, with the ContactType whose apiName equals its medium; a medium
     * with no match is paired with PLEASE_CHOOSE, so every contact keeps exactly one entry.
     */
    private fun buildContactList(contacts: List<AccountPersonalDataDto.CommunicationData>): List<Pair<AccountPersonalDataDto.CommunicationData, ContactType>> {
        val result = ArrayList<Pair<AccountPersonalDataDto.CommunicationData, ContactType>>(contacts.size)
        for (c in contacts) {
            val type =
                ContactType.values().firstOrNull { it.apiName == c.medium }
            result.add(if (type != null) Pair(c, type) else Pair(c, ContactType.PLEASE_CHOOSE))
        }
        return result
    }

    /**
     * Fills the fields only for a stored address. Street, city and co pass through fromHtml before
     * display, while house number and zip code are shown as they are.
     */
    private fun showPostalAddress(data: AccountPersonalDataDto.PostalAddressData) {
        binding.partAddressInfo.root.isVisible = data.id != null
        if (data.id != null) {
            binding.partAddressInfo.streetEt.setText(data.street.fromHtml.toString())
            binding.partAddressInfo.houseNumberEt.setText(data.houseNumber)
            binding.partAddressInfo.cityEt.setText(
                data.city.fromHtml.toString()
            )
            binding.partAddressInfo.zipCodeEt.setText(data.zipCode)
            // A null co leaves the field empty.
            binding.partAddressInfo.additionalInfoEt.setText(data.co?.fromHtml?.toString())
        }
        binding.noAddressAvailable.root.isVisible = data.id == null
    }

    /**
     * Shows either the progress bar or the content, never both.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        binding.progressPb.isVisible = isVisible
        binding.rootCl.isVisible = !isVisible
    }

    /**
     * The callback gets the fragment the dialog passes back and navigates up from it, leaving this
     * screen after a failed load.
     */
    private fun showLoadFailedDialog() {
        InfoDialog.show(
            childFragmentManager,
            R.string.fragment_personal_data_failed_to_load_title,
            R.string.fragment_personal_data_failed_to_load_message,
            R.string.button_back, false
        ) { thisFragmentInstance ->
            NavHostFragment.findNavController(thisFragmentInstance).navigateUp()
        }
    }

    /**
     * Brings back the email pencil that setEmailLoading hid, so the user can try again.
     */
    private fun showEmailUpdateFailed() {
        binding.emailEditModeIv.isVisible = true
        showErrorDialog(R.string.dialog_update_email_failed_message)
    }

    /**
     * Every error dialog uses the email failure title; only the message changes.
     */
    private fun showErrorDialog(messageRes: Int) {
        InfoDialog.show(
            childFragmentManager, R.string.dialog_update_email_failed_title,
            messageRes,
            R.string.button_ok
        )
    }

    /**
     * Uses ServicesNavigation with useAuthorization false, while setupInterestedMessage goes
     * through PersonalDataNavigation.
     */
    private fun openEditorialDepartment() {
        findNavController().navigate(
            ServicesNavigation.webViewAction(
                url = "/sample-app/services/so-erreichst-du-unsere-redaktion",
                title = getString(R.string.fragment_services_contact_editorial_dep),
                useAuthorization = false,
            )
        )
    }

    /**
     * Wraps start until end (exclusive) of the current text in a ClickableSpan; an empty text or a
     * range that does not fit leaves the text as it is, with no error.
     */
    private fun TextView.setClickableLink(start: Int, end: Int, action: () -> Unit) {
        val length = text.length
        // Example: on a 140-character text, (136, 151) fails end <= length, so no link is added.
        if (length != 0 && start < length && end <= length && start < end && start >= 0 && end >= 0) {
            val spannableString = SpannableString(text)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            // The span is set on a copy, so setText is needed for it to take effect.
            setText(spannableString)
        }
    }

    /**
     * The same ImageView serves as edit button and success indicator: true shows the green check,
     * false puts back the grey pencil.
     */
    private fun setCheckmarkIcon(isVisible: Boolean, v: ImageView) {
        v.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (isVisible) R.drawable.ic_check_circle_outline_green else R.drawable.ic_edit_grey
            )
        )
    }

    /**
     * The adapter's edit callback; results come back through the contact checkmark and edit result
     * observers.
     */
    private fun onUpdateContactValue(contactId: String, contactType: String, value: String) {
        viewModel.updateContact(contactId, contactType, value)
    }

    /**
     * The adapter's delete callback; the delete waits for confirmation.
     */
    private fun onDeleteContact(contactId: String) {
        confirmDeleteContact(contactId)
    }

    /**
     * The last lambda runs the delete by id and is passed together with the yes and no labels.
     */
    private fun confirmDeleteAddress(addressId: String) {
        ConfirmDialogFragment.show(
            childFragmentManager,
            getString(R.string.dialog_confirm_delete_address_title),
            getString(R.string.dialog_confirm_delete_address_message),
            getString(R.string.button_no),
            getString(R.string.button_yes),
            { viewModel.deleteAccountPostalAddress(addressId) }
        )
    }

    private fun confirmDeleteContact(contactId: String) {
        ConfirmDialogFragment.show(
            childFragmentManager,
            getString(R.string.dialog_confirm_delete_contact_title),
            getString(R.string.dialog_confirm_delete_contact_message),
            getString(R.string.button_no),
            getString(R.string.button_yes),
            { viewModel.deleteContactData(contactId) }
        )
    }

    /**
     * Puts the cursor after the existing text before the keyboard opens.
     */
    private fun EditText.enableEditing() {
        isEnabled = true
        setSelection(text.length)
        showKeyboard()
    }

    /**
     * While loading, the field is disabled and its pencil hidden. Ending the load hides only the
     * progress bar; the pencil comes back through setEmailUpdatedIndicator or
     * showEmailUpdateFailed.
     */
    private fun setEmailLoading(isLoading: Boolean) {
        binding.emailUpdateLoadingPb.isVisible = isLoading
        if (isLoading) {
            binding.emailEt.isEnabled = false
            binding.emailEditModeIv.isVisible = false
        }
    }

    /**
     * Hiding the green check puts back the pencil, so the email can be edited again once the
     * checkmark state turns false.
     */
    private fun setEmailUpdatedIndicator(isVisible: Boolean) {
        binding.emailUpdatedSuccessfullyIv.isVisible = isVisible
        if (!isVisible) {
            binding.emailEditModeIv.isVisible = true
        }
    }
}
