/*
 * Dismisses the empty-name dialog that AccountDetailsSaveAction shows.
 */
package app.accountdetails

import android.content.DialogInterface

object EmptyNameDialogDismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
