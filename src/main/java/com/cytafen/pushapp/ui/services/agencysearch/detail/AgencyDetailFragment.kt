/*
 * Shows one agency's address, contact data and weekday opening hours, plus a list of its
 * extensions, for the ids passed in as navigation arguments. onViewCreated registers the
 * observers, wires up the click listeners and the adapter, and then starts both loads. The view
 * model answers through three LiveData streams: the main agency, each extension, and load
 * failures. Tapping the email, website or phone text launches the matching system intent, built
 * from the text currently shown. The loaded agency's coordinates are kept in fields so the
 * navigation item in the options menu can use them later.
 */
package com.cytafen.pushapp.ui.services.agencysearch.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.showSnackbar
import app.ui.startActivityIfHandled
import com.google.android.material.snackbar.Snackbar
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.AgencyDetail
import app.ui.binding.AgencyDetailBinding
import app.utils.viewBinding
import ui.BaseFragment
import ui.agencydetail.AgencyDetailAdapter
import ui.agencydetail.AgencyDetailFragmentArgs
import ui.agencydetail.AgencyDetailViewModel

class AgencyDetailFragment : BaseFragment(R.layout.fragment_agency_detail) {

    /**
     * setupAdapter attaches this same instance to the recycler, and showExtensions passes it one
     * agency per emission.
     */
    private val adapter: AgencyDetailAdapter = AgencyDetailAdapter(mutableListOf())
    private val viewModel: AgencyDetailViewModel by viewModels()
    private val binding: AgencyDetailBinding by viewBinding(AgencyDetailBinding::bind)
    private val args: AgencyDetailFragmentArgs by navArgs()
    /**
     * Both stay null until showAgencyDetails runs, and navigateToMaps does nothing while either
     * one is null.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * Turns a leading 49 into +49, so 4930123456 becomes +4930123456, while a number such as
     * 030123456 is returned unchanged. Because of the startsWith check, replaceFirst always
     * replaces the leading digits.
     */
    private fun formatPhoneNumber(number: String): String {
        if (number.startsWith("49")) {
            return number.replaceFirst("49", "+49", true)
        }
        return number
    }

    private fun hideView(view: TextView) {
        view.visibility = View.GONE
    }

    private fun setupAdapter() {
        binding.extensionRecycler.adapter = adapter
    }

