/*
 * Gson-mapped agency response made of three separate lists whose JSON keys differ from the Kotlin
 * property names, so the SerializedName annotations must match the server's field names.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

data class AgencyList(
    @SerializedName("organizationUnitAddressInfos")
    val agencies: List<Agencies>,
    @SerializedName("organizationUnitDetails")
    val units: List<OrganizationUnitDetails>,
    @SerializedName("organizationUnitSubsideryDetails")
    val extensions: List<OrganizationUnitSubsideryDetails>
) {
    /**
     * Both detail types carry an addressId, the field they share with Agencies entries.
     */
    data class OrganizationUnitDetails(
        val addressId: String,
        val name: String
    )
    data class OrganizationUnitSubsideryDetails(
        val addressId: String,
        val name: String
    )
    data class Agencies(
        val id: String,
        val addressId: String,
        val zip: String,
        val city: String,
        val xmlContentName: String
    )
}
