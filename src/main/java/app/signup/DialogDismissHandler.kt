/*
 * Takes any dialog and returns the sign-up activity to its initial state; the dialog itself is
 * ignored.
 */
package app.signup

import android.content.DialogInterface
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity

private class DialogDismissHandler(
    private val activity: SignUpActivity
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.resetToInitialState()
    }
}
