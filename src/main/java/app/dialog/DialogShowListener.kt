/*
 * Sets the positive and negative buttons' text to one colour when the dialog is shown.
 */
package app.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.raltefen.kaizenlanguages.R

/** Colours the dialog's buttons in the app's blue once it shows (the dialog's theme leaves them plain). */
class DialogShowListener(private val dialogBuilder: DialogBuilder, private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface) {
        // The colour is resolved from the builder's context each time the dialog shows.
        val color = ContextCompat.getColor(dialogBuilder.context, R.color.raltefen_light_blue)
        // getButton gives null for a button the dialog lacks, so a one-button dialog is handled.
        // The shown argument is unused; the dialog given at construction is coloured.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
