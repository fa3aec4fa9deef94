package app.dictionary.model

import pc.h_2
import java.util.HashMap

/**
 * Each property carries the same key on its getter and setter, so reads and writes use the same
 * key. The cards map allows a null key.
 */
data class Instructions(

    @get:h_2( value= "en-GB")
    @set:h_2( value= "en-GB")
    var enGb: SupportLanguageData? = null,

    @get:h_2( value= "es-ES")
    @set:h_2( value= "es-ES")
    var esEs: SupportLanguageData? = null,

    @get:h_2( value= "es-MX")
    @set:h_2( value= "es-MX")
    var esMx: SupportLanguageData? = null,

    @get:h_2( value= "card_type")
    @set:h_2( value= "card_type")
    var cardType: String? = null,

    @get:h_2( value= "main_card_id")
    @set:h_2( value= "main_card_id")
    var mainCardId: String,

    @get:h_2( value= "cards")
    @set:h_2( value= "cards")
    var cards: MutableMap<String?, RemoteCard> = HashMap()

) {
    /**
     * The no-argument constructor leaves the three language entries null and sets cardType and
     * mainCardId to empty strings, because mainCardId has no default. Cards starts as an empty
     * map.
     */
    constructor() : this(null, null, null, "", "")
}
