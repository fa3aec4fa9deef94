/*
 * Lets Java call RxKotlin's extension: onError comes before onComplete, as in subscribeBy, and the
 * Disposable is returned to the caller.
 */
package rxutils

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/** RxKotlin's subscribeBy, called as a static helper. */
object RxUtils {
    fun subscribeBy(completable: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
        completable.subscribeBy(onError, onComplete)
}
