/*
 * Holds a single mutable integer count that starts at zero by default.
 */
package counter

data class DeltaCounter(
    var count: Int = 0
)
