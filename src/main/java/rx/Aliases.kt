package rx

/** RxJava's Completable under the name that the Kotlin tutor and lesson repositories import. */
typealias Completable = ll.a_2

/** RxJava's Observable under the name that the user-status source imports. */
typealias Observable<T> = io.reactivex.Observable<T>

/** RxJava's Scheduler under the name that the referral view model imports. */
typealias Scheduler = io.reactivex.Scheduler
