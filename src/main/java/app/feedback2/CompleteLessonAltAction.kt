/*
 * Runs the same steps as CompleteLessonAction, passing the current lesson and the lesson id, or
 * null, to the view.
 */
package app.feedback2

import kotlin.jvm.internal.Lambda

class CompleteLessonAltAction(val host: HomePresenterImpl) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        host.hideFeedbackButtons()
        host.showAfterDelay()
        host.view?.onLessonCompleted(host.currentLesson, host.lessonInfo?.lessonId)
    }
}
