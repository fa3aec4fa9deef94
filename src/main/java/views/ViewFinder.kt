/*
 * All three lookup names call ViewBindings.findChildViewById, which returns null when the view has
 * no descendant with that id; font builds a Compose Font from a resource id.
 */
package views

import android.view.View
import androidx.compose.ui.text.font.Font
import androidx.viewbinding.ViewBindings

/** AndroidX's ViewBindings (and Compose's resource Font) under the names the view code calls. */
object ViewFinder {
    @JvmStatic
    fun <T : View> find(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun <T : View> findChildView(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun <T : View> findChildViewById(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun font(resId: Int) = Font(resId)
}
