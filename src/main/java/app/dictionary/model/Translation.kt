/*
 * Holds one string per locale key en-GB, es-ES and es-MX; absent keys deserialize to empty
 * strings, not null.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

data class Translation(
  @get:PropertyName("en-GB") @set:PropertyName("en-GB") var enGb: String = "",
  @get:PropertyName("es-ES") @set:PropertyName("es-ES") var esEs: String = "",
  @get:PropertyName("es-MX") @set:PropertyName("es-MX") var esMx: String = ""
)
