/*
 * Adds only the type parameter T to OffsetSource and declares no members.
 */
package invoke

interface TypedMarker<T> : OffsetSource
