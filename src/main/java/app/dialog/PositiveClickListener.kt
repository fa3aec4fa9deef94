package app.dialog

import android.content.DialogInterface

/** The dialog's positive button: runs the builder's positive listener as it is at click time. */
class PositiveClickListener(private val dialogBuilder: DialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogBuilder.positiveListener?.invoke(dialog)
    }
}
