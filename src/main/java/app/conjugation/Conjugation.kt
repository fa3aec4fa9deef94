/*
 * Holds conjugation tables per locale; Gson maps each locale key, such as "es-MX", to its own
 * nullable field.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Conjugation(
    @SerializedName("en-GB") val enGB: ConjugationData? = null,
    @SerializedName("es-ES") var esEs: ConjugationData? = null,
    @SerializedName("es-MX") var esMx: ConjugationData? = null,
    @SerializedName("ja-JP") var jaJp: ConjugationData? = null,
)
