package ll

/** RxJava's CompletableSource under its R8 name. */
typealias e_2 = io.reactivex.CompletableSource
