/*
 * Hands a lookup to ViewBindings.findChildViewById, which returns null when no child view has that
 * id.
 */
package e6

import android.view.View
import androidx.viewbinding.ViewBindings

/** AndroidX's ViewBindings under its R8 name: s finds a child view by id. */
object a_2 {
    @JvmStatic
    fun s(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
