/*
 * Builds the request body for the results of a session stopped before its batch was done, from the
 * results stored for that batch.
 */
package app.exercise

import app.conjugation.ExerciseSessionResultBody
import app.exercises.ExerciseSessionResult
import io.reactivex.functions.Function

/**
 * Builds the results of an unfinished session from the results stored for its batch; nothing more
 * is asked of the server (include_next_exercises is false).
 */
class SessionResultMapper(
    private val owner: ExerciseRepositoryImpl,
    private val targetLanguageVariant: String?,
    private val supportLanguage: String,
    private val appEnvironment: String,
    private val dataEnvironment: String,
    private val languageCourse: String,
) : Function<List<ExerciseSessionResult>, ExerciseSessionResultBody> {
    /**
     * requested_amount is 0 and include_next_exercises is false, so no new cards are requested.
     * next_batch_number is read from owner.constants when apply runs, not when the mapper is
     * built. The elapsed time works the same way: a start of 500 ms and now at 2,500 ms gives
     * "2000".
     */
    override fun apply(results: List<ExerciseSessionResult>) = ExerciseSessionResultBody(
        target_language_variant = targetLanguageVariant,
        support_language = supportLanguage,
        session_results = owner.parser.mapToSessionResults(results),
        requested_amount = 0,
        app_environment = appEnvironment,
        data_environment = dataEnvironment,
        language_course = languageCourse,
        completion_time_millis = (System.currentTimeMillis() - owner.constants.clientVersion).toString(),
        platform = "android",
        include_next_exercises = false,
        next_batch_number = owner.constants.batchNumber,
    )
}
