/*
 * When invoked, passes the view's exercise concept id, type and subtype to its listener, if any.
 */
package app.audio

class ExerciseInfoCallback(private val view: AudioToTargetView) : () -> Unit {
    override fun invoke() {
        view.listener?.onConceptSelected(
            view.exercise?.conceptId,
            view.exercise?.exerciseType,
            view.exercise?.exerciseSubType
        )
    }
}
