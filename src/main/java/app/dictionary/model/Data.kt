package app.dictionary.model

import pc.h_2

/**
 * Each property maps to a locale key such as "en-GB"; a locale missing from the data leaves its
 * field null.
 */
data class Data(
    @get:h_2("en-GB") @set:h_2("en-GB")
    var enGb: SupportLanguageData? = null,
    @get:h_2("es-ES") @set:h_2("es-ES")
    var esEs: SupportLanguageData? = null,
    @get:h_2("es-MX") @set:h_2("es-MX")
    var esMx: SupportLanguageData? = null
  )
