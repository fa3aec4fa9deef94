/*
 * Callbacks a progress view sends for a daily-goal tap or a language-header tap.
 */
package app.progress4

interface ProgressListener {
    fun onGoalSelected(selectedGoal: Int)
    fun onLanguageClicked()
}
