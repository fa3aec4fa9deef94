/*
 * Marks each unwritten stroke with a dot at its first and last sampled point, using the base's
 * green and red paints. Round caps make each dot a disc.
 */
package app.quiz.view

import android.content.Context
import android.graphics.Canvas

/** The end-points step: each stroke still to write shows only where it starts (green) and ends (red). */
class TracingCanvasView(context: Context) : StrokeCheckView(context) {

    override fun drawGuide(canvas: Canvas, stroke: GuideStroke) {
        val start = stroke.points.first()
        val end = stroke.points.last()
        canvas.drawPoint(start.x, start.y, rightPaint)
        canvas.drawPoint(end.x, end.y, wrongPaint)
    }
}
