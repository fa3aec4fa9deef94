/*
 * A (DialogInterface) -> Unit function that only dismisses the dialog it is given.
 */
package app.landing.signin

import android.content.DialogInterface

object DialogDismissAction : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface): Unit {
        dialog.dismiss()
    }
}
