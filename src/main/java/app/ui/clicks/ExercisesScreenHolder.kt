/*
 * Holds a mutable, nullable ExercisesView reference under the ExercisesScreen type.
 */
package app.ui.clicks

class ExercisesScreenHolder: ExercisesScreen {
    var view: ExercisesView? = null
}
