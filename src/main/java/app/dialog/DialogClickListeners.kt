/*
 * Button listeners that look up the builder's listener only when the button is clicked. A listener
 * set on the builder after the dialog was built still runs.
 */
package app.dialog

import android.content.DialogInterface

/** The dialog's positive button: runs the builder's positive listener, read at click time. */
class PositiveClickListener(private val builder: DialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // A null listener makes the click do nothing; the which argument is ignored.
        builder.positiveListener?.invoke(dialog)
    }
}

/** The dialog's negative button: runs the builder's negative listener, read at click time. */
class NegativeClickListener(private val builder: DialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Same lookup at click time, reading the negative listener instead.
        builder.negativeListener?.invoke(dialog)
    }
}
