package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * The gap of a fill-the-gap sentence: the word between [start] and [end] keeps its width but is
 * drawn as a line to be filled in.
 */
class GapSpan(private val start: Int, private val end: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end)
        canvas.drawLine(x, y + paint.descent() / 2, x + width, y + paint.descent() / 2, paint)
    }
}
