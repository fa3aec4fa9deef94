/*
 * Holds four text forms stored in Firebase Realtime Database, with PropertyName binding
 * hiraganaKatakana to the "hiragana_katakana" key.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * Empty-string defaults let Firebase create instances without arguments and then fill them through
 * the annotated setters.
 */
data class RemoteHiddenContent(
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = ""
)
