/*
 * Gson model for a street autocomplete reply, which has the same result and message envelope as
 * the other autocomplete replies. Each nested address reaches street level without a house number
 * and carries an addressType.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

data class AddressAutoCompleteStreetsResponse (

    @SerializedName("result")
    val result: String,

    @SerializedName("message")
    val message: Any,

    @SerializedName("autocompleteModel")
    val autocompleteModel: AutocompleteModel

) {

    data class AutocompleteModel (

        @SerializedName("addresses")
        val addresses: List<Address>

    ) {

        data class Address (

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

            @SerializedName("addressType")
            val addressType: String

        )
    }

}
