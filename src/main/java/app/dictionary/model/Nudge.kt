/*
 * Holds a nudge stored in Firebase Realtime Database: optional support data for each of three
 * locale keys plus a nudge type string.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

data class Nudge(
    @get:PropertyName("en-GB") @set:PropertyName("en-GB") var enGb: SupportLanguageData? = null,

    @get:PropertyName("es-ES") @set:PropertyName("es-ES") var esEs: SupportLanguageData? = null,

    @get:PropertyName("es-MX") @set:PropertyName("es-MX") var esMx: SupportLanguageData? = null,

    @get:PropertyName("nudge_type") @set:PropertyName("nudge_type") var nudgeType: String? = null
)
