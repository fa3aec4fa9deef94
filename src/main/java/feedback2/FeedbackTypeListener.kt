/*
 * Callback contract for receiving a chosen LessonEndType through accept.
 */
package feedback2

import lesson.LessonEndType

interface FeedbackTypeListener {
    fun accept(type: LessonEndType)
}
