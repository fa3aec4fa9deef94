package com.raltefen.kaizenlanguages.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.R
import kotlin.math.abs
import kotlin.math.min

/**
 *
 * Custom LinearLayoutManager for RecyclerView specifically designed for implementing a "peeking items" UI.
 * This layout manager applies a scaling effect to items as they approach the center of the RecyclerView,
 * creating a visual effect where the center item appears largest, while the items on either side are peeked from the edge.
 * The scaling effect diminishes items that are farther from the center, providing a focused user experience.
 *
 * @param context The context the layout manager is made for.
 */
class SelectLanguageLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val millisecondsPerInch = 150f
    /**
     * This is set in onAttachedToWindow. Measuring the first or last item before attachment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView : androidx.recyclerview.widget.RecyclerView
    private val scaleStartFraction = 0.5f
    private val maxScaleReduction = 0.3f // Maximum scale reduction (30%)

    override fun scrollHorizontallyBy(dx: Int, recycler: androidx.recyclerview.widget.RecyclerView.Recycler,
        state: androidx.recyclerview.widget.RecyclerView.State
    ): Int {

        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

        // The scales are refreshed after every horizontal scroll so they follow the scrolled
        // distance. The superclass only calls this override when orientation is HORIZONTAL, so the
        // check always passes.
        if (orientation == HORIZONTAL) {
            updateItemScales()
        }

        return scrolled
    }

    /**
     * Applies a scaling transformation to each item within the RecyclerView, based on their horizontal center's
     * proximity to the RecyclerView's center. Items closer to the center keep a larger scale, while those further
     * away are scaled down.
     */
    private fun updateItemScales() {
        // Worked example: a width of 1000 gives a centre of 500 and a region of 250. A child
        // centred 125 px away scales to 1 - 0.3 * 125 / 250 = 0.85. Any child 250 px or more away
        // stops at 0.7.
        val recyclerViewCenterX = width / 2f
        val adjustedCenteredRegion = recyclerViewCenterX * scaleStartFraction

        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distanceFromCenter = abs(recyclerViewCenterX - childCenterX)
            // Capping the distance at the region bound keeps the scale factor between 0.7 and 1.
            // If width is zero the region is zero and the division yields NaN.
            val constrainedDistance = min(adjustedCenteredRegion, distanceFromCenter)

            val scaleFraction = maxScaleReduction * constrainedDistance / adjustedCenteredRegion
            val scaleFactor = 1f - scaleFraction
            // Only these three views are scaled, not the child itself, so the child's decorated
            // bounds used for centring stay unscaled. Item layouts without these ids are left
            // untouched.
            val languageTextView = child.findViewById<AppCompatTextView>(R.id.language)
            val flag = child.findViewById<AppCompatImageView>(R.id.flag)
            val languageVariantText = child.findViewById<AppCompatTextView>(R.id.language_variant)
            languageTextView?.scaleX = scaleFactor
            languageTextView?.scaleY = scaleFactor
            flag?.scaleX = scaleFactor
            flag?.scaleY = scaleFactor
            languageVariantText?.scaleX = scaleFactor
            languageVariantText?.scaleY = scaleFactor
        }
    }

    /** The adapter position of the item nearest the horizontal centre, or null with no items laid out. */
    fun findSelectedPosition(): Int? {
        val centerX = width / 2f
        return (0 until childCount).mapNotNull { getChildAt(it) }
            .minByOrNull { abs(centerX - (getDecoratedLeft(it) + getDecoratedRight(it)) / 2f) }
            ?.let { getPosition(it) }
    }

    override fun smoothScrollToPosition(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Time per pixel is 150 ms per inch divided by the dots per inch. At 480 dpi that
                // is 0.3125 ms per pixel, giving the same physical speed on any density.
                return millisecondsPerInch / displayMetrics.densityDpi.toFloat()
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {

        // Position comes from the view holder, so only the first and last adapter items change the
        // RecyclerView padding; every other item is measured as usual.
        val lp = child.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
        val position = lp.viewLayoutPosition

        // Padding is computed from the measured size, so the superclass must measure the child
        // first.
        super.measureChildWithMargins(child, widthUsed, heightUsed)

        // Check if the view is the first or last item
        if (position == 0 || position == itemCount - 1) {
            when (orientation) {
                HORIZONTAL -> {
                    // Calculate the padding needed
                    val padding = (width - child.measuredWidth) / 2
                    val actualPadding = if(padding >=0) padding else 0
                    // Apply padding to recyclerView
                    if(!reverseLayout){
                        if (position == 0) {
                            // Set padding start for the first item
                            recyclerView.setPaddingRelative(actualPadding, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }

                        if (position == itemCount - 1) {
                            // Set padding end for the last item
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, actualPadding, recyclerView.paddingBottom)
                        }
                    }
                    else{
                        if (position == 0) {
                            // Set padding end for the first item
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, actualPadding, recyclerView.paddingBottom )
                        }

                        if (position == itemCount - 1) {
                            // Set padding start for the last item
                            recyclerView.setPaddingRelative(actualPadding,  recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                    }
                }

                VERTICAL -> {
                    // Calculate the padding needed
                    val padding = ((height - child.measuredHeight) / 2)
                    val actualPadding = if(padding >=0) padding else 0
                    if(!reverseLayout) {
                        if (position == 0) {
                            // Set padding top for the first item
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, actualPadding, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }

                        if (position == itemCount - 1) {
                            // Set padding bottom for the bottom item
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, actualPadding)
                        }
                    }
                    else{
                        if (position == 0) {
                            // Set padding bottom for the first item

                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, actualPadding)
                        }

                        if (position == itemCount - 1) {
                            // Set padding top for the last item
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, actualPadding, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                    }
                }
            }
        }
    }
    override fun onAttachedToWindow(view: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView=view
    }

    override fun onLayoutChildren(recycler: androidx.recyclerview.widget.RecyclerView.Recycler,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {

        // Before the first layout no child exists yet, so item 0 is measured up front; measuring
        // it sets the start padding that centres it, and that padding must be in place before
        // super lays out the children. The measured view is recycled straight away.
        if (childCount == 0 && state.itemCount > 0) {
            val child = recycler.getViewForPosition(0)
            measureChildWithMargins(child, 0, 0)
            recycler.recycleView(child)
        }

        super.onLayoutChildren(recycler, state)
    }

    override fun onLayoutCompleted(state: androidx.recyclerview.widget.RecyclerView.State) {
        super.onLayoutCompleted(state)
        // The scales are also applied after each layout pass, because items laid out without
        // scrolling would otherwise keep their old or default scale.
        updateItemScales()
    }
}
