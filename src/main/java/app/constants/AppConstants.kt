/*
 * A process-wide object of mutable counters and lists that any code can read and write. Nothing
 * here resets the counters, so each value stays until some caller changes it.
 */
package app.constants

import app.content.ExerciseCard

/**
 * The state of the exercise session in progress, shared by the repository and the session screen:
 * the current batch, the counts that the end-of-session results report, and the cards of the batch.
 */
object AppConstants {
    /** The batch whose results are being answered. */
    var batchNumber = 0

    /** Words and grammar items completed in this session (the completion screen's session counts). */
    var wordsCount = 0
    var grammarCount = 0

    /** Answers given right (lessonCount) and wrong ones on new and on review cards. */
    var lessonCount = 0
    var newLessonCount = 0
    var reviewLessonCount = 0

    /** When the session started (milliseconds). */
    var clientVersion = 0L

    /** Grammar and vocabulary items attempted, and the number of items in the session. */
    var roundCount = 0
    var exerciseCount = 0
    var platformCode = 0

    /** The exercise progress of every level, as last fetched. */
    @JvmField
    var exercisesProgress: List<app.content.ExercisesProgressDto> = emptyList()

    /** The cards of the session, kept for the screens that show them. */
    var exercises: List<ExerciseCard> = emptyList()

    /**
     * Stores the given list itself, not a copy. The session presenter empties it by passing an
     * empty list once it has taken a batch.
     */
    fun saveExercises(list: List<ExerciseCard>) {
        exercises = list
    }
}
