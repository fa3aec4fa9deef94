/*
 * Clickable span that hands its fixed index to a callback and always draws in subscribe blue
 * without underline, unlike ColoredClickableSpan, which passes text and picks its colour by type.
 */
package app.chat.feedback

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.raltefen.kaizenlanguages.R

class IndexClickableSpan(
    val context: Context,
    val listener: (Int) -> Unit,
    val index: Int
): ClickableSpan() {

    override fun onClick(widget: View) {
        widget.invalidate()
        listener(index)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = z2.a_2.c_2.a(context, R.color.raltefen_subscribe_blue)
    }
}
