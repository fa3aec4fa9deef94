/*
 * Runs once the feedback dialog is on screen. It stretches the sheet container to full height,
 * opens it straight into the expanded state, and attaches a BottomSheetStateListener bound to the
 * same fragment.
 */
package feedback2

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltefen.kaizenlanguages.R

class BottomSheetShowListener(private val fragment: FeedbackFragment) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val d = dialog as BottomSheetDialog

        // The container is looked up by the Material library's sheet id. If it is absent, the
        // dialog keeps its default layout.
        val root = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (root != null) {
            val behaviour = BottomSheetBehavior.from(root)
            root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            root.requestLayout()
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
            // peek height.
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            val bottomSheetStateChangedListener = BottomSheetStateListener(fragment)
            behaviour.addBottomSheetCallback(bottomSheetStateChangedListener)
        }
    }
}
