/*
 * Base ViewModel that tracks RxJava subscriptions and disposes them when it is cleared. Its
 * helpers only build Completable chains for lessons, progress sync and user insertion. Callers
 * subscribe and pass the Disposable to addDisposable so it is released in onCleared.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.auth.DispatchingHandler
import app.callbacks.ProgressErrorHandler
import app.callbacks3.DispatchingCallback
import app.lessons3.LessonRepository
import app.progress3.UserProgressRepository
import app.network.util.ReferralStateObserver
import app.user.source.UserInserter
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import app.status.StatusResponse
import app.user.SharedUser
import progress.UserProgress
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import source.ItemFetcher

abstract class BaseViewModel : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // clear disposes everything added so far, and the container still accepts later additions.
        disposables.clear()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun loadLessons(lessonRepository: LessonRepository): Completable {
        return lessonRepository
            .clearUserData()
    }

    fun syncUserProgress(
        userProgressRepository: UserProgressRepository,
        auth: FirebaseAuth
    ): Completable {
        // A failed sync is replaced by ProgressErrorHandler's fallback, and the resulting progress
        // becomes the returned Completable through DispatchingHandler.
        return userProgressRepository.syncUserProgress(auth)
            .onErrorResumeNext(ProgressErrorHandler(userProgressRepository, 3))
            .flatMapCompletable(DispatchingHandler(userProgressRepository, 2) as Function<UserProgress, Completable>)
    }

    fun insertUser(
        userDTO: SharedUserDTO,
        statusCase: ItemFetcher,
        insertUserUseCase: UserInserter
    ): Completable {
        // The fetched status feeds DispatchingCallback to produce a SharedUser, which
        // ReferralStateObserver turns into the final Completable. An error at any step ends the
        // chain with that error.
        return statusCase
            .fetch(userDTO.displayName)
            .flatMap(DispatchingCallback(userDTO, 5) as Function<StatusResponse, Single<SharedUser>>)
            .flatMapCompletable(ReferralStateObserver(insertUserUseCase, 3) as Function<SharedUser, Completable>)
    }
}
