/*
 * Bundles one value with the ValueSource it belongs to and an active flag.
 */
package app.compose.runtime

class TypedValue<T>(val source: ValueSource<T>, val value: T, val active: Boolean)
