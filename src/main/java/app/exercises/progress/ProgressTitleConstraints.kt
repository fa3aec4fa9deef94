/*
 * Reusable constraint block that pins the progress title to its parent's top-start corner.
 */
package app.exercises.progress

import androidx.constraintlayout.compose.ConstrainScope

object ProgressTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
