package app.rx.functions

/** RxJava's Function under the name the callbacks hub implements. */
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
