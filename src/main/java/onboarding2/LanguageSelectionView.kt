/*
 * Fragment-facing calls: attach or detach the listener, fade items in, show the GDPR dialog.
 */
package onboarding2

/** The onboarding language step's view, as its fragment drives it. */
interface LanguageSelectionView {
    fun setListener(listener: LanguageSelectionListener)

    fun detachListener()

    fun fadeInItems()

    fun showGdprDialog()
}
