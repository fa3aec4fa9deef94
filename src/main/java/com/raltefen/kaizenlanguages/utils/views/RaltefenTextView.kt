/*
 * Measures a text view whose width shrinks, for text of two or more lines, from the wrapped layout
 * width down to its widest line.
 */
package com.raltefen.kaizenlanguages.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class RaltefenTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    // For text with multiple lines, shrink the measured width
    // to the width of the widest line.
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Before the first layout pass, layout is null, and single-line text also keeps the width
        // from super.
        layout?.also { layout ->
            if (layout.lineCount >= 2) {
                val maxLineWidth: Float = (0 until layout.lineCount)
                        .map { layout.getLineWidth(it) }
                        .maxOrNull()
                        ?: 0F

                // For example, a layout width of 300 with a widest line of 212.4 rounds up to 213,
                // so the measured width shrinks by 87.
                val maxLineWidthDiff = ceil(maxLineWidth).toInt()
                val widthDiff = layout.width - maxLineWidthDiff
                setMeasuredDimension(measuredWidth - widthDiff, measuredHeight)
            }
        }
    }
}
