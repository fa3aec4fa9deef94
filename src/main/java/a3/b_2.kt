/*
 * Returns the visualizer frame ids in play order; the list holds one drawable.
 */
package a3

import com.raltefen.kaizenlanguages.R

/** The frames of the audio visualizer, played one after the other while a clip plays. */
object b_2 {
    fun o(): List<Int> = listOf(R.drawable.icon_visualizer_1)
}
