/*
 * Holds optional subtitle data for each of four locales.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * Each locale key fills its property, and any locale missing from the JSON stays null.
 */
data class Subtitle(
    @SerializedName("en-GB")
    var enGb: SupportLanguageData? = null,
    @SerializedName("es-ES")
    var esEs: SupportLanguageData? = null,
    @SerializedName("es-MX")
    var esMx: SupportLanguageData? = null,
    @SerializedName("ja-JP")
    var jaJp: SupportLanguageData? = null,
)
