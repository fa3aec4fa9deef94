/*
 * Adds skew to the paint's horizontal text skew for drawing and measuring, so nested spans add
 * their skews together.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class SkewXSpan(open val skew: Float)
    : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSkewX += skew
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSkewX += skew
    }
}
