package app.alert

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Material's alert dialog builder under the name app.dialog.DialogBuilder keeps; a() creates the dialog. */
class MaterialAlertBuilder(context: Context, themeResId: Int) : MaterialAlertDialogBuilder(context, themeResId) {
    fun a(): AlertDialog = create()
}
