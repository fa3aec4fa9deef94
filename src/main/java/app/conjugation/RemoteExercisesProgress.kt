/*
 * Holds received and expected word and grammar completion counts, match flags, a level and a name.
 */
package app.conjugation

data class RemoteExercisesProgress(
    val words_matched: Boolean?,
    val grammar_matched: Boolean?,
    val level: String?,
    val name: String?,
    val received_words_completed: Int?,
    val received_grammar_completed: Int?,
    val expected_words_completed: Int?,
    val expected_grammar_completed: Int?
)
