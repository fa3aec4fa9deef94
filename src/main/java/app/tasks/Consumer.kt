/*
 * A single-method callback that takes a completed task of type T and returns any value or null.
 */
package app.tasks

/** What runs when a task completes, handing on its outcome. */
interface Consumer<T> {
    fun onTaskComplete(task: T): Any?
}
