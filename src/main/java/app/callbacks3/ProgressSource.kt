/*
 * A generic supplier: each call to load returns a value of type T.
 */
package app.callbacks3

/** Something that loads a value on request. */
interface ProgressSource<T> {
    fun load(): T
}
