/*
 * An RxJava Function that sorts the stored level entities with OrderComparator and hands the
 * sorted copy to the owner's parser to map into DTOs. The list it was given stays in its original
 * order.
 */
package app.callbacks2

import app.content.ExercisesProgressDto
import app.exercise.ExerciseRepositoryImpl
import app.exercise.OrderComparator
import app.exercises.ExercisesProgressEntity
import io.reactivex.functions.Function

/** Maps the stored progress of each level (kind 2, the repository's progress stream) to its rows, in level order. */
class ExercisesProgressMapper(private val owner: ExerciseRepositoryImpl, kind: Int) :
    Function<List<ExercisesProgressEntity>, List<ExercisesProgressDto>> {
    override fun apply(levels: List<ExercisesProgressEntity>): List<ExercisesProgressDto> =
        owner.parser.mapToDto(levels.sortedWith(OrderComparator()))
}
