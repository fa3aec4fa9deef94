package app.content

/** The word-dictionary entry that a vocabulary card carries, under the name ExerciseCard gives it. */
typealias SharedPrefs = WordDictionaryDto
