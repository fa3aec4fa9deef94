/*
 * Flow and Flowable alias one type, so values pass freely between them.
 */
package reactive

/** RxJava's types under the names that the Kotlin DAO and repository interfaces import. */
typealias Single<T> = ll.t_2<T>
typealias Flow<T> = ll.g<T>
typealias Flowable<T> = ll.g<T>
