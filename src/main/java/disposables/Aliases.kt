package disposables

/** RxJava's disposables under the names that the Kotlin view models and syncers import. */
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias Disposable = io.reactivex.disposables.Disposable
