package nl

/** RxJava's Disposable under the name the tester's view model imports. */
typealias Disposable = io.reactivex.disposables.Disposable

/** Disposable.dispose under its R8 name. */
fun io.reactivex.disposables.Disposable.b() = dispose()
