/*
 * Holds a Gson-parsed reference list of countries; the JSON fields referenceList and value land in
 * properties named countries and name.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

data class NationCodesListDto(@SerializedName("referenceType") val referenceType:String,
                              @SerializedName("referenceList") val countries:List<Country>) {
    data class Country(@SerializedName("key") val key:String,
                       @SerializedName("value") val name:String,
                       @SerializedName("ogsId") val ogsId:String,
                       @SerializedName("sortValue") val sortValue:String)
}
