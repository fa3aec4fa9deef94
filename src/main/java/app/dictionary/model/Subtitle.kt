package app.dictionary.model

import pc.h_2

/**
 * Each locale defaults to null, so any of the three may be absent.
 */
data class Subtitle(
    @get:h_2("en-GB")
    @set:h_2("en-GB")
    var enGb: SupportLanguageData? = null,
    @get:h_2("es-ES")
    @set:h_2("es-ES")
    var esEs: SupportLanguageData? = null,
    @get:h_2("es-MX")
    @set:h_2("es-MX")
    var esMx: SupportLanguageData? = null
)
