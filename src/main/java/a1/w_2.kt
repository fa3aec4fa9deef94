/*
 * Wraps a packed ARGB Long, such as 0xFF000000 for opaque black, in a Compose Color.
 */
package a1

import androidx.compose.ui.graphics.Color

/** Compose's Color(argb) under the name the theme file calls. */
object w_2 {
    @JvmStatic
    fun e(argb: Long): Color = Color(argb)
}
