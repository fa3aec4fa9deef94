package app.dialog

import android.content.DialogInterface

/** The negative button hands the dialog to the listener the DialogBuilder holds at click time. */
class NegativeClickListener(private val dialogBuilder: DialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogBuilder.negativeListener?.invoke(dialog)
    }
}
