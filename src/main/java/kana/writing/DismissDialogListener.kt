package kana.writing

import android.content.DialogInterface

/**
 * Listener used in dialogs to simply dismiss them.
 */
object DismissDialogListener : (DialogInterface) -> Unit {
    /**
     * Dismisses the dialog and does nothing else, for buttons that only close it.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
