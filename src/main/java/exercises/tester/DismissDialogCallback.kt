/*
 * A reusable dialog callback that only dismisses the dialog.
 */
package exercises.tester

import android.content.DialogInterface

object DismissDialogCallback : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
