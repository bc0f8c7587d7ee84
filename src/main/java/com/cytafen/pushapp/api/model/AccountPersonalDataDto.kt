/*
 * Gson-mapped account personal data: identity, membership flags, bank details, communication
 * channels and postal addresses, alongside the response's code, message and errors fields. The
 * nested classes mirror the nested JSON objects. genderAsTextRes turns the raw gender code into a
 * string resource for display.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName
import com.cytafen.pushapp.R

/**
 * memberId is the only nullable top-level field. errors stays untyped as List<Any>.
 */
data class AccountPersonalDataDto(
    @SerializedName("persRelId") val persRelId: String,
    @SerializedName("loginName") val loginName: String,
    @SerializedName("title") val title: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("memberId") val memberId: String?,
    @SerializedName("allowStrikePay") val allowStrikePay: Boolean,
    @SerializedName("editableAddress") val editableAddress: Boolean,
    @SerializedName("memberType") val memberType: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("myGsId") val myGsId: String,
    @SerializedName("myAreaId") val myAreaId: String,
    @SerializedName("myCompanyId") val myCompanyId: Int,
    @SerializedName("bankData") val bankData: BankData,
    @SerializedName("communicationDataList") val communicationDataList: List<CommunicationData>,
    @SerializedName("postalAddressDataList") val postalAddressDataList: List<PostalAddressData>,
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("errors") val errors: List<Any>
) {
    /**
     * Single bank object; ibanValidType is kept as the raw integer received.
     */
    data class BankData(
        @SerializedName("iban") val iban: String,
        @SerializedName("ibanValidType") val ibanValidType: Int
    )

    data class CommunicationData(
        @SerializedName("id") val id: String,
        @SerializedName("address") val address: String,
        @SerializedName("medium") val medium: String,
        @SerializedName("activeSubscriptions") val activeSubscriptions: Boolean
    )

    /**
     * Only id and co are nullable here. allowedAddressTypes is left untyped.
     */
    data class PostalAddressData(
        @SerializedName("id") val id: String?,
        @SerializedName("street") val street: String,
        @SerializedName("houseNumber") val houseNumber: String,
        @SerializedName("co") val co: String?,
        @SerializedName("zipCode") val zipCode: String,
        @SerializedName("city") val city: String,
        @SerializedName("country") val country: String,
        @SerializedName("classification") val classification: String,
        @SerializedName("addressType") val addressType: String,
        @SerializedName("type") val type: String,
        @SerializedName("allowedAddressTypes") val allowedAddressTypes: List<Any>
    )

    /**
     * The getter reads no backing field, so the value is recomputed from gender on each access and
     * Gson does not map it. Matching is exact and case-sensitive: "W" gives R.string.title_female,
     * while "m" or any unlisted code gives null, which callers must handle.
     */
    val genderAsTextRes: Int?
        get() = when (this.gender) {
            GENDER_DIVERSE -> R.string.title_diverse
            GENDER_FEMALE -> R.string.title_female
            GENDER_MALE -> R.string.title_male
            else -> null
        }
    
    /**
     * Private, so these gender codes are visible only inside this class.
     */
    private companion object {
        const val GENDER_DIVERSE = "D"
        const val GENDER_FEMALE = "W"
        const val GENDER_MALE = "M"
    }
}
