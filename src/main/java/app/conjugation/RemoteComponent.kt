/*
 * One piece of a remote row's content: a type tag, the text in several scripts, optional hidden
 * content and audio references.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class RemoteComponent(var type: String? = null,
                           var text: String? = null,
                           var mixed: String? = null,
                           @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
                           var romaji: String? = null,
                           @SerializedName("hidden_content") var hiddenContent: RemoteHiddenContent? = null,
                           var audio: String? = null,
                           var audio_slow: String? = null,)
