/*
 * Gson model for a house-number autocomplete reply, which has the same result and message envelope
 * as the city and street replies. Its nested list holds buildings, each carrying a full address
 * down to the house number.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

data class AddressAutoCompleteHouseNumbersResponse (

    @SerializedName("result")
    val result: String,

    @SerializedName("message")
    val message: Any,

    @SerializedName("autocompleteModel")
    val autocompleteModel: AutocompleteModel

) {

    /**
     * This nested AutocompleteModel is a separate type from the same-named classes in the city and
     * street replies, so values cannot be passed between them.
     */
    data class AutocompleteModel (

        @SerializedName("buildings")
        val buildings: List<Building>

    ) {

        /**
         * The fields are non-null in Kotlin, yet Gson can still leave one null when its JSON key
         * is absent.
         */
        data class Building (

            @SerializedName("uuid")
            val uuid: String,

            @SerializedName("postalCode")
            val postalCode: String,

            @SerializedName("city")
            val city: String,

            @SerializedName("district")
            val district: String,

            @SerializedName("street")
            val street: String,

            @SerializedName("houseNumber")
            val houseNumber: String

        )
    }

}
