/*
 * Loads one page of grammar items from ExercisesRepository on ioScheduler and publishes it through
 * result. Each load replaces the last value rather than adding to it. A failed load only logs, so
 * observers keep the previous list.
 */
package grammar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.GrammarRequest
import app.content.SortOption
import app.content.SortOrder
import app.exercise.ExercisesRepository
import app.logging.AppLogger
import io.reactivex.Scheduler
import viewmodel.BaseViewModel

/** The grammar cards the learner has met, a page at a time (GET grammar/{language}). */
class GrammarViewModel(
    private val exercisesRepository: ExercisesRepository,
    private val ioScheduler: Scheduler
) : BaseViewModel() {

    private val _result = MutableLiveData<List<GrammarRequest>>()
    val result: LiveData<List<GrammarRequest>> get() = _result

    fun fetchGrammar(sortOrder: SortOrder, sortOption: SortOption, page: Int) {
        // postValue is used because the success callback runs on an io thread, not the main
        // thread.
        addDisposable(
            exercisesRepository.fetchExerciseList(sortOrder, sortOption, page)
                .subscribeOn(ioScheduler)
                .subscribe(
                    { cards -> _result.postValue(cards) },
                    { throwable -> AppLogger.log("fetchGrammarEncountered Failed:$throwable") }
                )
        )
    }
}
