package app.exercisesession

/**
 * Updates [ExercisesSessionViewModel.exerciseProgress] with the latest progress.
 */
class ExerciseProgressHandler(private val viewModel: ExercisesSessionViewModel) : (Int) -> Unit {

    /**
     * Forwards the percentage as given; no clamping or range check happens here.
     */
    override fun invoke(progressPercent: Int) {

        viewModel.exerciseProgress.j(progressPercent)
    }
}
