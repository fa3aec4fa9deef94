/*
 * Handles a selected index: it tracks the index, marks the presenter ready and moves the pager
 * there, without animation between the ends 0 and 2 and with animation otherwise.
 */
package onboarding2


internal class PanelSelectHandler(
    private val owner: LanguageSelectionPresenter,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        owner.trackLanguageSelection(it, fromRecycler = false)
        owner.isReady = true
        val curPosition = owner.selectedDialectIndex

        if (curPosition == 0 && it == 2) {
            owner.binding.languagePager.setCurrentItem(it, false)
        } else if (curPosition == 2 && it == 0) {
            owner.binding.languagePager.setCurrentItem(it, false)
        } else {
            owner.binding.languagePager.setCurrentItem(it, true)
        }

        owner.selectedDialectIndex = it
    }
}
