/*
 * Each method answers one tap on the profile screen; the view forwards taps here while an
 * implementation is bound to it.
 */
package app.profile

/**
 * The profile screen's taps, answered by ProfileFragment.
 */
interface ProfileListener {
    fun onLanguageClick()
    fun onGenderClick()
    fun onHelpClick()
    fun onInviteClick()
    fun onPremiumSubscribeClick()
    fun onSubscribeClick()
    fun onUpgradePlanClick()
    fun onLogoutClick()
    fun onSettingsClick()
}
