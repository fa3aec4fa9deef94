/*
 * Gson maps the three locale-keyed JSON fields to nullable strings, one per language variant.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("en-GB")
    val enGB: String?,
    @SerializedName("es-ES")
    val esES: String?,
    @SerializedName("es-MX")
    val esMX: String?
)
