package app.subscribers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy as rxSubscribeBy

/** RxKotlin's subscribeBy under the name the card views use. */
fun <T : Any> Observable<T>.subscribeBy(onNext: (T) -> Unit): Disposable = rxSubscribeBy(onNext = onNext)
