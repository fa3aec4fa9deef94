/*
 * A single factory turning any number of fonts into one FontFamily.
 */
package y8

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** Compose's FontFamily(fonts) under the name the theme file calls. */
object a_2 {
    fun a(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
