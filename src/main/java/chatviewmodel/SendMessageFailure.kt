/*
 * Handles a failed send of a learner message. It records two analytics events and logs the error.
 * Only for an HTTP 500 does it also publish Result.Error to the chat messages LiveData.
 */
package chatviewmodel

import app.lesson.LessonDto
import app.model.Result
import analytics.AnalyticsEvent
import com.raltefen.kaizenlanguages.R
import retrofit2.HttpException

class SendMessageFailure(
    private val viewModel: ChatViewModel,
    private val message: LessonDto
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The failure event is logged without Mixpanel.
        viewModel.analytics.logEvent(
            AnalyticsEvent.chatUserDidFailToSendMessage,
            logToMixpanelAsWell = false
        )
        // The second event's name is the cm_sendfail_lesson_id string resource formatted with the
        // lesson's id.
        viewModel.analytics.logEvent(
            event = viewModel.resources.getString(R.string.cm_sendfail_lesson_id).format(message.lessonId)
        )

        ho.a_2.a("Send message Failed: " + it.message + " ")
        if (it is HttpException && it.code() == 500)
            viewModel.messagesMutable.value =
                Result.Error(it.message)
    }
}
