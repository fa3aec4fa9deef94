/*
 * Forces each line's height to value by scaling the descent and giving the remainder to the
 * ascent.
 */
package app.text.span

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

// Scales ascent and descent proportionally so the line height equals value.
class ProportionalLineHeightSpan(val value: Int) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        y: Int,
        bottom: Int,
        fm: Paint.FontMetricsInt,
    ) {
        // With descent 5, ascent -15 and value 30, the scale is 1.5, descent becomes ceil(7.5) = 8
        // and ascent 8 - 30 = -22. A height of zero or less is left unchanged.
        val totalHeight = fm.descent - fm.ascent
        if (totalHeight <= 0) return
        val scale = (1.0f * value) / totalHeight
        fm.descent = ceil(fm.descent * scale.toDouble()).toInt()
        fm.ascent = fm.descent - value
    }
}
