package app.disposables

/** RxJava's Disposable under the name the card views use. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
