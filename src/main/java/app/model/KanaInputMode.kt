/*
 * Lists kana input modes, each with a numeric index and string label.
 */
package app.model

enum class KanaInputMode(val index: Int, val label: String) {
    ROMAJI(0, "romaji"), MIXED(1, "mixed"), HIRAGANA_KATAKANA(2, "hiragana_katakana")
}