    private fun sendEmail(recipientAddress: String) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle mailto. The
        // recipient goes in EXTRA_EMAIL as an array, because that extra expects an array.
        val emailData = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientAddress))
        }
        startActivity(emailData)
    }

    private fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
            startActivity(it)
        }
    }

    private fun navigateToMaps() {
        if (latitude != null && longitude != null) {
            // The google.navigation scheme opens turn-by-turn navigation to the coordinates, for
            // example "google.navigation:q=52.5,13.4". Without an installed app for this scheme the
            // action does nothing.
            val destination = "google.navigation:q=$latitude,$longitude"
            requireContext().startActivityIfHandled(Intent(Intent.ACTION_VIEW, Uri.parse(destination)))
        }
    }

    private fun setupClickListeners() {
        binding.email.setOnClickListener {
            sendEmail(binding.email.text.toString())
        }

        binding.website.setOnClickListener {
            openUrl("https://${binding.website.text}")
        }

        binding.telephone.setOnClickListener {
            dialPhone(binding.telephone.text.toString())
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private fun dialPhone(phoneNumber: String) {
        val uri = Uri.parse("tel:$phoneNumber")
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    private fun showAgencyDetails(agency: AgencyDetail.Agency) {
        // The toolbar belongs to the hosting activity, so its title is set through requireActivity
        // rather than through the fragment's binding.
        requireActivity().findViewById<Toolbar>(R.id.toolbar).apply {
            title = agency.city
        }

        binding.apply {
            streetNumber.text = agency.streetNumber
            zipcodeCity.text = agency.zipCodeCity
            telephone.text = formatPhoneNumber(agency.telephone)
            fax.text = agency.fax
            email.text = agency.email
            website.text = agency.website

            // Every weekday follows the same pattern. The day's row is visible when either the
            // morning or the afternoon value exists, and each null value has its own text view
            // hidden. For example, with Monday hours set and the afternoon null, the row shows
            // only the morning text.
            mondayContainer.visibility = if (
                (agency.openingHoursMonday != null) or (agency.openingHoursMondayAfternoon != null)
            ) View.VISIBLE else View.GONE

            if (agency.openingHoursMonday == null) {
                hideView(mondayHours)
            }

            if (agency.openingHoursMondayAfternoon == null) {
                hideView(mondayAfternoon)
            }

            mondayHours.text = agency.openingHoursMonday
            mondayAfternoon.text = agency.openingHoursMondayAfternoon

            tuesdayContainer.visibility = if (
                (agency.openingHoursTuesday != null) or (agency.openingHoursTuesdayAfternoon != null)
            ) View.VISIBLE else View.GONE

            if (agency.openingHoursTuesday == null) {
                hideView(tuesdayHours)
            }

            if (agency.openingHoursTuesdayAfternoon == null) {
                hideView(tuesdayAfternoon)
            }

            tuesdayHours.text = agency.openingHoursTuesday
            tuesdayAfternoon.text = agency.openingHoursTuesdayAfternoon

            wednesdayContainer.visibility = if (
                (agency.openingHoursWednesday != null) or
                        (agency.openingHoursWednesdayAfternoon != null)
            ) View.VISIBLE else View.GONE

            if (agency.openingHoursWednesday == null) {
                hideView(wednesdayHours)
            }

            if (agency.openingHoursWednesdayAfternoon == null) {
                hideView(wednesdayAfternoon)
            }

            wednesdayHours.text = agency.openingHoursWednesday
            wednesdayAfternoon.text = agency.openingHoursWednesdayAfternoon

            thursdayContainer.visibility = if (
                (agency.openingHoursThursday != null) or
                        (agency.openingHoursThursdayAfternoon != null)
            ) View.VISIBLE else View.GONE

            if (agency.openingHoursThursday == null) {
                hideView(thursdayHours)
            }

            if (agency.openingHoursThursdayAfternoon == null) {
                hideView(thursdayAfternoon)
            }

            thursdayHours.text = agency.openingHoursThursday
            thursdayAfternoon.text = agency.openingHoursThursdayAfternoon

            fridayContainer.visibility = if (
                (agency.openingHoursFriday != null) or (agency.openingHoursFridayAfternoon != null)
            ) View.VISIBLE else View.GONE

            if (agency.openingHoursFriday == null) {
                hideView(fridayHours)
            }

            if (agency.openingHoursFridayAfternoon == null) {
                hideView(fridayAfternoon)
            }

            fridayHours.text = agency.openingHoursFriday
            fridayAfternoon.text = agency.openingHoursFridayAfternoon

            // LinkMovementMethod lets the TextView pass taps on link spans in its text to those
            // links.
            website.movementMethod = LinkMovementMethod.getInstance()
            email.movementMethod = LinkMovementMethod.getInstance()
        }

        // Stored for the navigation menu item, which reads these fields when tapped.
        latitude = agency.latitude
        longitude = agency.longitude
    }

    private fun showExtensions(agency: AgencyDetail.Agency) {
        // Each emission makes the section visible and passes one more agency to the adapter.
        binding.extensionContainer.visibility = View.VISIBLE
        adapter.addAgency(agency)
    }

    private fun observeViewModel() {
        viewModel.agencyDetail.observe(viewLifecycleOwner, ::showAgencyDetails)
        viewModel.extensions.observe(viewLifecycleOwner, ::showExtensions)
        // The emitted value is ignored, and any event shows the same load-error snackbar.
        viewModel.events.observe(viewLifecycleOwner) {
            showSnackbar(R.string.error_agency_load_details, Snackbar.LENGTH_SHORT, R.id.nav_view)
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.agency_detail_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the navigation item is handled here, and every item, handled or not, is still
        // passed on to the superclass.
        if (item.itemId == R.id.agency_detail_navigation) {
            navigateToMaps()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so that onCreateOptionsMenu is called and the navigation item appears.
        setHasOptionsMenu(true)

        observeViewModel()
        setupClickListeners()
        setupAdapter()

        // The loads start only after the observers are registered. The ids come from the arguments
        // the search screen builds in openFirstAgency.
        viewModel.loadAgency(args.ogsId)
        viewModel.loadAgencyDetailExtensions(args.addressIds)
    }

    companion object
}
