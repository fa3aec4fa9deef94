/*
 * Marks the presenter ready, which stops PanelScrollListener's one-step drag scrolling.
 */
package onboarding2


internal class SwipeFlagSetter(
    private val owner: LanguageSelectionPresenter,
) : Function0<Unit> {
    override fun invoke() {
        owner.isReady = true
    }
}
