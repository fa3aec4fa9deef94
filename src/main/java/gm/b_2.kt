/*
 * Subscribes a Completable or a Single with error and success callbacks, and returns the
 * Disposable that ends the subscription.
 */
package gm

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/** RxKotlin's subscribeBy under its R8 names: d subscribes a Completable, e a Single. */
object b_2 {
    @JvmStatic
    fun d(completable: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
        completable.subscribeBy(onError, onComplete)

    /**
     * T is bounded by Any because a Single never emits null.
     */
    @JvmStatic
    fun <T : Any> e(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        single.subscribeBy(onError, onSuccess)
}
