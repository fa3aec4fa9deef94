package app.dialog

import android.content.DialogInterface

/** The positive button hands the dialog to the listener the DialogBuilder holds at click time. */
class PositiveClickListener(private val dialogBuilder: DialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogBuilder.positiveListener?.invoke(dialog)
    }
}
