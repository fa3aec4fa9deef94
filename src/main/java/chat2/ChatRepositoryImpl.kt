/*
 * Turns a MessageData and the learner's stored language and environment settings into a
 * MessageBody, sends it through MessageApi, and serves chat messages read through
 * ChatDbReferences. sendResponse and sendInitiate read the same settings. They differ in the
 * message type, the user_environment value, whether response_method is set, and the mapper passed
 * with the API call. Both return a failed result without calling the API when the data has no uid.
 */
package chat2

import android.content.Context
import android.os.Build
import app.chat.feedback.ChatDbReferences
import app.chat.feedback.MessageSubscriber
import app.dictionary.model.MessageBody
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson.text.OptionalValue
import app.lesson2.ChatTuple
import app.lesson2.MessageData
import app.tasks.InitiateMapper
import api.MessageApi
import config.RemoteSettings
import ll.n_2
import ll.t_2
import mapping.ResultMapper
import util.AppUtils
import java.util.Locale

class ChatRepositoryImpl(
    private val messagesApi: MessageApi,
    private val sharedPrefs: AppPreferences,
    private val context: Context,
    private val dbListener: ChatDbReferences,
    private val remoteConfigManager: RemoteSettings
) : ChatRepository {

    /**
     * Joins the default locale's language and upper-cased country with an underscore. For example,
     * language en with country us gives en_US, and a locale with no country gives en_.
     */
    private fun languageFormatter() =
        "${Locale.getDefault().language}_${Locale.getDefault().country.uppercase()}"

    override fun sendResponse(data: MessageData): t_2<Boolean> {
        // Every setting is read through LessonTextHelper on each call, so a stored change applies
        // to the next message.
        val currentTargetLanguage =
            LessonTextHelper.helpers.getTargetLanguage(sharedPrefs).value
        val agentEnvironment =
            LessonTextHelper.helpers.getAgentEnvironment(sharedPrefs, context)
        val cardEnvironment = LessonTextHelper.helpers.getCardEnvironment(sharedPrefs, context)
        // Falls back to en-GB when no support language is stored.
        val supportLanguage = (LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
            ?: "en-GB")
        // The value may be null, and it is also left out of the body when the target language is
        // japanese.
        val targetLanguageVariantId =
            LessonTextHelper.helpers.getTargetLanguageVariant(sharedPrefs)?.value

        // A null uid leaves messageBody null, which selects the error branch below.
        val messageBody = data.uid?.let {
            MessageBody(
                "response",
                it,
                messageText = data.messageText,
                lessonId = data.lessonId,
                target_language_id = currentTargetLanguage,
                voice_gender = data.genderIdentity ?: "masculine",
                response_method = data.responseMethod.value,
                user_environment = AppUtils.getDeviceId(context = context),
                channel_id = data.channelId,
                target_language_variant = if (currentTargetLanguage == "japanese") null else targetLanguageVariantId,
                app_version = "2.7.0",
                card_environment = cardEnvironment,
                agent_environment = agentEnvironment,
                isMessageTest = remoteConfigManager.isLessonIdTestOn(data.lessonId),
                devicePlatform = Build.VERSION.RELEASE,
                support_language_id = supportLanguage
            )
        }

        // The API call and ResultMapper.INSTANCE are passed to xl.l_2 to produce the returned
        // t_2<Boolean>.
        return if (messageBody != null) xl.l_2(
            messagesApi.sendMessage(currentTargetLanguage, messageBody),
            ResultMapper.INSTANCE
        ) else {
            // With no uid no request is made; the Throwable is wrapped and passed to xl.f_2 as the
            // result.
            xl.f_2(ql.a_2.g<Any, Throwable>(Throwable("User uid is null")))
        }

    }

    /**
     * Sends the lesson's opening message of type initiator, with no response_method and with the
     * languageFormatter string as user_environment instead of the device id.
     */
    override fun sendInitiate(data: MessageData): t_2<Boolean> {
        val currentTargetLanguage =
            LessonTextHelper.helpers.getTargetLanguage(sharedPrefs).value
        val agentEnvironment =
            LessonTextHelper.helpers.getAgentEnvironment(sharedPrefs, context)
        val cardEnvironment = LessonTextHelper.helpers.getCardEnvironment(sharedPrefs, context)
        val supportLanguage = (LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
            ?: "en-GB")
        val targetLanguageVariantId =
            LessonTextHelper.helpers.getTargetLanguageVariant(sharedPrefs)?.value

        val messageBody = data.uid?.let {
            MessageBody(
                "initiator",
                it,
                messageText = data.messageText,
                lessonId = data.lessonId,
                target_language_id = currentTargetLanguage,
                voice_gender = data.genderIdentity ?: "masculine",
                user_environment = languageFormatter(),
                channel_id = data.channelId,
                target_language_variant = if (currentTargetLanguage == "japanese") null else targetLanguageVariantId,
                app_version = "2.7.0",
                card_environment = cardEnvironment,
                agent_environment = agentEnvironment,
                isMessageTest = remoteConfigManager.isLessonIdTestOn(data.lessonId),
                devicePlatform = Build.VERSION.RELEASE,
                support_language_id = supportLanguage
            )
        }

        // Built the same way as sendResponse, but the reply goes through InitiateMapper.INSTANCE.
        return if (messageBody != null) xl.l_2(
            messagesApi.sendMessage(currentTargetLanguage, messageBody),
            InitiateMapper.INSTANCE
        ) else {
            xl.f_2(ql.a_2.g<Any, Throwable>(Throwable(" User uid is null")))
        }
    }


    /**
     * MessageSubscriber takes its arguments in the order lessonsId, path, uId, userName, which
     * differs from this method's parameter order.
     */
    override fun fetchMessages(
        path: String,
        uId: String,
        lessonsId: String,
        userName: String
    ): n_2<OptionalValue<ChatTuple>> =
        wl.b_2(MessageSubscriber(dbListener, lessonsId, path, uId, userName))
}
