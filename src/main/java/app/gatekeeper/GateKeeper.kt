/*
 * A named boolean flag; the data class supplies equality, hashing and copy.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
