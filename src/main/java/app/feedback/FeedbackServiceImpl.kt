/*
 * Builds feedback request bodies from stored language preferences, a string resource and device
 * details, and posts them through the placement and general feedback APIs. Responses are mapped to
 * a String or Boolean result, and status fetching is passed straight to the API.
 */
package app.feedback

import android.content.Context
import android.os.Build
import api.FeedbackApi
import api.PlacementFeedbackApi
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.LessonFeedback
import app.tasks.BooleanMappers
import app.tasks.ResponseMappers
import com.raltefen.kaizenlanguages.R
import bf.FeedbackBody
import bf.FeedbackStatus
import bf.PlacementFeedbackBody
import ll.t_2

class FeedbackServiceImpl(
    private val feedbackApi: FeedbackApi,
    private val sharedPrefs: AppPreferences,
    private val placementFeedbackApi: PlacementFeedbackApi,
    private val context: Context,
) : FeedbackService {

    override fun sendPlacementFeedback(
        email: String?,
        message: String?,
        lessonFeedbackResults: LessonFeedback?
    ): t_2<String> {

        val title = context.getString(R.string.placement_lesson_feedback_title)
        val targetLang = LessonTextHelper.getTargetLanguage(sharedPrefs).value
        // The variant and character-set label use safe calls, so they go into the body as null
        // when the preferences hold none.
        val variant =  LessonTextHelper.getTargetLanguageVariant(sharedPrefs)?.value
        val supportLang = LessonTextHelper.getLocaleTag(sharedPrefs)
        val nativeLanguage = LessonTextHelper.getSupportLanguage(sharedPrefs)
        val charactersLevel =  LessonTextHelper.getActiveCharSet(sharedPrefs)?.label
        val feedBackType = lessonFeedbackResults?.value

        // The first eight arguments are positional, so their order must match the
        // PlacementFeedbackBody constructor, while the last two are named.
        val body = PlacementFeedbackBody(
            title,
            message,
            email,
            "2.7.0",
            targetLang,
            variant,
            supportLang,
            nativeLanguage,
            target_language_character_set = charactersLevel,
            selected_response = feedBackType
        )

        // The raw API response is mapped to a String result by ResponseMappers.toStringResult.
        return placementFeedbackApi.sendUserFeedback(body).h(ResponseMappers.toStringResult)
    }

    override fun sendAppFeedback(
        email: String?,
        message: String?
    ): t_2<Boolean> {
        val targetLang = LessonTextHelper.getTargetLanguage(sharedPrefs).value
        // Gives values such as "Android 14", taken from the running device.
        val osVersion = "Android " + Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER
        val hasEmail = email != null
        // Wall-clock epoch milliseconds, sent as a decimal string.
        val time = System.currentTimeMillis().toString()

        val body = FeedbackBody(
            target_language = targetLang,
            star_rating = email,
            text_feedback = message,
            version = "2.7.0",
            os = osVersion,
            device = manufacturer,
            did_leave_review = hasEmail,
            time_milliseconds = time
        )

        // The response is reduced to a Boolean result by BooleanMappers.toBooleanResult.
        return feedbackApi.sendUserFeedback(body).h(BooleanMappers.toBooleanResult)
    }

    override fun getFeedbackStatus(): t_2<FeedbackStatus> = feedbackApi.getFeedbackStatus()
}
