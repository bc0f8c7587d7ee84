/*
 * Lets the user search agencies by text and shows the results by rendering whatever the view
 * model's LiveData streams emit. A search starts from the keyboard's done action or from the
 * search button, and both go through search, which hides the keyboard before asking the view model
 * to load. Grouped results refill the list, and a direct agency result navigates to the detail
 * screen. Errors appear as a snackbar and registration events as toasts. Touches on the title go
 * to the view model unchanged, and it decides when to emit those events.
 */
package com.cytafen.pushapp.ui.services.agencysearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.hideKeyboard
import app.ui.doOnActionDone
import com.google.android.material.snackbar.Snackbar
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.AgencyList
import app.ui.binding.AgencySearchBinding
import app.utils.viewBinding
import ui.BaseFragment
import ui.agencysearch.AgencyListAdapter
import ui.agencysearch.AgencySearchDirections
import ui.agencysearch.AgencySearchViewModel

class AgencySearchFragment : BaseFragment(R.layout.fragment_agency_search) {

    private val viewModel: AgencySearchViewModel by viewModels()
    private val binding by viewBinding(AgencySearchBinding::bind)

    /**
     * Both the done action and the button call this, so the keyboard is hidden on either path
     * before the load starts.
     */
    private fun search(searchText: String) {
        hideKeyboard()
        viewModel.loadAgencies(searchText)
    }

    private fun setupSearchField() {
        binding.searchEditText.apply {
            doOnActionDone { searchText -> search(searchText) }
        }
    }

    /**
     * Navigates with the first agency's id and the address ids of every extension, so the detail
     * screen loads one agency plus all listed extensions. The agencies list must not be empty,
     * because first() throws on an empty list.
     */
    private fun openFirstAgency(agencyList: AgencyList) {
        val addressIds = agencyList.extensions.map { it.addressId }.toTypedArray()
        findNavController()
            .navigate(
                AgencySearchDirections.actionToAgencyDetail(
                    ogsId = agencyList.agencies.first().id,
                    addressIds = addressIds
                )
            )
    }

    private fun showAgencies(agencyList: AgencyList) {
        val agencies = agencyList.agencies
        val units = agencyList.units
        val extensions = agencyList.extensions

        // An empty result hides the whole list area instead of showing an empty list.
        binding.searchListContainer.visibility =
            if (agencies.isNotEmpty()) View.VISIBLE else View.GONE

        // A new adapter is built on every emission, so it replaces the previous results rather
        // than adding to them.
        binding.searchRecycler.adapter =
            AgencyListAdapter(
                resultList = agencies,
                unitList = units,
                extensionList = extensions,
                navController = findNavController()
            )
    }

    private fun showSnackbar(@StringRes errorMessage: Int) {
        Snackbar.make(
            requireView(),
            errorMessage,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun showRegistrationInProgress() {
        Toast.makeText(
            requireContext(),
            getString(
                R.string.title_strike_pay_push_registration_in_progress
            ), Toast.LENGTH_LONG
        ).show()
    }

    private fun showRegistrationSuccessful() {
        Toast.makeText(
            requireContext(),
            getString(
                R.string.title_strike_pay_push_registration_successful
            ), Toast.LENGTH_LONG
        ).show()
    }

    private fun setupSearchButton() {
        binding.agencySearchButton.setOnClickListener {
            search(binding.searchEditText.text.toString())
        }
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and registered again on the next onViewCreated.
        viewModel.groupedAgencies.observe(viewLifecycleOwner, ::showAgencies)
        viewModel.errorMessages.observe(viewLifecycleOwner, ::showSnackbar)
        viewModel.agencyResults.observe(viewLifecycleOwner, ::openFirstAgency)
        viewModel.testPushEvents.observe(viewLifecycleOwner) { showRegistrationSuccessful() }
        viewModel.easterEggEvents.observe(viewLifecycleOwner) { showRegistrationInProgress() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Returning true consumes every touch event (down, move and up alike), so each one reaches
        // onScreenTap and the title handles none itself.
        binding.searchTitle.setOnTouchListener { _, event: MotionEvent ->
            viewModel.onScreenTap(event)
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupSearchButton()
        setupSearchField()
        setupTouchListener()
    }
}
