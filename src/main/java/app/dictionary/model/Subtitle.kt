/*
 * Holds optional per-locale subtitle data that Firebase Realtime Database maps to and from the
 * keys "en-GB", "es-ES" and "es-MX".
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * PropertyName maps each hyphenated key onto a camel-case property, and a locale missing from the
 * data stays null.
 */
data class Subtitle(
    @get:PropertyName("en-GB")
    @set:PropertyName("en-GB")
    var enGb: SupportLanguageData? = null,
    @get:PropertyName("es-ES")
    @set:PropertyName("es-ES")
    var esEs: SupportLanguageData? = null,
    @get:PropertyName("es-MX")
    @set:PropertyName("es-MX")
    var esMx: SupportLanguageData? = null
)
