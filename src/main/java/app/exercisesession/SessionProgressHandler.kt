package app.exercisesession

/**
 * Updates [ExercisesSessionViewModel.sessionProgress] with the latest progress.
 */
class SessionProgressHandler(private val viewModel: ExercisesSessionViewModel) : (Int) -> Unit {

    /**
     * Forwards the percentage as given, with no range check before publishing.
     */
    override fun invoke(progressPercent: Int) {

        viewModel.sessionProgress.j(progressPercent)
    }
}
