/*
 * Applies each value of an Int ValueAnimator as the view's height. Reassigning layoutParams makes
 * the view request a new layout.
 */
package app.lesson.text

import android.animation.ValueAnimator
import android.view.View

class HeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        view.layoutParams = view.layoutParams.apply { height = value }
    }
}
