/*
 * a only builds the AlertDialog through create(); showing it is left to the caller, and themeResId
 * styles it.
 */
package app.alert

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Material's alert dialog builder under the name the dialog builder uses; a() is create(). */
class MaterialAlertBuilder(context: Context, themeResId: Int) : MaterialAlertDialogBuilder(context, themeResId) {
    fun a(): AlertDialog = create()
}
