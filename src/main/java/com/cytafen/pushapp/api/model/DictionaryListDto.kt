/*
 * Gson wrapper for the glossaryItems array, one DictionaryDto per entry.
 */
package com.cytafen.pushapp.api.model

import com.google.gson.annotations.SerializedName

data class DictionaryListDto (
    @SerializedName("glossaryItems") val glossaryItems : List<DictionaryDto>
)
