/*
 * Zero-argument action that hides the feedback buttons, schedules the delayed show, then reports
 * the lesson to any attached view.
 */
package app.feedback2

import kotlin.jvm.internal.Lambda

class CompleteLessonAction(val host: HomePresenterImpl) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        host.hideFeedbackButtons()
        host.showAfterDelay()
        host.view?.onLessonCompleted(host.currentLesson, host.lessonInfo?.lessonId)
    }
}
