/*
 * The caller binds a listener to receive taps, unbinds it to stop them, and pushes data through
 * the setters, each of which fills one part of the screen.
 */
package app.profile

import app.user.SharedUser

/**
 * The profile screen's view: the user's name, e-mail, plan, course and gender form.
 */
interface ProfileMvc {
    fun bindListener(listener: ProfileListener)
    fun unbindListener()
    fun setSubscriptionInfo(user: SharedUser)
    fun setUserName(name: String?)
    fun setGenderVisibility(targetLanguage: String?)
    fun setMarginForLanguage(targetLanguage: String?)
    fun setLanguage(variant: String?, targetLanguage: String?)
    fun setGenderText(gender: String?)
    fun loadProfileImage()
}
