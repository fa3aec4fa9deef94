/*
 * Expands a bottom-sheet dialog to full height as soon as it is shown, working on the sheet's
 * design_bottom_sheet container. As a stateless singleton, one instance can serve as the show
 * listener of any number of dialogs.
 */
package app.worddetail

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltefen.kaizenlanguages.R

object BottomSheetExpander : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The cast throws if the dialog is not a BottomSheetDialog, null included.
        val bottomSheetDialog = di as BottomSheetDialog
        // Stretch the sheet to the full height once the dialog is shown
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            with(BottomSheetBehavior.from(bottomSheet)) {

                // MATCH_PARENT is set on the existing layout params, and requestLayout makes the
                // new height take effect.
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.requestLayout()

                // With collapsing skipped, a downward drag hides the sheet instead of leaving it
                // half-open.
                skipCollapsed = true

                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
