/*
 * Runs once, on the first layout change of its view, recolouring list items as if position 1 were
 * selected.
 */
package onboarding2

import android.view.View

internal class OnceLayoutListener(
    private val owner: LanguageSelectionPresenter,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        owner.updateItemTextColors(1)
    }
}
