package config

/** What one exercise session counts: its new words and its grammar points. */
object AppConstants {
    const val sessionWordsCount = 10
    const val sessionGrammarCount = 2
}
