/*
 * Turns an absolute spacing into letter spacing in ems by dividing it by the effective text size,
 * for both drawing and measuring.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class RelativeLetterSpacingSpan(val spacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        applyRelativeSpacing(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyRelativeSpacing(textPaint)
    }

    // Converts the absolute spacing into letter spacing relative to the scaled text size.
    fun applyRelativeSpacing(paint: TextPaint) {
        val fontSize = paint.textSize
        val fontScale = paint.textScaleX
        // With spacing 2, textSize 20 and textScaleX 1, the letter spacing becomes 0.1. A zero
        // effective size leaves the paint's spacing unchanged, which avoids dividing by zero.
        val effectiveSize = fontSize * fontScale
        if (effectiveSize != 0f) {
            paint.letterSpacing = spacing / effectiveSize
        }
    }
}
