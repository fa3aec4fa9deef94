/*
 * Applies a fixed font feature settings string for both drawing and measuring, replacing any
 * settings from outer spans.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(val featureSettings: String) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = featureSettings
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = featureSettings
    }
}
