/*
 * Defines start and stop singletons in a closed hierarchy, so when-expressions are exhaustive.
 */
package app.model

sealed class Signal {
    object StartSignal : Signal()
    object StopSignal : Signal()
}
