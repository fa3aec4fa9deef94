/*
 * An RxJava Function that hands a words response to the owner's parser and returns the rows the
 * parser maps it to.
 */
package app.callbacks2

import app.conjugation.ExercisesWordsResponse
import app.content.ParcelableResult
import app.exercise.ExerciseRepositoryImpl
import io.reactivex.functions.Function

/** Maps a page of the words encountered (kind 2, the repository's word list) to its rows. */
class WordCallbackDispatcher(private val owner: ExerciseRepositoryImpl, kind: Int) :
    Function<ExercisesWordsResponse, List<ParcelableResult>> {
    override fun apply(response: ExercisesWordsResponse): List<ParcelableResult> = owner.parser.map(response)
}
