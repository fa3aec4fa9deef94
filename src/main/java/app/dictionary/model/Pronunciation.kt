package app.dictionary.model

import serialization.PropertyKey

/**
 * Missing locales stay empty strings, not null, so callers can read each field directly.
 */
data class Pronunciation(
    @get:PropertyKey("en-GB") @set:PropertyKey("en-GB") var enGb: String = "",

    @get:PropertyKey("es-ES") @set:PropertyKey("es-ES") var esEs: String = "",

    @get:PropertyKey("es-MX") @set:PropertyKey("es-MX") var esMx: String = ""
)
