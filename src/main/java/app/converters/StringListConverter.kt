/*
 * Lets Room store a list of strings as one JSON array text column, using a new Gson instance on
 * each call.
 */
package app.converters

import androidx.room.TypeConverter
import com.google.gson.Gson

class StringListConverter {
    @TypeConverter
    fun fromJson(value: String): List<String> {
        return Gson().fromJson(value, Array<String>::class.java).toList()
    }

    @TypeConverter
    fun toJson(value: List<String>): String {
        return Gson().toJson(value)
    }
}
