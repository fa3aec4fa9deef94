/*
 * Stateless shared action that only closes the dialog invoking it.
 */
package feedback2

import android.content.DialogInterface

object DismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
