/*
 * d is read-only, so every reader sees the same colour.
 */
package c1

import androidx.compose.ui.graphics.Color

/** Compose's Color.Black under the name the theme file reads. */
object o_2 {
    val d: Color = Color.Black
}
