/*
 * An RxJava Function that hands a grammar response to the owner's parser and returns the cards the
 * parser maps it to.
 */
package app.callbacks

import app.conjugation.ExercisesGrammarResponse
import app.content.GrammarRequest
import app.exercise.ExerciseRepositoryImpl
import io.reactivex.functions.Function

/** Maps a page of the grammar encountered (kind 1, the repository's grammar list) to its cards. */
class GrammarCallbackDispatcher(private val owner: ExerciseRepositoryImpl, kind: Int) :
    Function<ExercisesGrammarResponse, List<GrammarRequest>> {
    override fun apply(response: ExercisesGrammarResponse): List<GrammarRequest> = owner.parser.map(response)
}
