package nl

/** RxJava's CompositeDisposable and Disposable under their R8 names (the chat view model). */
typealias b_2 = io.reactivex.disposables.CompositeDisposable
typealias c_2 = io.reactivex.disposables.Disposable
