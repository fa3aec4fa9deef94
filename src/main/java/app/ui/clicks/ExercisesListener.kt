/*
 * Callbacks a view raises when the user taps parts of the exercises screen.
 */
package app.ui.clicks

interface ExercisesListener {
    fun onHelpClick()
    fun onBeginClick()
    fun onProgressClick()
    fun onPremiumClick()
    fun onLockedClick()
    fun onLanguageClick()
    fun onGrammarClick()
    fun onWordsClick()
}
