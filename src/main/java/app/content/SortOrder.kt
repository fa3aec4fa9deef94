/*
 * Two sort directions, each tied to a fixed lowercase apiValue string.
 */
package app.content

enum class SortOrder(val apiValue: String) {
    Ascending("ascending"),
    Descending("descending")
}
