/*
 * Lets Room store DictionaryType as its enum name.
 */
package app.converters

import androidx.room.TypeConverter
import com.cytafen.pushapp.data_types.DictionaryType

class DictionaryTypeConverter {
    @TypeConverter
    fun toName(dictionaryType: DictionaryType) = dictionaryType.name

    /**
     * An unknown stored name throws NoSuchElementException from first.
     */
    @TypeConverter
    fun fromName(value: String): DictionaryType = DictionaryType.values().first { it.name == value }
}
