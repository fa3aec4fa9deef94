package app.dictionary.model

import serialization.PropertyKey

/**
 * Each locale field maps to its own property key and stays null when absent; nudgeType holds the
 * raw string form.
 */
data class Nudge(
    @get:PropertyKey("en-GB") @set:PropertyKey("en-GB") var enGb: SupportLanguageData? = null,

    @get:PropertyKey("es-ES") @set:PropertyKey("es-ES") var esEs: SupportLanguageData? = null,

    @get:PropertyKey("es-MX") @set:PropertyKey("es-MX") var esMx: SupportLanguageData? = null,

    @get:PropertyKey("nudge_type") @set:PropertyKey("nudge_type") var nudgeType: String? = null
)
