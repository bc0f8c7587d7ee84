/*
 * Shows a list of agencies in a RecyclerView, one row per agency, with name, address,
 * Monday-to-Friday morning and afternoon opening hours and a navigation button. Callers append
 * agencies through addAgency, which skips duplicates and redraws the list. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder hands the agency at that position to the holder's
 * bind. The holder keeps the coordinates of the agency it was last bound to, so a tap on its
 * navigation button always targets the agency the row currently shows.
 */
package ui.agencydetail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AgencyExtensionItemBinding
import app.ui.startActivityIfHandled
import com.cytafen.pushapp.api.model.AgencyDetail

/**
 * The adapter keeps the list passed in and appends to it; only changes made through addAgency
 * notify the RecyclerView.
 */
class AgencyDetailAdapter(private val extensionsList: MutableList<AgencyDetail.Agency>) :
        RecyclerView.Adapter<AgencyDetailAdapter.AgencyViewHolder>() {

    /**
     * Every add rebinds all rows; an agency already in the list is not added again, so the loads
     * that a recreated view starts anew show each agency once.
     */
    fun addAgency(detail: AgencyDetail.Agency) {
        // Membership goes by the agency type's equals and scans the whole list, so each add takes
        // time linear in the list size.
        if (detail in extensionsList) return
        extensionsList.add(detail)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AgencyViewHolder {
        val binding = AgencyExtensionItemBinding
                .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return AgencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        // RecyclerView only asks for positions from 0 up to getItemCount minus one, so the index
        // stays in range.
        holder.bind(extensionsList[position])
    }

    override fun getItemCount() = extensionsList.size

    inner class AgencyViewHolder(private val itemBinding: AgencyExtensionItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        // Coordinates of the agency bound to this item, used for navigation
        private var latitude: Double? = null
        private var longitude: Double? = null

        /**
         * Each half-day's text view is shown or hidden anew, so a recycled holder shows the hours
         * of the agency it binds now.
         */
        fun bind(agency: AgencyDetail.Agency) {
            itemBinding.nameText.text = agency.name
            itemBinding.streetText.text = agency.streetNumber
            // The zip code and city view receives the zip code and city value.
            itemBinding.zipcodeCityText.text = agency.zipCodeCity
            // A day's container shows if either half has hours; for example, Monday morning null
            // and afternoon "14-18" keeps the container visible, hides mondayText and shows
            // mondayAfternoonText.
            itemBinding.mondayContainer.visibility = if ((agency.openingHoursMonday != null) || (agency.openingHoursMondayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemBinding.mondayText.visibility = if (agency.openingHoursMonday == null) View.GONE else View.VISIBLE
            itemBinding.mondayAfternoonText.visibility = if (agency.openingHoursMondayAfternoon == null) View.GONE else View.VISIBLE
            // Text is set even when null; the view is then hidden, so the empty text never shows.
            itemBinding.mondayText.text = agency.openingHoursMonday
            itemBinding.mondayAfternoonText.text = agency.openingHoursMondayAfternoon

            itemBinding.tuesdayContainer.visibility = if ((agency.openingHoursTuesday != null) || (agency.openingHoursTuesdayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemBinding.tuesdayText.visibility = if (agency.openingHoursTuesday == null) View.GONE else View.VISIBLE
            itemBinding.tuesdayAfternoonText.visibility = if (agency.openingHoursTuesdayAfternoon == null) View.GONE else View.VISIBLE
            itemBinding.tuesdayText.text = agency.openingHoursTuesday
            itemBinding.tuesdayAfternoonText.text = agency.openingHoursTuesdayAfternoon

            itemBinding.wednesdayContainer.visibility = if ((agency.openingHoursWednesday != null) || (agency.openingHoursWednesdayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemBinding.wednesdayText.visibility = if (agency.openingHoursWednesday == null) View.GONE else View.VISIBLE
            itemBinding.wednesdayAfternoonText.visibility = if (agency.openingHoursWednesdayAfternoon == null) View.GONE else View.VISIBLE
            itemBinding.wednesdayText.text = agency.openingHoursWednesday
            itemBinding.wednesdayAfternoonText.text = agency.openingHoursWednesdayAfternoon

            itemBinding.thursdayContainer.visibility = if ((agency.openingHoursThursday != null) || (agency.openingHoursThursdayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemBinding.thursdayText.visibility = if (agency.openingHoursThursday == null) View.GONE else View.VISIBLE
            itemBinding.thursdayAfternoonText.visibility = if (agency.openingHoursThursdayAfternoon == null) View.GONE else View.VISIBLE
            itemBinding.thursdayText.text = agency.openingHoursThursday
            itemBinding.thursdayAfternoonText.text = agency.openingHoursThursdayAfternoon


            itemBinding.fridayContainer.visibility = if ((agency.openingHoursFriday != null) || (agency.openingHoursFridayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemBinding.fridayText.visibility = if (agency.openingHoursFriday == null) View.GONE else View.VISIBLE
            itemBinding.fridayAfternoonText.visibility = if (agency.openingHoursFridayAfternoon == null) View.GONE else View.VISIBLE
            itemBinding.fridayText.text = agency.openingHoursFriday
            itemBinding.fridayAfternoonText.text = agency.openingHoursFridayAfternoon

            // The coordinates are reset on every bind, so a recycled holder never navigates to a
            // previous agency; they stay null when the agency has none.
            latitude = agency.latitude
            longitude = agency.longitude

            // Setting the listener replaces any earlier one, so a rebound holder keeps a single
            // listener.
            itemBinding.navigationButton.setOnClickListener {
                onItemClicked(this, it)
            }
        }

        private fun onItemClicked(holder: AgencyViewHolder, view: View) {
            // The row's view serves only as the source of the Context used to start navigation.
            openNavigation(holder.itemView)
        }

        private fun openNavigation(view: View) {
            // If either coordinate is missing, the tap does nothing.
            if ((latitude != null) && (longitude != null)) {
                // Builds a navigation URI such as "google.navigation:q=48.1,11.5"; without an
                // installed app for this scheme the tap does nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude"))
                view.context.startActivityIfHandled(intent)
            }
        }
    }

}
