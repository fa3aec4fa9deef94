/*
 * Turns the level's stored progress and the finished batch's stored results into the request body
 * sent when a batch ends, asking the server for the next batch. The repository supplies the pair.
 * owner provides the parser and the session start time used for the elapsed time.
 */
package app.exercise

import app.conjugation.ExerciseSessionResultBody
import app.conjugation.LocalExercisesProgress
import app.exercises.ExerciseSessionResult
import app.exercises.ExercisesProgressEntity
import io.reactivex.functions.Function

/**
 * Builds the results of a finished batch, asking for the next batch; in debug the stored progress
 * of the level goes along, so the server can compare it with its own.
 */
class BatchProgressMapper(
    private val owner: ExerciseRepositoryImpl,
    private val targetLanguageVariant: String?,
    private val supportLanguage: String,
    private val appEnvironment: String,
    private val dataEnvironment: String,
    private val languageCourse: String,
    private val isDebug: Boolean,
    private val nextBatchNumber: Int,
) : Function<Pair<*, *>, ExerciseSessionResultBody> {
    /** The pair is the level's stored progress and the batch's stored results, as the repository zips them. */
    override fun apply(progressAndResults: Pair<*, *>): ExerciseSessionResultBody {
        // This cast fails at once on a wrong type. The list cast below is unchecked, so a list
        // holding other elements fails only when the parser reads it.
        val progress = progressAndResults.first as ExercisesProgressEntity
        @Suppress("UNCHECKED_CAST")
        val results = progressAndResults.second as List<ExerciseSessionResult>
        // requested_amount is the result count, so 10 stored results ask for 10. The elapsed time
        // is now minus owner.constants.clientVersion: 1,090,000 minus 1,000,000 gives "90000".
        // debug data is attached only when isDebug is true, and is null otherwise.
        return ExerciseSessionResultBody(
            target_language_variant = targetLanguageVariant,
            support_language = supportLanguage,
            session_results = owner.parser.mapToSessionResults(results),
            requested_amount = results.size,
            app_environment = appEnvironment,
            data_environment = dataEnvironment,
            language_course = languageCourse,
            completion_time_millis = (System.currentTimeMillis() - owner.constants.clientVersion).toString(),
            platform = "android",
            include_next_exercises = true,
            next_batch_number = nextBatchNumber,
            debug = if (isDebug) LocalExercisesProgress(progress.wordsCompleted, progress.grammarCompleted, progress.level, progress.levelName) else null,
        )
    }
}
