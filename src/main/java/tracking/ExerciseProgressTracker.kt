package tracking

import app.lesson.text.OptionalValue
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The progress of the exercise session in progress: the XP earned by right answers and the cards
 * finished, and the batch that has just been finished, whose results are then sent.
 */
object ExerciseProgressTracker {
    /** XP a right answer earns. */
    const val XP_PER_CORRECT_ANSWER = 10

    var earnedXp = 0
        private set

    /** Cards finished in the session, by card type. */
    val finishedCards = mutableMapOf<String, Int>()

    private val exerciseSubject = BehaviorSubject.createDefault(OptionalValue<Int>(null))
    private val sessionSubject = BehaviorSubject.createDefault(OptionalValue<Int>(null))

    /** The XP earned so far, after each answer. */
    val exerciseProgress: Observable<OptionalValue<Int>> get() = exerciseSubject

    /** The number of each batch as it is finished. */
    val sessionProgress: Observable<OptionalValue<Int>> get() = sessionSubject

    fun answered(correct: Boolean) {
        if (correct) earnedXp += XP_PER_CORRECT_ANSWER
        exerciseSubject.onNext(OptionalValue(earnedXp))
    }

    fun update(cardType: String) {
        finishedCards[cardType] = (finishedCards[cardType] ?: 0) + 1
    }

    fun batchFinished(batchNumber: Int) {
        sessionSubject.onNext(OptionalValue(batchNumber))
    }

    fun reset() {
        earnedXp = 0
        finishedCards.clear()
        exerciseSubject.onNext(OptionalValue(null))
        sessionSubject.onNext(OptionalValue(null))
    }
}
