/*
 * Gives an optional progress value's ifPresent a SessionProgressHandler, which passes the value on
 * to session progress.
 */
package app.exercisesession

import app.lesson.text.OptionalValue

class SessionProgressObserverBinder(private val viewModel: ExercisesSessionViewModel) : (OptionalValue<Int>) -> Unit {

    override fun invoke(optionalValue: OptionalValue<Int>) {
        optionalValue.ifPresent(SessionProgressHandler(viewModel))
    }
}
