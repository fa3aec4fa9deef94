/*
 * Draws each unwritten stroke's guide path in dashed gray. Dash and gap lengths follow the stroke
 * width, so a width of 8 gives dashes of 2 and gaps of 12.
 */
package app.quiz.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect

/** The dotted-guide step: each stroke still to write shows as a dotted line to trace over. */
class WritingCanvasView(context: Context) : StrokeCheckView(context) {

    override fun drawGuide(canvas: Canvas, stroke: GuideStroke) {
        guidePaint.pathEffect = DashPathEffect(floatArrayOf(guidePaint.strokeWidth / 4, guidePaint.strokeWidth * 1.5f), 0f)
        canvas.drawPath(stroke.path, guidePaint)
    }
}
