package nl

/** Disposable.dispose under its R8 name. */
fun io.reactivex.disposables.Disposable.b() = dispose()
