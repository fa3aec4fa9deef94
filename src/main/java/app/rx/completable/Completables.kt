package app.rx.completable

/** RxJava's completable operators under the names the callbacks hub builds. */
typealias CompletableFromAction = io.reactivex.internal.operators.completable.CompletableFromAction
typealias CompletableEmpty = io.reactivex.internal.operators.completable.CompletableEmpty
typealias CompletableFromRunnable = io.reactivex.internal.operators.completable.CompletableFromRunnable
