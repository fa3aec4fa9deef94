/*
 * Runs when a bottom-sheet dialog is shown, stretching its sheet to full screen height and opening
 * it fully expanded.
 */
package app.card

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltefen.kaizenlanguages.R

object ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws for any other dialog type; a missing sheet view just returns.
        val dialog2 = dialog as BottomSheetDialog
        val sheet   = dialog2.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val beh     = BottomSheetBehavior.from(sheet)

        /* Let the sheet fill the whole screen */
        sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheet.requestLayout()

        beh.isHideable = true

        beh.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
