/*
 * Lets Room store a TeaserComponentType by its typeName string and map it back.
 */
package app.converters

import androidx.room.TypeConverter
import com.cytafen.pushapp.api.model.TeaserComponent.TeaserComponentType

class TeaserComponentTypeConverter {
    @TypeConverter
    fun fromTypeName(typeName: String): TeaserComponentType {
        // Only the four listed types round-trip. Any other stored name, including an unknown one,
        // becomes TEASER_NOT_SUPPORTED, so a new enum value needs its own branch here.
        return when (typeName) {
            TeaserComponentType.TEASER_COMBINATION_B.typeName -> TeaserComponentType.TEASER_COMBINATION_B
            TeaserComponentType.TEASER_ROW.typeName -> TeaserComponentType.TEASER_ROW
            TeaserComponentType.TEASER_CTA.typeName -> TeaserComponentType.TEASER_CTA
            TeaserComponentType.TEASER_IMAGE_TEXT_MODULE.typeName -> TeaserComponentType.TEASER_IMAGE_TEXT_MODULE
            else -> TeaserComponentType.TEASER_NOT_SUPPORTED
        }
    }

    @TypeConverter
    fun toTypeName(teaserComponentType: TeaserComponentType): String {
        return teaserComponentType.typeName
    }
}
