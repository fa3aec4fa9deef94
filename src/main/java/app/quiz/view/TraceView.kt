/*
 * Draws no guide, so unwritten strokes stay invisible and only green right strokes and the red
 * wrong one appear.
 */
package app.quiz.view

import android.content.Context
import android.graphics.Canvas

/** The no-guide step: the kana is written from memory; a wrong stroke shows the right one in red. */
class TraceView(context: Context) : StrokeCheckView(context) {

    override fun drawGuide(canvas: Canvas, stroke: GuideStroke) = Unit
}
