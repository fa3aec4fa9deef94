/*
 * Holds four nullable strings per row; only hiraganaKatakana needs an explicit JSON key name.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class RemoteRow(var text: String? = null,
                     var mixed: String? = null,
                     @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
                     var romaji: String? = null)
