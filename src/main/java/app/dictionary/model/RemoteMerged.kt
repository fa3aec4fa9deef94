package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * All-default properties yield a no-argument constructor; each getter and setter pair carries the
 * same PropertyName key.
 */
data class RemoteMerged(
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = ""
)
