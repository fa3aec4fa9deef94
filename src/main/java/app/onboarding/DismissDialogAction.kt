/*
 * Dismisses the dialog passed in when invoked as a callback.
 */
package app.onboarding

import android.content.DialogInterface

class DismissDialogAction : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
