/*
 * Forwards to three View extensions from package extensions; @JvmStatic lets Java call them as
 * plain static methods on ViewUtils.
 */
package ads

import android.view.View
import extensions.hideKeyboard
import extensions.prepareRootView
import extensions.showKeyboard

/** The app's keyboard and root-view helpers (package extensions) under the name some files use. */
object ViewUtils {
    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    @JvmStatic
    fun prepareRootView(view: View) = view.prepareRootView()
}
