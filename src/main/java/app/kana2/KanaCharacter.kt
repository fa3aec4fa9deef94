/*
 * Values describing one kana exercise step: its character, romaji, audio and title ids, parsed
 * glyph paths, step position, and multiple-choice or word-select data.
 */
package app.kana2

data class KanaCharacter(
    val audioFile: Int?,
    val romaji: String?,
    val parsedSVG: ParsedSVG?,
    val exerciseViewType: String?,
    val title: Int?,
    val currentStepNumber: Int,
    val stepsTotal: Int,
    var multipleChoiceCharacters: List<Pair<String?, String?>>,
    var wsData: WordSelectData?,
    val kanaCharacter: String?
)
