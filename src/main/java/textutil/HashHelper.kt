package textutil

import android.content.Context
import android.widget.TextView

/** Shows a string resource in a text view. */
object HashHelper {
    @JvmStatic
    fun setText(context: Context, resId: Int, view: TextView) {
        view.text = context.getString(resId)
    }
}
