/*
 * Builds the progress write for one entity as an RxJava Function. It adds the four stored deltas
 * to the entity's counters, recomputes the percentage and inserts the copy through the owner's
 * progressDao. Fields it does not set stay as they were.
 */
package app.exercise

import app.exercises.ExercisesProgressEntity
import io.reactivex.Completable
import io.reactivex.functions.Function

class ProgressUpdate(
        private val wordsDelta: Int,
        private val grammarDelta: Int,
        private val wordsEncounteredDelta: Int,
        private val grammarEncounteredDelta: Int,
        private val owner: ExerciseRepositoryImpl
) : Function<ExercisesProgressEntity, Completable> {
    override fun apply(progress: ExercisesProgressEntity): Completable {
        val newWordsCompleted = progress.wordsCompleted + wordsDelta
        val newGrammarCompleted = progress.grammarCompleted + grammarDelta
        val newWordsEncountered = progress.wordsEncountered + wordsEncounteredDelta
        val newGrammarEncountered = progress.grammarEncountered + grammarEncounteredDelta
        // The percentage counts completed words plus grammar over the total of both, and toInt
        // truncates. For example, completed 3+2 over totals 10+10 gives 25, and 2 over 3 gives 66.
        val newPercent = (((newWordsCompleted + newGrammarCompleted).toDouble() / (progress.wordsTotal + progress.grammarTotal)) * 100).toInt()

        val updatedProgress = progress.copy(
                wordsCompleted = newWordsCompleted,
                grammarCompleted = newGrammarCompleted,
                wordsEncountered = newWordsEncountered,
                grammarEncountered = newGrammarEncountered,
                percentageProgress = newPercent
        )
        // The returned Completable comes straight from the DAO insert.
        return owner.progressDao.insertExerciseProgress(updatedProgress)
    }
}
