/*
 * Holds the dependencies that the save action and its handlers reach through the view model, plus
 * two LiveData streams. The handlers post into resultLiveData and userProgressLiveData.
 */
package app.accountdetails

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthProvider
import app.lesson.text.DateFormatter
import app.model.Result
import app.progress3.UserProgressRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import progress.UserProgress
import viewmodel.BaseViewModel

class AccountDetailsViewModel(
    val repository: AuthProvider,
    @JvmField val userProgressRepository: UserProgressRepository,
    val resources: Resources,
    val disposable: CompositeDisposable,
    val ioScheduler: Scheduler,
    val formatter: DateFormatter
): BaseViewModel() {
    @JvmField val resultLiveData = MutableLiveData<Result<Boolean>>()
    /**
     * Starts as a read-only view of resultLiveData, so its observers see every value the handlers
     * post. Reassigning it would cut them off from those posts.
     */
    var result: LiveData<Result<Boolean>> = resultLiveData

    val userProgressLiveData = MutableLiveData<UserProgress>()
    var userProgress: LiveData<UserProgress> = userProgressLiveData
}
