/*
 * Maps JSON keyed by locale tag to one SupportLanguageData per locale.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * Gson skips keys other than these four, and absent locales stay null.
 */
data class Title(
    @SerializedName("en-GB")
    var enGb: SupportLanguageData? = null,
    @SerializedName("es-ES")
    var esEs: SupportLanguageData? = null,
    @SerializedName("es-MX")
    var esMx: SupportLanguageData? = null,
    @SerializedName("ja-JP")
    var jaJp: SupportLanguageData? = null
)
