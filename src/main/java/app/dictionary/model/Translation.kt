package app.dictionary.model

import pc.SerializedName

/**
 * An absent locale yields an empty string, never null.
 */
data class Translation(
  @get:SerializedName("en-GB") @set:SerializedName("en-GB") var enGb: String = "",
  @get:SerializedName("es-ES") @set:SerializedName("es-ES") var esEs: String = "",
  @get:SerializedName("es-MX") @set:SerializedName("es-MX") var esMx: String = ""
)
