/*
 * Holds pronunciation strings for three locales read from Firebase Realtime Database; keys that
 * are absent leave an empty string.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

data class Pronunciation(
    @get:PropertyName("en-GB") @set:PropertyName("en-GB") var enGb: String = "",

    @get:PropertyName("es-ES") @set:PropertyName("es-ES") var esEs: String = "",

    @get:PropertyName("es-MX") @set:PropertyName("es-MX") var esMx: String = ""
)
