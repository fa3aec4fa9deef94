/*
 * Counts completed grammar items against the total read from the out_of key.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Grammar(
    val completed: Int,
    @SerializedName("out_of") val outOf: Int
)
