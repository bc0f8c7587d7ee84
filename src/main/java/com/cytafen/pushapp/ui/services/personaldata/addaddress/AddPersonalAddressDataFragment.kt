/*
 * Runs a form for entering a postal address: a country spinner, then postal code, city, street and
 * house number fields with server-backed suggestions, an additional-info field and a save button.
 * Typing triggers a TextWatcher, which calls a search method; if the input passes its checks, that
 * method asks the view model. The view model's LiveData results return to the show methods. These
 * attach an adapter and an item click listener, and the listener fills fields with that field's
 * watcher detached. The four watchers are lateinit, assigned in setupTextWatchers, and every fill
 * method removes and re-adds them.
 */
package com.cytafen.pushapp.ui.services.personaldata.addaddress

import addaddress.AddPersonalAddressDataFragmentDirections
import app.personaldata.addaddress.AddPersonalAddressDataViewModel
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.AddressAutoCompleteCitiesResponseDto
import com.cytafen.pushapp.api.model.AddressAutoCompleteHouseNumbersResponse
import com.cytafen.pushapp.api.model.AddressAutoCompleteStreetsResponse
import app.ui.binding.AddPersonalAddressDataBinding
import ui.dialogs.InfoDialog
import app.ui.hideKeyboard
import app.ui.showKeyboard
import app.ui.showSnackbar as showMessage
import app.utils.viewBinding

/**
 * All view state comes from the view model's LiveData, so the fragment keeps only the watchers and
 * the country spinner listener.
 */
class AddPersonalAddressDataFragment : Fragment(R.layout.fragment_add_personal_address_data) {
    private val binding by viewBinding(AddPersonalAddressDataBinding::bind)

    private val viewModel: AddPersonalAddressDataViewModel by viewModels()

    /**
     * These are assigned in setupTextWatchers. Any method that removes or re-adds one must run
     * after it, or the lateinit access throws.
     */
    private lateinit var postalCodeTextWatcher: TextWatcher
    private lateinit var cityTextWatcher: TextWatcher
    private lateinit var streetTextWatcher: TextWatcher
    private lateinit var houseNumberTextWatcher: TextWatcher

