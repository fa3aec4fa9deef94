/*
 * Gson model of four optional strings; missing keys leave fields null, and hiraganaKatakana reads
 * hiragana_katakana.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class RemoteHiddenContent(var text: String? = null,
                               var mixed: String? = null,
                               @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
                               var romaji: String? = null)
