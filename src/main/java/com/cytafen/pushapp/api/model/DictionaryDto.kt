/*
 * Gson-mapped glossary entry that converts into a database item tagged with a dictionary type the
 * caller supplies.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName
import com.cytafen.pushapp.data_types.DictionaryType
import teaser.DbGlossaryItem

data class DictionaryDto (
    @SerializedName("description") val description: String?,
    @SerializedName("headline") val headline: String,
    @SerializedName("modifiedAtDate") val modifiedAt: String?,
    @SerializedName("detailsUrl") val detailsUrl: String?
) {
    /**
     * Arguments follow DbGlossaryItem's order (headline, description, modifiedAt, type,
     * detailsUrl), and the nullable fields pass through unchanged.
     */
    fun toDbDictionary(dictionaryType: DictionaryType) =
        DbGlossaryItem(headline, description, modifiedAt, dictionaryType, detailsUrl)
}
