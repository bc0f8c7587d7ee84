/*
 * Builds the navigation action from the agency search screen to the agency detail screen, carrying
 * an agency id and an optional array of address ids. The action class is private, so callers get
 * it only through the companion factory.
 */
package ui.agencysearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cytafen.pushapp.R

class AgencySearchDirections {
  private data class ActionToAgencyDetail(
    val ogsId: String,
    val addressIds: Array<String>?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_agencySearchFragment_to_agencyDetailFragment

    /**
     * These keys must match the argument names the detail destination reads; a null array is
     * stored under its key as null.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("ogsId", this.ogsId)
      result.putStringArray("addressIds", this.addressIds)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToAgencyDetail) return false

      if (ogsId != other.ogsId) return false
      if (addressIds != other.addressIds) return false

      return true
    }

    override fun hashCode(): Int {
      var result = ogsId.hashCode()
      // The hash uses the array's contents, so actions with equal ids and element-wise equal
      // arrays hash alike.
      result = 31 * result + (addressIds?.contentHashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionAgencySearchFragmentToAgencyDetailFragment(ogsId=$ogsId, addressIds=${addressIds.contentToString()})"
  }

  public companion object {
    public fun actionToAgencyDetail(ogsId: String, addressIds: Array<String>?): NavDirections =
        ActionToAgencyDetail(ogsId, addressIds)
  }
}
