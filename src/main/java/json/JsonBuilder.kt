/*
 * Each call to build makes a new Gson with default settings.
 */
package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Builds the Gson parser that reads the backend's error bodies. */
class JsonBuilder {
    fun build(): Gson = GsonBuilder().create()
}
