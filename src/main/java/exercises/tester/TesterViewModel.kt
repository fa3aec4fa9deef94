/*
 * Holds the tester's card-loading result: handlers write resultLiveData, the fragment observes the
 * read-only result, and any stored subscription is disposed when the view model is cleared.
 */
package exercises.tester

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ExerciseCard
import app.exercise.ExercisesRepository
import app.model.Result
import io.reactivex.disposables.Disposable

class TesterViewModel(
    val repository: ExercisesRepository
) : ViewModel() {
    val resultLiveData: MutableLiveData<Result<List<ExerciseCard>>> = MutableLiveData()
    val result: LiveData<Result<List<ExerciseCard>>> = resultLiveData

    /**
     * onCleared disposes it and sets it to null.
     */
    var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
        disposable = null
    }
}
