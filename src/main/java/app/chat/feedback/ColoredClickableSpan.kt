/*
 * Clickable text span that forwards its stored text, possibly null, to a callback and draws
 * without underline in one of two colours chosen by type.
 */
package app.chat.feedback

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.raltefen.kaizenlanguages.R

class ColoredClickableSpan(
    val type: Int,
    val context: Context,
    val listener: (String?) -> Unit,
    val text: String?
): ClickableSpan() {

    override fun onClick(widget: View) {
        // The view is redrawn before the listener runs.
        widget.invalidate()
        listener(text)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // Only type 1 gets subscribe blue; every other value, including 0 or negative ones, gets
        // violet.
        if(type == 1) ds.color = z2.a_2.c_2.a(context, R.color.raltefen_subscribe_blue)
        else ds.color = z2.a_2.c_2.a(context, R.color.raltefen_violet)
    }
}
