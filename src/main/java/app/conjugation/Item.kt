/*
 * One string per locale; Gson maps locale-tagged keys, leaving missing ones null.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("en-GB") var enGb: String? = null,
    @SerializedName("es-ES") var esEs: String? = null,
    @SerializedName("es-MX") var esMx: String? = null,
    @SerializedName("ja-JP") var jaJp: String? = null,
)
