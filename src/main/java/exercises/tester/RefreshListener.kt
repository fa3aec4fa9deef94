/*
 * Declares a single no-argument refresh callback for implementers.
 */
package exercises.tester

interface RefreshListener {
    fun refresh()
}
