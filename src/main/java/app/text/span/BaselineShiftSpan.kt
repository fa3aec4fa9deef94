/*
 * Raises or lowers text by scale times the font ascent, applied the same way when drawing and
 * measuring so that layout matches rendering.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

// Shifts the baseline by a fraction of the font ascent.
open class BaselineShiftSpan(open val scale: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // The ascent is negative, so ceil rounds toward zero: ascent -20 with scale 0.33 gives
        // -6.6, a shift of -6. The shift adds to any existing one.
        val baseAdjust = ceil(textPaint.ascent() * scale).toInt()
        textPaint.baselineShift += baseAdjust
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val baseAdjust = ceil(textPaint.ascent() * scale).toInt()
        textPaint.baselineShift += baseAdjust
    }
}
