package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * With every property defaulted, a no-argument constructor exists; keep getter and setter PropertyName keys
 * identical.
 */
data class RemoteRow(
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = ""
)
