/*
 * When the dialog shows, its bottom-sheet container is set to wrap its content height and relaid
 * out; a missing container is skipped, and a dialog that is not a BottomSheetDialog makes the cast
 * throw.
 */
package supportlanguage

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltefen.kaizenlanguages.R

internal object SheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(it: DialogInterface?) {
        val dialog = it as BottomSheetDialog
        val sheetView = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        sheetView?.let {
            it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.requestLayout()
        }
    }
}
