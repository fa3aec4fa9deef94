/*
 * Sets the underline and strike-through flags at draw time only, so a false value clears a flag
 * set by an outer span.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeSpan(
    val underline: Boolean,
    val strikeThru: Boolean,
) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = underline
        tp.isStrikeThruText = strikeThru
    }
}
