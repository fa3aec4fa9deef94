/*
 * A dialog callback that hides the fragment's input container, shows the card stack and then
 * dismisses the dialog; the fragment's binding must already be inflated.
 */
package exercises.tester

import android.content.DialogInterface
import h6.hide
import h6.show

class ShowTesterViewsAction(private val fragment: ExerciseTesterFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        this@ShowTesterViewsAction.fragment.binding.testerEdtContainer.hide()
        this@ShowTesterViewsAction.fragment.binding.testerStackLayout.show()
        dialog.dismiss()
    }
}
