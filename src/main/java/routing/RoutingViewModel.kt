/*
 * Exposes the user's auth state to the UI as LiveData by subscribing to UserStatusSource on the
 * given scheduler. Each emission is posted, an error posts FAILED, and the subscription lasts
 * until it is replaced or the ViewModel is cleared.
 */
package routing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthState
import app.userstatus.UserStatusSource
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler

class RoutingViewModel(
    private val routingFlowUseCase: UserStatusSource,
    private val ioScheduler: Scheduler,
): ViewModel() {
    private val routingState = MutableLiveData<AuthState>()
    var routingStateLive: LiveData<AuthState> = routingState

    private var disposable: Disposable? = null

    /** Starts following the auth state: each change reaches routingStateLive; a failure shows as FAILED. */
    fun getRouteLiveData() {
        // Drops any earlier subscription so repeated calls never leave two streams posting;
        // postValue is used because values may arrive off the main thread.
        disposable?.dispose()
        disposable = routingFlowUseCase.observeUserStatus()
            .subscribeOn(ioScheduler)
            .subscribe({ routingState.postValue(it) }, { routingState.postValue(AuthState.FAILED) })
    }

    override fun onCleared() {
        disposable?.dispose()
        disposable = null
    }
}
