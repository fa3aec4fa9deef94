package app.dialog

import android.content.DialogInterface

/** The dialog's negative button: runs the builder's negative listener as it is at click time. */
class NegativeClickListener(private val dialogBuilder: DialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogBuilder.negativeListener?.invoke(dialog)
    }
}
