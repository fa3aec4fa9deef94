package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * Defaults on every property give a no-argument constructor, and getter and setter share each PropertyName
 * key.
 */
data class RemoteHeader(
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = ""
)
