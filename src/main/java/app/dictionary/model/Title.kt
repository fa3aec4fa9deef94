package app.dictionary.model

import pc.SerializedName

/**
 * Keys are locale tags; an absent locale leaves its field null.
 */
data class Title(
  @get:SerializedName("en-GB") @set:SerializedName("en-GB") var enGb: SupportLanguageData? = null,
  @get:SerializedName("es-ES") @set:SerializedName("es-ES") var esEs: SupportLanguageData? = null,
  @get:SerializedName("es-MX") @set:SerializedName("es-MX") var esMx: SupportLanguageData? = null
)
