/*
 * Only logs the error message under a saveLastCompletedLessonNumber label.
 */
package chatviewmodel

object SaveLessonFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ho.a_2.a("saveLastCompletedLessonNumber Failed:" + it.message)
    }
}
