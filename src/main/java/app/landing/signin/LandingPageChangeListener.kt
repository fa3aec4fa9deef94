/*
 * Restarts the landing slider's timer each time a page is selected, so the next automatic slide
 * comes 4000 ms after the latest page change.
 */
package app.landing.signin

import androidx.viewpager2.widget.ViewPager2

import com.raltefen.kaizenlanguages.ui.landing.LandingActivity

class LandingPageChangeListener(private val activity: LandingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(int: Int) {
        // Stores the index after the selected one; selecting page 0 sets currentPage to 1.
        activity.currentPage = int + 1
        activity.handler.removeCallbacks(activity.slider)
        activity.handler.postDelayed(activity.slider, 4000)
    }
}
