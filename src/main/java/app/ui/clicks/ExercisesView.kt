/*
 * Display contract for the exercises screen: header, progress, premium visibility, and attaching
 * or clearing the click listener.
 */
package app.ui.clicks

import app.content.ExercisesUiModel
import app.languages.HeaderUiData

interface ExercisesView {
    fun reset()
    fun showExerciseInfo(data: HeaderUiData)
    fun setPremiumVisible(premium: Boolean)
    fun setListener(listener: ExercisesListener)
    fun showProgress(progress: ExercisesUiModel)
}
