/*
 * Reacts to a new pager page by logging the panel-swipe event, storing the position as the
 * selected dialect, and syncing the language list's scroll, item colours, titles and button
 * colour.
 */
package onboarding2

import analytics.AnalyticsEvent
import androidx.viewpager2.widget.ViewPager2

internal class PanelPageChangeCallback(
    private val owner: LanguageSelectionPresenter,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.analytics.logEvent(AnalyticsEvent.didSwipeOnboardingPanels)

        owner.selectedDialectIndex = position

        owner.trackLanguageSelection(position, fromRecycler = true)
        owner.updateItemTextColors(position)
        owner.binding.languageRV.smoothScrollToPosition(position)
        owner.updateTitleColors(position)
        owner.updateButtonColor(position)
    }
}
