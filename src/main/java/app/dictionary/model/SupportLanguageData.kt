package app.dictionary.model

import pc.SerializedName

/**
 * Each field maps to the JSON key in its annotation; renaming a property leaves parsing intact,
 * but changing a key string breaks it. Missing text fields stay empty strings, while translation,
 * columns, merged and components stay null when absent, so readers must check those four for null.
 */
data class SupportLanguageData(
  @get:SerializedName("text") @set:SerializedName("text") var text: String = "",
  @get:SerializedName("mixed") @set:SerializedName("mixed") var mixed: String = "",
  @get:SerializedName("hiragana_katakana") @set:SerializedName("hiragana_katakana") var hiraganaKatakana: String = "",
  @get:SerializedName("romaji") @set:SerializedName("romaji") var romaji: String = "",
  @get:SerializedName("translation") @set:SerializedName("translation") var translation: String? = null,
  @get:SerializedName("audio") @set:SerializedName("audio") var audio: String = "",
  @get:SerializedName("audio_slow") @set:SerializedName("audio_slow") var audioSlow: String = "",
  @get:SerializedName("columns") @set:SerializedName("columns") var columns: List<RemoteColumn>? = null,
  @get:SerializedName("merged") @set:SerializedName("merged") var merged: RemoteMerged? = null,
  @get:SerializedName("components") @set:SerializedName("components") var components: List<RemoteComponent>? = null
)
