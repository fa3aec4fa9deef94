/*
 * Callback for a chosen screen, optionally carrying a selected level.
 */
package onboarding3

interface ScreenListener {
    fun onSelect(screen: Screen, data: Level2? = null)
}
