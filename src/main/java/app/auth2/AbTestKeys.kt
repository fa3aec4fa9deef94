/*
 * Tests are numbered 1 to 10; test 3, for example, is stored under abtest_3.
 */
package app.auth2

/** The ten A/B tests the analytics tracker assigns groups for, and the key each group is stored under. */
object AbTestKeys {
    fun all(): List<Int> = (1..10).toList()

    fun key(test: Int): String = "abtest_$test"
}
