/*
 * Reports the current exercise's concept id, type and subtype to the listener; each is null
 * without an exercise.
 */
package app.audio

import kotlin.jvm.internal.Lambda

class SentenceCorrectActionLambda(private val outer: SentenceBuilderView) : Lambda<Unit>(0),
        Function0<Unit> {


    override fun invoke() {
        outer.listener?.onConceptSelected(
                outer.currentExercise?.conceptId,
                outer.currentExercise?.exerciseType,
                outer.currentExercise?.exerciseSubType)
    }
}
