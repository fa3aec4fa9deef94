/*
 * Turns Kotlin values into org.json elements recursively: strings, booleans and numbers pass
 * through, null becomes JSONObject.NULL, JsonMap becomes a JSONObject, lists become a JSONArray,
 * and JsonEncodable values go to the supplied encoder. Nested values go back through toJson, so a
 * failure turns only that element into null.
 */
package app.json

import app.json.model.JsonEncodable
import app.json.model.JsonMap
import org.json.JSONArray
import org.json.JSONObject

object JsonConverter {
    interface ObjectEncoder

    /**
     * Types not listed, such as Short, Byte or a plain Map, reach else and give Kotlin null,
     * unlike an explicit null, which gives JSONObject.NULL.
     */
    private fun objectToJsonElement(o:Any?, encoder:ObjectEncoder?):Any? {
        val result =
        when(o) {
            null -> JSONObject.NULL
            is String,
            is Boolean,
            is Double,
            is Float,
            is Int,
            is Long -> o
            is JsonEncodable -> {
                // With no encoder the value becomes null; an encoder that is not an
                // EncoderRegistry.Encoder makes the cast throw, which toJson turns into null.
                encoder?.let {
                    (it as EncoderRegistry.Encoder).encode(o)
                }
            }
            is JsonMap -> {
                JSONObject().apply {
                    o.value.keys.forEach {key -> put(key, toJson(o.value[key], encoder)) }
                }
            }
            is List<*> -> {
                JSONArray().apply { o.forEach { put(toJson(it, encoder)) } }
            }
            else -> null
        }

        return result
    }

    // Any element that fails to convert becomes null instead of failing the whole value
    fun toJson(value:Any?, encoder:ObjectEncoder?):Any? {
        return try {
            objectToJsonElement(value, encoder)
        } catch (_:Exception) {
            null
        }
    }
}
