/*
 * Reads the detail screen's navigation arguments from a Bundle: fromBundle requires a non-null
 * ogsId string, takes an optional addressIds string array and returns both in one data class.
 */
package ui.agencydetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Being a data class with an array property, equals and hashCode compare addressIds by reference,
 * not by contents.
 */
data class AgencyDetailFragmentArgs(
        val ogsId: String,
        val addressIds: Array<String>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgencyDetailFragmentArgs {
            bundle.classLoader = AgencyDetailFragmentArgs::class.java.classLoader
            val __ogsId : String?
            if (bundle.containsKey("ogsId")) {
                __ogsId = bundle.getString("ogsId")
                if (__ogsId == null) {
                    // A key present with a null value is rejected the same way as a missing key,
                    // so ogsId must always be passed.
                    throw IllegalArgumentException("Argument \"ogsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ogsId\" is missing and does not have an android:defaultValue")
            }
            val __addressIds : Array<String>?
            if (bundle.containsKey("addressIds")) {
                // getStringArray may still return null here, which gives the same result as an
                // absent key.
                __addressIds = bundle.getStringArray("addressIds")
            } else {
                __addressIds = null
            }
            return AgencyDetailFragmentArgs(__ogsId, __addressIds)
        }
    }
}
