package app.ui.widgets

import android.view.animation.Interpolator
import kotlin.math.abs

/**
 * Runs animation progress backwards: |value − 1| maps 0 to 1, 0.25 to 0.75, and 1 to 0.
 */
class ReverseInterpolator : Interpolator {
    override fun getInterpolation(value: Float): Float = abs(value - 1f)
}
