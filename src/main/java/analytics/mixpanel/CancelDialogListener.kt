/*
 * Stateless callback that only dismisses the dialog handed to it.
 */
package analytics.mixpanel

import android.content.DialogInterface

object CancelDialogListener: (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
