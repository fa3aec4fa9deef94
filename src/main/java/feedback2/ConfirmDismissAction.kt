/*
 * Closes the feedback fragment first, then the dialog that invoked this action.
 */
package feedback2

import android.content.DialogInterface

class ConfirmDismissAction(private val fragment: FeedbackFragment): (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        fragment.dismiss()
        dialogInterface.dismiss()
    }
}
