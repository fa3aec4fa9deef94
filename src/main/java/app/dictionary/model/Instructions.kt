/*
 * Maps an instructions record to Firebase Realtime Database keys: support data per language
 * variant, a card type, a main card id and remote cards in a string-keyed map.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName
import java.util.HashMap

data class Instructions(

    @get:PropertyName( value= "en-GB")
    @set:PropertyName( value= "en-GB")
    var enGb: SupportLanguageData? = null,

    @get:PropertyName( value= "es-ES")
    @set:PropertyName( value= "es-ES")
    var esEs: SupportLanguageData? = null,

    @get:PropertyName( value= "es-MX")
    @set:PropertyName( value= "es-MX")
    var esMx: SupportLanguageData? = null,

    @get:PropertyName( value= "card_type")
    @set:PropertyName( value= "card_type")
    var cardType: String? = null,

    @get:PropertyName( value= "main_card_id")
    @set:PropertyName( value= "main_card_id")
    var mainCardId: String,

    @get:PropertyName( value= "cards")
    @set:PropertyName( value= "cards")
    var cards: MutableMap<String?, RemoteCard> = HashMap()

) {
    /**
     * Firebase needs a no-argument constructor; mainCardId has no default, so it gets an empty
     * string here, while cards keeps its empty HashMap.
     */
    constructor() : this(null, null, null, "", "")
}
