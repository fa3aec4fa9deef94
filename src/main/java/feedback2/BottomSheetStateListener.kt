/*
 * Ties the keyboard and input focus to the feedback sheet's movement. It reads the fragment's
 * binding, so it may only be registered after the fragment's view exists.
 */
package feedback2

import android.view.View
import ads.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(private val fragment: FeedbackFragment) : BottomSheetBehavior.BottomSheetCallback(){

    companion object {
        const val BOTTOM_SHEET_SLIDE_OFFSET_THRESHOLD = 0.6
        const val BOTTOM_SHEET_SLIDE_OFFSET_NEGATIVE = 0.0f
    }

    /**
     * A negative offset means the sheet is sliding from collapsed toward hidden, so the keyboard
     * is hidden. Above 0.6 the sheet is nearly expanded, so the keyboard is shown. Between 0 and
     * 0.6 nothing changes.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // React to dragging events
        if(slideOffset < BOTTOM_SHEET_SLIDE_OFFSET_NEGATIVE) {
            ViewUtils.hideKeyboard(fragment.binding.root)
        }

        if(slideOffset > BOTTOM_SHEET_SLIDE_OFFSET_THRESHOLD) {
            ViewUtils.showKeyboard(fragment.binding.root)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if(newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.binding.raltefenFeedbackEdt.requestFocus()
        }
    }

}
