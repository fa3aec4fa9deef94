/*
 * Loads a limited, sorted list of practice items from the exercises repository and publishes the
 * outcome through words as a Result, either Success with the list or Error with the failure
 * message. Observers read words, and each fetchWords call starts a new load whose subscription is
 * handed to the base class.
 */
package app.exercises3

import androidx.activity.e_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.ParcelableResult
import app.content.SortOption
import app.content.SortOrder
import app.exercise.ExercisesRepository
import app.logging.AppLogger
import app.model.Result
import io.reactivex.Scheduler
import viewmodel.BaseViewModel

class WordsViewModel(
    private val exercisesRepository: ExercisesRepository,
    private val ioScheduler: Scheduler
): BaseViewModel() {

    private val _words = MutableLiveData<Result<List<ParcelableResult>>>()
    val words: LiveData<Result<List<ParcelableResult>>> get() = _words

    fun fetchWords(sortOrder: SortOrder, sortType:SortOption, limit: Int) {
        e_2.b(null, 1, _words)

        val disposable = exercisesRepository.fetchPractice(sortOrder, sortType, limit)
            .observeOn(ioScheduler)
            .subscribe(
                { words ->
                    AppLogger.log("fetchWordsEncountered Success:${words}")
                    // postValue is used rather than setValue because the callbacks run on
                    // ioScheduler, not the main thread.
                    _words.postValue(Result.Success(words))
                },
                { throwable ->
                    AppLogger.log("fetchWordsEncountered Failed:${throwable}")
                    // Only the throwable's message is kept, and it may be null.
                    _words.postValue(Result.Error(throwable.message))
                }
            )
        addDisposable(disposable)
    }
}
