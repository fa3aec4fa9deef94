/*
 * Word-select exercise data: kana options, romaji, translation and correct answer, each nullable.
 */
package app.kana2

data class WordSelectData(
    val kanaCharactersList: List<String>?,
    val romajiCharacters: String?,
    val translation: String?,
    val correctAnswer: String?
)
