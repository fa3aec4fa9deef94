/*
 * Carries a title's four string forms; the JSON key hiragana_katakana fills hiraganaKatakana.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class ConjugationTitle(
    var text: String? = null,
    var mixed: String? = null,
    @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
    var romaji: String? = null
)
