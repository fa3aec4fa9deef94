/*
 * Carries one row's text in four nullable string forms, parsed from JSON.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class ConjugationRow(
    var text: String? = null,
    var mixed: String? = null,
    @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
    var romaji: String? = null
)
