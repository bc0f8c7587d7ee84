/*
 * Holds a response that pairs a code and message with at most one agency record, read by Gson with
 * each agency property bound to an uppercase JSON key through SerializedName.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

/**
 * ogsEntry is the only nullable field here, so callers must handle a response that carries only
 * code and message.
 */
data class AgencyDetail(
  val code: String,
  val message: String,
  val ogsEntry: Agency?
) {
  /**
   * Only the opening-hours fields are declared nullable, so any of them may be absent. Gson sets
   * fields reflectively, so a missing key can still leave a non-null String as null and an Int or
   * Double as zero. For example, latitude 0.0 may mean no value was sent.
   */
  data class Agency(
    @SerializedName(value = "TEL_D") val telephone: String,
    @SerializedName(value = "STRASSE_NR") val streetNumber: String,
    @SerializedName(value = "LETTER") val letter: String,
    @SerializedName(value = "PF_ORT") val zipCodePfCity: String,
    @SerializedName(value = "MIVORM") val openingHoursWednesday: String?,
    @SerializedName(value = "MINACHM") val openingHoursWednesdayAfternoon: String?,
    @SerializedName(value = "ADR_ID") val addressId: Int,
    @SerializedName(value = "LONGITUDE") val longitude: Double,
    @SerializedName(value = "STRASSE") val street: String,
    @SerializedName(value = "DIVORM") val openingHoursTuesday: String?,
    @SerializedName(value = "DINACHM") val openingHoursTuesdayAfternoon: String?,
    @SerializedName(value = "ORT") val city: String,
    @SerializedName(value = "ADRESSTYP") val addressType: String,
    @SerializedName(value = "WEB_D") val website: String,
    @SerializedName(value = "VS_NAME") val name: String,
    @SerializedName(value = "EML_D") val email: String,
    @SerializedName(value = "ID") val id: Int,
    @SerializedName(value = "FRVORM") val openingHoursFriday: String?,
    @SerializedName(value = "FRNACHM") val openingHoursFridayAfternoon: String?,
    @SerializedName(value = "PF_PLZ") val zipCodePf: Int,
    @SerializedName(value = "PLZ") val zipCode: Int,
    @SerializedName(value = "OG_TYP") val organizationType: String,
    @SerializedName(value = "MOVORM") val openingHoursMonday: String?,
    @SerializedName(value = "MONACHM") val openingHoursMondayAfternoon: String?,
    @SerializedName(value = "PLZ_ORT") val zipCodeCity: String,
    @SerializedName(value = "DOVORM") val openingHoursThursday: String?,
    @SerializedName(value = "DONACHM") val openingHoursThursdayAfternoon: String?,
    @SerializedName(value = "FAX_D") val fax: String,
    @SerializedName(value = "ZEITEN") val times: Int,
    @SerializedName(value = "LATITUDE") val latitude: Double
  )
}
