/*
 * Maps the locale keys en-GB, es-ES and es-MX, which are not valid Kotlin names, to nullable
 * per-language entries; absent locales stay null.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

data class Title(
  @get:PropertyName("en-GB") @set:PropertyName("en-GB") var enGb: SupportLanguageData? = null,
  @get:PropertyName("es-ES") @set:PropertyName("es-ES") var esEs: SupportLanguageData? = null,
  @get:PropertyName("es-MX") @set:PropertyName("es-MX") var esMx: SupportLanguageData? = null
)