    /**
     * The position reported here is the spinner position, and index 0 is the "please choose"
     * prompt that showCountries puts in front of the country names.
     */
    private val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            viewModel.selectCountry(position)
        }

        // Clearing the selection is ignored, so the view model keeps whatever country was last
        // passed to selectCountry.
        override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the watchers are set up. Suggestion click listeners only
        // exist after results arrive, and those listeners need the watchers.
        observeViewModel()
        setupTextWatchers()
        setupButtons()
        setupAgencySearchLink()
    }

    private fun showCountries(countries: List<String>) {
        // The prompt is prepended. For example, countries [A, B] give [prompt, A, B], so picking A
        // reports position 1.
        val spinnerStrings = listOf(getString(R.string.fragment_add_personal_address_country_spinner_please_choose)).plus(countries)
        val countrySpinnerAdapter = ArrayAdapter(requireContext(), R.layout.list_item_spinner_dropdown, spinnerStrings)
        binding.countrySelector.setAdapter(countrySpinnerAdapter)
        binding.countrySelector.setOnItemSelectedListener(onItemSelectedListener)
    }

    private fun navigateToAgencySearch() {
        findNavController().navigate(AddPersonalAddressDataFragmentDirections.actionToAgencySearch())
    }

    /**
     * Each suggestion is labelled "postalCode city". For example, postal code 123 and city X show
     * as "123 X". The click listener uses the same list, so a position maps back to the Address
     * that produced its label.
     */
    private fun showCityResults(cities: List<AddressAutoCompleteCitiesResponseDto.AutocompleteModel.Address>) {
        if (cities.isNotEmpty()) {
            binding.cityValue.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.list_item_autocomplete_suggestion,
                    cities.map { "${it.postalCode} ${it.city}" },
                ),
            )
            binding.cityValue.setOnItemClickListener { _, _, position, _ ->
                fillAddress(cities[position])
            }
            binding.cityValue.showDropDown()
        } else {
            // An empty result only closes the dropdown. The previous adapter stays attached until
            // a short query clears it.
            binding.cityValue.dismissDropDown()
        }
    }

    /**
     * This mirrors showCityResults for the postal code field. Picking from either field calls
     * fillAddress, which sets both postal code and city.
     */
    private fun showPostalCodeResults(cities: List<AddressAutoCompleteCitiesResponseDto.AutocompleteModel.Address>) {
        if (cities.isNotEmpty()) {
            binding.zipCodeValue.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.list_item_autocomplete_suggestion,
                    cities.map { "${it.postalCode} ${it.city}" },
                ),
            )
            binding.zipCodeValue.setOnItemClickListener { _, _, position, _ ->
                fillAddress(cities[position])
            }
            binding.zipCodeValue.showDropDown()
        } else {
            binding.zipCodeValue.dismissDropDown()
        }
    }

    /**
     * Picking a building writes only its house number and leaves the other fields as they are.
     */
    private fun showHouseNumberResults(houseNumbers: List<AddressAutoCompleteHouseNumbersResponse.AutocompleteModel.Building>) {
        if (houseNumbers.isNotEmpty()) {
            binding.houseNumberValue.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.list_item_autocomplete_suggestion,
                    houseNumbers.map { it.houseNumber },
                ),
            )
            binding.houseNumberValue.setOnItemClickListener { _, _, position, _ ->
                setHouseNumber(houseNumbers[position].houseNumber)
            }
            binding.houseNumberValue.showDropDown()
        } else {
            binding.houseNumberValue.dismissDropDown()
        }
    }

    private fun showStreetResults(streets: List<AddressAutoCompleteStreetsResponse.AutocompleteModel.Address>) {
        if (streets.isNotEmpty()) {
            binding.streetValue.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.list_item_autocomplete_suggestion,
                    streets.map { it.street },
                ),
            )
            binding.streetValue.setOnItemClickListener { _, _, position, _ ->
                setStreet(streets[position].street)
            }
            binding.streetValue.showDropDown()
        } else {
            binding.streetValue.dismissDropDown()
        }
    }

    // The watcher is detached while the text is set so that picking a suggestion does not trigger a new search.
    private fun setHouseNumber(houseNumber: String) {
        binding.houseNumberValue.removeTextChangedListener(houseNumberTextWatcher)
        binding.houseNumberValue.setTextSilently(houseNumber)
        binding.houseNumberValue.addTextChangedListener(houseNumberTextWatcher)
    }

    /**
     * Postal code and city are written with their own watchers detached, because setText fires
     * TextWatchers. Without the detach, filling would start new city and postal code searches and
     * reopen the dropdowns.
     */
    private fun fillAddress(address: AddressAutoCompleteCitiesResponseDto.AutocompleteModel.Address) {
        binding.zipCodeValue.removeTextChangedListener(postalCodeTextWatcher)
        binding.zipCodeValue.setTextSilently(address.postalCode)
        binding.zipCodeValue.addTextChangedListener(postalCodeTextWatcher)

        binding.cityValue.removeTextChangedListener(cityTextWatcher)
        binding.cityValue.setTextSilently(address.city)
        binding.cityValue.addTextChangedListener(cityTextWatcher)

        // setTextSilently has just hidden the keyboard and cleared focus, so the keyboard is
        // reopened on the street field when it is still empty.
        if (streetText.isBlank()) binding.streetValue.showKeyboard()
    }

    /**
     * The query is the raw field text, not trimmed, so spaces count toward the minimum. "12"
     * clears the suggestions, while "123" starts a search.
     */
    private fun searchPostalCodes(query: String) {
        if (query.length >= 3) {
            viewModel.searchForCitiesByPostalCode(query)
        } else {
            binding.zipCodeValue.setAdapter(null)
        }
    }

    /**
     * This uses the same three-character rule as searchPostalCodes, applied to the city field.
     */
    private fun searchCities(query: String) {
        if (query.length >= 3) {
            viewModel.searchForCitiesByCity(query)
        } else {
            binding.cityValue.setAdapter(null)
        }
    }

    private fun searchStreets(query: String) {
        // A street search needs a non-blank trimmed postal code and city and at least three typed
        // characters. Otherwise the old street suggestions are dropped and the view model is not
        // called.
        if (postalCodeText.isBlank() || cityText.isBlank() || query.length < 3) {
            binding.streetValue.setAdapter(null)
            return
        }
        viewModel.searchForStreetsByPostalCodeAndCity(postalCodeText, cityText, query)
    }

    private fun searchHouseNumbers(query: String) {
        // House numbers need all three earlier fields filled, but a single non-blank character is
        // enough to search.
        if (postalCodeText.isBlank() || cityText.isBlank() || streetText.isBlank() || query.isBlank()) {
            binding.houseNumberValue.setAdapter(null)
            return
        }
        viewModel.searchForHouseNumbers(postalCodeText, cityText, streetText, query)
    }

    /**
     * These getters read and trim the live field text on every access, so they always reflect the
     * current input.
     */
    private val postalCodeText: String
        get() = binding.zipCodeValue.text.trim().toString()

    private val cityText: String
        get() = binding.cityValue.text.trim().toString()

    private val streetText: String
        get() = binding.streetValue.text.trim().toString()

    private val houseNumberText: String
        get() = binding.houseNumberValue.text.trim().toString()

    /**
     * Like setHouseNumber, the street watcher is detached while the text is set so a chosen
     * suggestion does not search again. Focus then moves to the house number if it is empty.
     */
    private fun setStreet(street: String) {
        binding.streetValue.removeTextChangedListener(streetTextWatcher)
        binding.streetValue.setTextSilently(street)
        binding.streetValue.addTextChangedListener(streetTextWatcher)

        if (houseNumberText.isBlank()) binding.houseNumberValue.showKeyboard()
    }

    /**
     * Values are trimmed and passed in the order postal code, city, street, house number,
     * additional info. The country is not passed here; it reaches the view model only through
     * selectCountry.
     */
    private fun submitAddress() {
        viewModel.addAccountAddressData(
            binding.zipCodeValue.text.trim().toString(),
            binding.cityValue.text.trim().toString(),
            binding.streetValue.text.trim().toString(),
            binding.houseNumberValue.text.trim().toString(),
            binding.additionalInfoValue.text.trim().toString(),
        )
    }

    private fun setupButtons() = with(binding) {
        saveButton.setOnClickListener {
            submitAddress()
        }

        // The back button navigates to the agency search action rather than popping the back
        // stack.
        backButton.setOnClickListener { navigateToAgencySearch() }
    }

    private fun observeViewModel() {
        // The loading flag drives setSavingState, which locks the whole form while a save is
        // running.
        viewModel.loadingLive.observe(viewLifecycleOwner) { isSaving ->
            setSavingState(isSaving)
        }

        viewModel.countryNames.observe(viewLifecycleOwner) { countries ->
            showCountries(countries)
        }

        // The input fields stay hidden until a country is selected, that is, until the selected
        // country is non-null.
        viewModel.selectedCountryLive.observe(viewLifecycleOwner) { selectedCountry ->
            setInputFieldsVisible(selectedCountry != null)
        }

        viewModel.successEventLive.observe(viewLifecycleOwner) {
            showSuccessDialog()
        }

        viewModel.errorEventLive.observe(viewLifecycleOwner) {
            showMessage(R.string.fragment_add_personal_address_failure_message)
        }

        // Postal code and city results arrive as separate streams, and each is bound only to the
        // field that searched.
        viewModel.citiesByPostalCodeLive.observe(viewLifecycleOwner) { results ->
            showPostalCodeResults(results)
        }

        viewModel.citiesByCityLive.observe(viewLifecycleOwner) { results ->
            showCityResults(results)
        }

        viewModel.streetsLive.observe(viewLifecycleOwner) { results ->
            showStreetResults(results)
        }

        viewModel.houseNumbersLive.observe(viewLifecycleOwner) { results ->
            showHouseNumberResults(results)
        }
    }

    private fun setupAgencySearchLink() {
        val agencySearchLink =
            SpannableString(getString(R.string.fragment_add_personal_address_agency_search_message))
        // The clickable part is a fixed character range of the message text.
        agencySearchLink.setSpan(
            object : ClickableSpan() {
                // The link uses its own navigation action, separate from the one the back button
                // uses.
                override fun onClick(widget: View) {
                    findNavController()
                        .navigate(AddPersonalAddressDataFragmentDirections.actionToAgencySearchFromLink())
                }
            },
            159,
            181,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set, so
        // without this line the link would not react.
        binding.agencySearchMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.agencySearchMessage.text = agencySearchLink
    }

    private fun setupTextWatchers() {
        // Each watcher acts only in afterTextChanged and hands the whole current text to its
        // search method. The other two callbacks do nothing.
        postalCodeTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                searchPostalCodes(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        // Each watcher is attached right after it is created, so every field searches from the
        // first keystroke.
        binding.zipCodeValue.addTextChangedListener(postalCodeTextWatcher)

        cityTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                searchCities(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        binding.cityValue.addTextChangedListener(cityTextWatcher)

        streetTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                searchStreets(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        binding.streetValue.addTextChangedListener(streetTextWatcher)

        // The house number watcher follows the same pattern and completes the chain postal code,
        // city, street, house number.
        houseNumberTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                searchHouseNumbers(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        binding.houseNumberValue.addTextChangedListener(houseNumberTextWatcher)
    }

    private fun showSuccessDialog() {
        // Leaving goes through the dialog button only. Its callback gets a fragment and navigates
        // up through that fragment's NavController.
        InfoDialog.show(
            childFragmentManager,
            R.string.fragment_add_personal_address_success_dialog_title,
            R.string.fragment_add_personal_address_success_dialog_message,
            R.string.button_back,
            false,
        ) { thisFragmentInstance -> NavHostFragment.findNavController(thisFragmentInstance).navigateUp() }
    }

    private fun setInputFieldsVisible(visible: Boolean) {
        // GONE removes the fields from the layout instead of only making them invisible.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.inputFields.visibility = visibility
    }

    private fun setSavingState(isSaving: Boolean) = with(binding) {
        backButton.isEnabled = !isSaving
        saveButton.isEnabled = !isSaving

        // The background is always colorPrimary. While saving, the text takes the same colour, so
        // the label blends in and the progress indicator stands out.
        saveButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        saveButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isSaving) R.color.colorPrimary else R.color.white
            )
        )

        savingProgress.isVisible = isSaving

        // Every input is disabled during a save, so the values sent cannot change and no new
        // searches start.
        countrySelector.isEnabled = !isSaving
        zipCodeValue.isEnabled = !isSaving
        cityValue.isEnabled = !isSaving
        streetValue.isEnabled = !isSaving
        houseNumberValue.isEnabled = !isSaving
        additionalInfoValue.isEnabled = !isSaving
        // The agency search message is disabled as well because it holds the clickable link.
        agencySearchMessage.isEnabled = !isSaving
    }

    /**
     * This sets the text, hides the keyboard and clears focus, which closes the field's suggestion
     * flow. It does not detach watchers, so callers must do that around it.
     */
    private fun MaterialAutoCompleteTextView.setTextSilently(text: String) {
        setText(text)
        hideKeyboard()
        clearFocus()
    }
}
