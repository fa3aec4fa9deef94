/*
 * Dismisses the invalid-password dialog shown by AccountDetailsSaveAction; nothing else happens.
 */
package app.accountdetails

import android.content.DialogInterface

object InvalidPasswordDialogDismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
