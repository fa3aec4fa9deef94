/*
 * Holds explanation text keyed by locale tag, with each of the three locales mapping to its own
 * nullable SupportLanguageData.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Explanation(
    @SerializedName("en-GB")
    val enGB: app.conjugation.SupportLanguageData?,
    @SerializedName("es-ES")
    val esES: app.conjugation.SupportLanguageData?,
    @SerializedName("es-MX")
    val esMX: app.conjugation.SupportLanguageData?
)
