/*
 * Linear layout manager whose smooth scrolls to a position move at a fixed pace per inch of
 * screen, converted to time per pixel from the display density, and which turns on predictive item
 * animations.
 */
package com.raltefen.kaizenlanguages.utils.chat

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class RaltefenLinearLayoutManager(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    // Milliseconds per inch used for smooth scrolling.
    private val maxScrollDistance = 450f

    override fun supportsPredictiveItemAnimations(): Boolean = true

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 480 dpi this gives 450 / 480 ≈ 0.94 ms per pixel, so a scroll takes the same
                // time per physical distance on any screen density.
                return maxScrollDistance / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
