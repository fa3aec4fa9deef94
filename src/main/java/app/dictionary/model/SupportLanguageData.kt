/*
 * Holds one language's entry in Firebase Realtime Database form; each property carries
 * PropertyName on both getter and setter, so reading and writing use the same key.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * All parameters have defaults, which gives the no-argument constructor Firebase needs; absent
 * keys leave the strings empty and translation, columns, merged and components null.
 */
data class SupportLanguageData(
  @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
  @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
  @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
  @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = "",
  @get:PropertyName("translation") @set:PropertyName("translation") var translation: String? = null,
  @get:PropertyName("audio") @set:PropertyName("audio") var audio: String = "",
  @get:PropertyName("audio_slow") @set:PropertyName("audio_slow") var audioSlow: String = "",
  @get:PropertyName("columns") @set:PropertyName("columns") var columns: List<RemoteColumn>? = null,
  @get:PropertyName("merged") @set:PropertyName("merged") var merged: RemoteMerged? = null,
  @get:PropertyName("components") @set:PropertyName("components") var components: List<RemoteComponent>? = null
)
