/*
 * j queues value for the main thread; of several j calls before delivery, observers get only the
 * last.
 */
package androidx.lifecycle

/** AndroidX's MutableLiveData under its R8 name; j is postValue, so it may be called off the main thread. */
open class q_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T?) : super(value)

    fun j(value: T?) = postValue(value)
}
