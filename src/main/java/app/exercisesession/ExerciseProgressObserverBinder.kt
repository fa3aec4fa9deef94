/*
 * Gives an optional progress value's ifPresent an ExerciseProgressHandler, which passes the value
 * on to exercise progress.
 */
package app.exercisesession

import app.lesson.text.OptionalValue

class ExerciseProgressObserverBinder(private val viewModel: ExercisesSessionViewModel) : (OptionalValue<Int>) -> Unit {

    override fun invoke(optionalValue: OptionalValue<Int>) {
        optionalValue.ifPresent(ExerciseProgressHandler(viewModel))
    }
}
