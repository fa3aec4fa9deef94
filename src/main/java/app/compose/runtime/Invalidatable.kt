/*
 * Declares a single argument-free invalidate operation for implementers to define.
 */
package app.compose.runtime

interface Invalidatable {
    fun invalidate()
}
