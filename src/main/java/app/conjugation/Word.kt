/*
 * Pairs a completed count with a total read from the JSON key out_of.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Word(
    val completed: Int,
    @SerializedName("out_of") val outOf: Int
)
