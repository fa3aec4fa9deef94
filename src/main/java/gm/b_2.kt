package gm

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/** RxKotlin's subscribeBy under its R8 name: d subscribes a Completable. */
object b_2 {
    @JvmStatic
    fun d(completable: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
        completable.subscribeBy(onError, onComplete)
}
