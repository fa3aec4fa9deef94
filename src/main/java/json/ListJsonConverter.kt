/*
 * Converts between List<String> and its JSON text, using one Gson per converter.
 */
package json

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter for the language lists of UserProgress: a list is stored as its JSON array
 * text, and null stays null both ways.
 */
class ListJsonConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps the String element type, which a plain List class would erase.
     */
    private val listType = object : TypeToken<List<String>>() {}.type

    @TypeConverter
    fun fromString(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, listType) }

    /**
     * e.g. ["en", "ja"] is stored as ["en","ja"] and reads back as an equal list.
     */
    @TypeConverter
    fun fromArrayList(list: List<String>?): String? = list?.let { gson.toJson(it) }
}
