/*
 * Holds four nullable strings; Gson fills hiraganaKatakana from the JSON key hiragana_katakana,
 * others by name.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class RemoteHeader(var text: String? = null,
                        var mixed: String? = null,
                        @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
                        var romaji: String? = null)
