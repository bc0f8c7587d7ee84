package ui.agencydetail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AgencyExtensionItemBinding
import com.cytafen.pushapp.api.model.AgencyDetail

/**
 * Owns the list it is given and appends to it in place, so the caller's list grows with every
 * added agency.
 */
class AgencyDetailAdapter(private val extensionsList: MutableList<AgencyDetail.Agency>) :
        RecyclerView.Adapter<AgencyDetailAdapter.AgencyViewHolder>() {

    /**
     * Every add rebinds all rows; the list is only ever appended to, never cleared or
     * deduplicated, so adding the same agency twice shows it twice.
     */
    fun addAgency(detail: AgencyDetail.Agency) {
        extensionsList.add(detail)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AgencyViewHolder {
        val binding = AgencyExtensionItemBinding
                .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return AgencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        holder.bind(extensionsList[position])
    }

    override fun getItemCount() = extensionsList.size

    inner class AgencyViewHolder(private val itemBinding: AgencyExtensionItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        // Coordinates of the agency bound to this item, used for navigation
        private var latitude: Double? = null
        private var longitude: Double? = null

        /**
         * Hidden text views are never made visible again, so a recycled holder that once bound a
         * missing half-day keeps that view hidden for later agencies that do have it.
         */
        fun bind(agency: AgencyDetail.Agency) {
            itemBinding.nameText.text = agency.name
            itemBinding.streetText.text = agency.streetNumber
            // The zip code and city view receives the zip code and city value.
            itemBinding.zipcodeCityText.text = agency.zipCodeCity
            // The day row stays visible if either half of the day has hours and is gone only when
            // both are null.
            itemBinding.mondayContainer.visibility = if ((agency.openingHoursMonday != null) || (agency.openingHoursMondayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (agency.openingHoursMonday == null) {
                itemBinding.mondayText.hideView()
            }
            if (agency.openingHoursMondayAfternoon == null) {
                itemBinding.mondayAfternoonText.hideView()
            }
            // Text is set even when null; the view is then already hidden, so the empty text never
            // shows.
            itemBinding.mondayText.text = agency.openingHoursMonday
            itemBinding.mondayAfternoonText.text = agency.openingHoursMondayAfternoon

            itemBinding.tuesdayContainer.visibility = if ((agency.openingHoursTuesday != null) || (agency.openingHoursTuesdayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (agency.openingHoursTuesday == null) {
                itemBinding.tuesdayText.hideView()
            }
            if (agency.openingHoursTuesdayAfternoon == null) {
                itemBinding.tuesdayAfternoonText.hideView()
            }
            itemBinding.tuesdayText.text = agency.openingHoursTuesday
            itemBinding.tuesdayAfternoonText.text = agency.openingHoursTuesdayAfternoon

            itemBinding.wednesdayContainer.visibility = if ((agency.openingHoursWednesday != null) || (agency.openingHoursWednesdayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (agency.openingHoursWednesday == null) {
                itemBinding.wednesdayText.hideView()
            }
            if (agency.openingHoursWednesdayAfternoon == null) {
                itemBinding.wednesdayAfternoonText.hideView()
            }
            itemBinding.wednesdayText.text = agency.openingHoursWednesday
            itemBinding.wednesdayAfternoonText.text = agency.openingHoursWednesdayAfternoon

            itemBinding.thursdayContainer.visibility = if ((agency.openingHoursThursday != null) || (agency.openingHoursThursdayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (agency.openingHoursThursday == null) {
                itemBinding.thursdayText.hideView()
            }
            if (agency.openingHoursThursdayAfternoon == null) {
                itemBinding.thursdayAfternoonText.hideView()
            }
            itemBinding.thursdayText.text = agency.openingHoursThursday
            itemBinding.thursdayAfternoonText.text = agency.openingHoursThursdayAfternoon


            itemBinding.fridayContainer.visibility = if ((agency.openingHoursFriday != null) || (agency.openingHoursFridayAfternoon != null)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (agency.openingHoursFriday == null) {
                itemBinding.fridayText.hideView()
            }
            if (agency.openingHoursFridayAfternoon == null) {
                itemBinding.fridayAfternoonText.hideView()
            }
            itemBinding.fridayText.text = agency.openingHoursFriday
            itemBinding.fridayAfternoonText.text = agency.openingHoursFridayAfternoon

            // Stored per holder because the click listener reads them later, after the holder may
            // have been rebound to another agency.
            latitude = agency.latitude
            longitude = agency.longitude

            // Rebinding replaces the previous listener, so only the latest agency's coordinates
            // are used.
            itemBinding.navigationButton.setOnClickListener {
                onItemClicked(this, it)
            }
        }

        private fun onItemClicked(holder: AgencyViewHolder, view: View) {
            openNavigation(holder.itemView)
        }

        private fun TextView.hideView() {
            this.visibility = View.GONE
        }

        private fun openNavigation(view: View) {
            // Without both coordinates the tap does nothing; no error or message is shown.
            if ((latitude != null) && (longitude != null)) {
                // Builds a navigation URI such as "google.navigation:q=48.1,11.5"; startActivity
                // throws if no installed app handles this scheme.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude"))
                view.context.startActivity(intent)
            }
        }
    }

}
