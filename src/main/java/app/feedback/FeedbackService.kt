/*
 * Contract for sending placement-lesson feedback and general app feedback, and for fetching
 * feedback status, each returned wrapped in t_2.
 */
package app.feedback

import app.model.LessonFeedback
import bf.FeedbackStatus
import ll.t_2

interface FeedbackService {
    fun sendPlacementFeedback(
        email: String?,
        message: String?,
        lessonFeedbackResults: LessonFeedback?
    ): t_2<String>

    fun sendAppFeedback(
        email: String?,
        message: String?
    ): t_2<Boolean>

    fun getFeedbackStatus(): t_2<FeedbackStatus>
}
