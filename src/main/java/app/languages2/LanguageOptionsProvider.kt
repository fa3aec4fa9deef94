/*
 * Supplies the list of languages a user can pick to learn, given whether onboarding is running.
 */
package app.languages2

import language.LanguageUIData

interface LanguageOptionsProvider {
    fun getLanguageOptions(
        isOnboarding: Boolean
    ): List<LanguageUIData>
}
