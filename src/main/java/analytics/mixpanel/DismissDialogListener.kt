/*
 * Stateless callback that only closes the dialog passed to it.
 */
package analytics.mixpanel

import android.content.DialogInterface

object DismissDialogListener: (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
