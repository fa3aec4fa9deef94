/*
 * One method, get, that returns any value or null; callers cast what it gives.
 */
package app.results

/** A source of results that a caller asks for when it needs them. */
interface ResultsCallback {
    fun get(): Any?
}
