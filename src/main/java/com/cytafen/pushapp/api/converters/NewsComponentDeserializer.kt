/*
 * Turns one teaser JSON object into the TeaserComponent subtype named by its "componentType"
 * string. Gson calls deserialize for each TeaserComponent it meets. The method maps that string
 * through TeaserComponentType.valueOfComponentType and parses the same object into the matching
 * class with a new Gson. It then stamps the matched enum case on the result. Any exception along
 * the way is printed and turned into the shared TeaserNotSupported object.
 */
package com.cytafen.pushapp.api.converters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.cytafen.pushapp.api.model.TeaserComponent
import com.cytafen.pushapp.api.model.TeaserComponent.TeaserCTA
import com.cytafen.pushapp.api.model.TeaserComponent.TeaserCombinationB
import com.cytafen.pushapp.api.model.TeaserComponent.TeaserComponentType
import com.cytafen.pushapp.api.model.TeaserComponent.TeaserImageTextModule
import com.cytafen.pushapp.api.model.TeaserComponent.TeaserNotSupported
import com.cytafen.pushapp.api.model.TeaserComponent.TeaserRow
import java.lang.reflect.Type

class NewsComponentDeserializer : JsonDeserializer<TeaserComponent> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TeaserComponent {

        try {
            val jsonObject = json.asJsonObject
            // If the "componentType" key is missing, the lookup yields null and asString throws,
            // so the catch returns TeaserNotSupported; a non-object element fails the same way at
            // asJsonObject.
            val componentType = jsonObject["componentType"].asString
            return when (TeaserComponent.TeaserComponentType.valueOfComponentType(componentType)) {
                TeaserComponentType.TEASER_NOT_SUPPORTED -> {
                    // TeaserNotSupported is a single object, so this assignment changes state that
                    // every unsupported teaser shares.
                    val notSupportedComponent = TeaserNotSupported
                    notSupportedComponent.componentType = TeaserComponentType.TEASER_NOT_SUPPORTED
                    notSupportedComponent
                }
                TeaserComponentType.TEASER_COMBINATION_B -> {
                    // A plain new Gson() has none of this deserializer's registrations, so fields
                    // inside the subtype are parsed with default Gson rules and not routed back
                    // through here.
                    val teaserCombinationB: TeaserComponent =
                        Gson().fromJson(jsonObject,
                            object : TypeToken<TeaserCombinationB?>() {}.type)
                    // Setting componentType after parsing makes it hold the case matched above,
                    // whatever Gson read from the JSON.
                    teaserCombinationB.componentType = TeaserComponentType.TEASER_COMBINATION_B
                    teaserCombinationB
                }
                TeaserComponentType.TEASER_IMAGE_TEXT_MODULE -> {
                    val teaserImageTextModule: TeaserComponent =
                        Gson().fromJson(jsonObject,
                            object : TypeToken<TeaserImageTextModule>() {}.type)
                    teaserImageTextModule.componentType =
                        TeaserComponentType.TEASER_IMAGE_TEXT_MODULE
                    teaserImageTextModule
                }
                TeaserComponentType.TEASER_ROW -> {
                    val teaserRow: TeaserComponent = Gson().fromJson(jsonObject,
                        object : TypeToken<TeaserRow>() {}.type)
                    teaserRow.componentType = TeaserComponentType.TEASER_ROW
                    teaserRow
                }
                TeaserComponentType.TEASER_CTA -> {
                    val teaserCTA: TeaserComponent = Gson().fromJson(jsonObject,
                        object : TypeToken<TeaserCTA?>() {}.type)
                    teaserCTA.componentType = TeaserComponentType.TEASER_CTA
                    teaserCTA
                }
            }
        } catch (e: Exception) {
            // A failure in any branch is only logged; the caller gets TeaserNotSupported, never an
            // exception, e.g. for {"title":"x"} with no componentType.
            e.printStackTrace()
            return TeaserNotSupported

        }

    }
}
