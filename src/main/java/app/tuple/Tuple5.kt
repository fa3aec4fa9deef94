/*
 * Immutable holder of five non-null values of one type, with generated equality.
 */
package app.tuple

data class Tuple5<T : Any>(
    val t1: T,
    val t2: T,
    val t3: T,
    val t4: T,
    val t5: T
)
