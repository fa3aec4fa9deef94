/*
 * Gson model whose four nullable properties each read the JSON object under one locale-style key,
 * staying null when absent.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("en-GB")
    var enGb: SupportLanguageData?= null,
    @SerializedName("es-ES")
    var esEs: SupportLanguageData? = null,
    @SerializedName("es-MX")
    var esMx: SupportLanguageData? = null,
    @SerializedName("ja-JP")
    var jaJp: SupportLanguageData? = null
)
