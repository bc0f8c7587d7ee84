/*
 * Gson model for a city autocomplete reply: a result string, a free-form message, and postal-code
 * and city pairs nested under autocompleteModel.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

data class AddressAutoCompleteCitiesResponseDto (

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
            val city: String

        )
    }

}
