package app.referral2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth4.AuthRepository
import app.model.Result
import rx.Scheduler
import viewmodel.BaseViewModel

class ReferralViewModel(
    val ioScheduler: Scheduler,
    val repository: AuthRepository,
) : BaseViewModel() {

    /**
     * postValue is used so the error handler can set the result from a background thread.
     */
    val mutableResult = MutableLiveData<Result<String>>()
    /**
     * Exposed read-only view of mutableResult for observers.
     */
    var result: LiveData<Result<String>> = mutableResult
}
