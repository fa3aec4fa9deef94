package tracking

import app.constants.AppConstants
import app.content.ExerciseCard
import app.lesson.text.OptionalValue
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The progress of the exercise session in progress: the XP earned by right answers and the cards
 * finished, and the batch that has just been finished, whose results are then sent. Each answer is
 * counted in [AppConstants], whose counts the session's summary sends.
 */
object ExerciseProgressTracker {
    /** XP a right answer earns. */
    const val XP_PER_CORRECT_ANSWER = 10

    var earnedXp = 0
        private set

    /** Cards finished in the session, by card type. */
    val finishedCards = mutableMapOf<String, Int>()

    /**
     * Each session has its own streams: a session screen made before (finished, or made again) keeps
     * its subscription, and would otherwise load and post every batch of the session in progress too.
     */
    private var exerciseSubject = BehaviorSubject.createDefault(OptionalValue<Int>(null))
    private var sessionSubject = BehaviorSubject.createDefault(OptionalValue<Int>(null))

    /** The XP earned so far, after each answer, in the session in progress. */
    val exerciseProgress: Observable<OptionalValue<Int>> get() = exerciseSubject

    /** The number of each batch of the session in progress as it is finished. */
    val sessionProgress: Observable<OptionalValue<Int>> get() = sessionSubject

    fun answered(correct: Boolean, card: ExerciseCard? = null) {
        if (correct) earnedXp += XP_PER_CORRECT_ANSWER
        with(AppConstants) {
            if (correct) lessonCount++ else if (card?.isNew == true) newLessonCount++ else reviewLessonCount++
            if (card?.conceptType == "grammar") roundCount++ else exerciseCount++
            platformCode++
        }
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
        // The batch numbers go on from the last session: its results stay stored under theirs.
        with(AppConstants) {
            wordsCount = 0
            grammarCount = 0
            lessonCount = 0
            newLessonCount = 0
            reviewLessonCount = 0
            roundCount = 0
            exerciseCount = 0
            platformCode = 0
            clientVersion = System.currentTimeMillis()
            saveExercises(emptyList())
        }
        exerciseSubject.onComplete()
        sessionSubject.onComplete()
        exerciseSubject = BehaviorSubject.createDefault(OptionalValue<Int>(null))
        sessionSubject = BehaviorSubject.createDefault(OptionalValue<Int>(null))
    }
}
