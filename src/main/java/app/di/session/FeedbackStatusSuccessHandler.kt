/*
 * Builds getFeedbackStatus's success callback, which publishes the status's can_request_review
 * flag on feedbackStatusResult.
 */
package app.di.session

import bf.FeedbackStatus

fun FeedbackStatusSuccessHandler(viewModel: LessonViewModel) =
    { feedbackStatus: FeedbackStatus ->
        viewModel.feedbackStatusResult.value = feedbackStatus.can_request_review
    }
