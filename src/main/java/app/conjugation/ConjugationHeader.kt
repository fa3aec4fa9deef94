/*
 * Holds a header's text in four string forms, each possibly null.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * SerializedName reads the JSON key hiragana_katakana into hiraganaKatakana.
 */
data class ConjugationHeader(
    var text: String? = null,
    var mixed: String? = null,
    @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
    var romaji: String? = null
)
