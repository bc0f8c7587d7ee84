package app.converters

import androidx.room.TypeConverter
import com.google.gson.Gson

class StringListConverter {
    @TypeConverter
    fun fromJson2(value: String): List<String> {
        // A JSON array of strings becomes a list; "[]" gives an empty list.
        return (Gson().fromJson(value, Array<String>::class.java) as Array<String>).toList()
    }

    @TypeConverter
    fun toJson2(value: List<String>): String {
        return Gson().toJson(value)
    }
}
