/*
 * Replaces the paint's typeface with a fixed one for both drawing and measuring, so measured glyph
 * widths match the drawn font.
 */
package app.text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setTypeface(typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.setTypeface(typeface)
    }
}
