/*
 * Reads a color resource using the context's theme, then converts the ARGB int through
 * colorFromArgb.
 */
package app.vector

import android.content.Context
import graphics.colorFromArgb

object ColorResolver {
    fun resolveColor(context: Context, id: Int): Long {
        val resources = context.resources
        val theme = context.theme
        val argb = resources.getColor(id, theme)
        return colorFromArgb(argb)
    }
}
