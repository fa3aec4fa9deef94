/*
 * Lists writing scripts, each with a lowercase string label.
 */
package app.model

enum class Script(val label: String) {
    Hiragana("hiragana"),
    Katakana("katakana"),
    Kanji("kanji")
}
