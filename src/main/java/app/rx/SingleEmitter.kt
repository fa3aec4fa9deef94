package app.rx

/** RxJava's SingleEmitter under the name the callbacks hub casts to. */
typealias SingleEmitter<T> = io.reactivex.SingleEmitter<T>
