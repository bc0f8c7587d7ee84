/*
 * Binds each agency of a search result into a list row and opens the agency detail screen when a
 * row is tapped. onCreateViewHolder inflates a row binding, and onBindViewHolder hands the agency
 * at that position to the inner view holder. The holder fills the row's texts from the agency and
 * the adapter's unit list, and sets a click listener that navigates with navController.
 */
package ui.agencysearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AgencyListItemBinding
import com.cytafen.pushapp.api.model.AgencyList

class AgencyListAdapter(
	private val resultList: List<AgencyList.Agencies>,
	private val unitList: List<AgencyList.OrganizationUnitDetails>,
	private val extensionList: List<AgencyList.OrganizationUnitSubsideryDetails>,
	private val navController: NavController
) : RecyclerView.Adapter<AgencyListAdapter.AgencyViewHolder>() {

	override fun onBindViewHolder(viewHolder: AgencyViewHolder, position: Int) {
		viewHolder.bind(resultList[position])
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AgencyViewHolder {
		val inflater = LayoutInflater.from(viewGroup.context)
		val itemBinding = AgencyListItemBinding.inflate(inflater, viewGroup, false)

		return AgencyViewHolder(itemBinding)
	}

	override fun getItemCount() = resultList.size


	inner class AgencyViewHolder(private val itemBinding: AgencyListItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
		fun bind(agency: AgencyList.Agencies) {
			itemBinding.agencyListZipcodeText.text = agency.zip
			itemBinding.agencyListPlaceText.text = HtmlCompat.fromHtml(agency.city, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
			// The unit name comes from the first unit whose addressId equals the agency's; with no
			// match the text is set to null. HTML in the name is flattened to plain text.
			itemBinding.agencyListUnitText.text = unitList.firstOrNull{it.addressId == agency.addressId}?.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
			// Every extension's addressId goes into the array, not only this agency's, so each row
			// passes the same ids to the detail screen.
			val extensionArray = extensionList.map { it.addressId }.toTypedArray()
			itemBinding.agencyListRoot.setOnClickListener {
				navController.navigate(
					AgencySearchDirections.actionToAgencyDetail(
						agency.id,
						extensionArray
					)
				)
			}
		}
	}
}
