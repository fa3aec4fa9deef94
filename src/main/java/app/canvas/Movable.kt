/*
 * Lets an element be repositioned through a DrawContext with optional offsets.
 */
package app.canvas

import app.draw.DrawContext

interface Movable {
    fun moveTo(
        resolver: DrawContext,
        xOff: Float = 0f,
        yOff: Float = 0f
    )
}
