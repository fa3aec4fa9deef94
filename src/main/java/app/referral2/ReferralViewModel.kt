/*
 * Runs the referral-code check and exposes its state as LiveData. submitReferralCode sets Loading
 * at once, then subscribes to repository.observeUser on ioScheduler. On failure
 * ReferralErrorHandler posts Failed; on success the response is logged and then Success is posted.
 * The subscription is registered through addDisposable.
 */
package app.referral2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth4.AuthRepository
import app.onboarding.ReferralState
import app.onboarding.ReferralStateLoading
import app.onboarding.ReferralStateSuccess
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import viewmodel.BaseViewModel

class ReferralViewModel(
    val ioScheduler: Scheduler,
    val repository: AuthRepository,
) : BaseViewModel() {

    val mutableResult = MutableLiveData<ReferralState>()
    var result: LiveData<ReferralState> = mutableResult

    /** Sends the code to the backend; a success is logged and then reported to the referral step. */
    fun submitReferralCode(code: String) {
        // Uses setValue, so this call must come from the main thread. Later updates arrive on the
        // scheduler's thread and use postValue.
        mutableResult.value = ReferralStateLoading
        addDisposable(
            repository.observeUser(code)
                .subscribeOn(ioScheduler)
                .subscribeBy(ReferralErrorHandler(this)) {
                    ReferralSuccessHandler(it)
                    mutableResult.postValue(ReferralStateSuccess)
                }
        )
    }
}
