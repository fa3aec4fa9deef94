/*
 * Dismisses whatever dialog it is attached to, and does nothing else.
 */
package app.accountdetails

import android.content.DialogInterface

object DialogDismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
