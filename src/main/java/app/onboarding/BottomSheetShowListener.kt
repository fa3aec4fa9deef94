/*
 * Resizes the sheet container of a BottomSheetDialog once the dialog is shown. The outer listener
 * makes the sheet full height, keeps it draggable and expands it. The nested wrapListener sizes
 * the sheet to its content. Each listener keeps no state and offers a shared instance in its
 * companion object, so one instance can serve many dialogs.
 */
package app.onboarding

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltefen.kaizenlanguages.R

class BottomSheetShowListener : DialogInterface.OnShowListener {

    companion object {
        val INSTANCE = BottomSheetShowListener()
    }

    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws if this listener is set on a dialog that is not a BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheet)
            val params = bottomSheet.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            // Without requestLayout the new height in the params is not applied.
            bottomSheet.requestLayout()
            bottomSheetBehavior.isDraggable = true
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }


    class wrapListener: DialogInterface.OnShowListener {

        companion object {
            val wrapListener = wrapListener()
        }

        override fun onShow(dialogInterface: DialogInterface) {
            val materialDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
            // If the container is not found, nothing is changed.
            materialDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )?.let {
                val params: ViewGroup.LayoutParams = it.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.requestLayout()
            }
        }
    }



}
