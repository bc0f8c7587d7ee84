/*
 * Gson-mapped generic API response with an optional top-level code, a message, and a list of
 * errors, each carrying a name, code, message and value.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

data class GenericResponseDto(
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String,
    @SerializedName("errors") val errors: List<Error>
) {
    data class Error(
        @SerializedName("name") val name: String,
        @SerializedName("code") val code: Int,
        @SerializedName("message") val message: String,
        @SerializedName("value") val value: String
    )
}
