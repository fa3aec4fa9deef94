package androidx.lifecycle

/** LiveData's MutableLiveData under its R8 name: j posts a value from any thread. */
open class q_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun j(value: T) = postValue(value)
}
