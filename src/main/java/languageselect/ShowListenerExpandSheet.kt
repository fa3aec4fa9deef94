/*
 * Once the dialog is shown, finds the Material bottom sheet container by its id and changes its
 * height to wrap its content.
 */
package languageselect

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltefen.kaizenlanguages.R

class ShowListenerExpandSheet(private val fragment: SelectLanguageFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Let the bottom sheet wrap its content height.
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            val lp = it.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // requestLayout makes the changed height take effect. If the container view is not
            // found, nothing changes.
            it.requestLayout()
        }
    }
}
