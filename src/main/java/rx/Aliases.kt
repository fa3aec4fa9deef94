package rx

/** RxJava's Completable under the name that the Kotlin tutor and lesson repositories import. */
typealias Completable = ll.a_2
