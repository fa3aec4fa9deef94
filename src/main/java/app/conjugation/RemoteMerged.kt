/*
 * Four nullable text variants; defaults give a no-argument constructor, and SerializedName maps
 * the snake-case key.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class RemoteMerged(var text: String? = null,
                        var mixed: String? = null,
                        @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
                        var romaji: String? = null)
