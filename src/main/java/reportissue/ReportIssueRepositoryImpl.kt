/*
 * Builds an issue report and sends it through IssueApi.sendPritaVan, turning the response into its
 * string form. Both methods read the target language, variant and support language from
 * AppPreferences. Each wraps a per-content payload in a PritaVanBody envelope that also carries OS
 * version, app version and locale. reportIssue sends ExercisesPritaVan with the data environment.
 * reportIssueWithTranslation sends ChatPritaVan with the card and agent environments, character
 * set, gender and the stored TRANSLATION_ON flag.
 */
package reportissue

import android.content.Context
import android.os.Build
import api.IssueApi
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R
import ll.t_2
import pritavan.PritaVan.ChatPritaVan
import pritavan.PritaVan.ExercisesPritaVan
import pritavan.PritaVanBody
import java.util.Locale

class ReportIssueRepositoryImpl(
    private val reportIssueApi: IssueApi,
    private val sharedPrefs: AppPreferences,
    private val context: Context
) : ReportIssueRepository {

    override fun reportIssue(itemId: String, lessonId: String, exercise: String, exerciseType: String, comments: String?): t_2<String> {
        // Here the envelope's app_environment comes from a string resource.
        // reportIssueWithTranslation fills the same field with the agent environment instead.
        val sourceApp = context.getString(R.string.app_environment)
        val env = LessonTextHelper.getDataEnvironment(sharedPrefs, context)
        // variant may be null, while the support language falls back to "en-GB".
        val displayLang = LessonTextHelper.getSupportLanguage(sharedPrefs) ?: "en-GB"
        val variant = LessonTextHelper.getTargetLanguageVariant(sharedPrefs)?.value
        val language = LessonTextHelper.getTargetLanguage(sharedPrefs).value

        // Per-content fields
        val exercisesPritaVan = ExercisesPritaVan(itemId, lessonId, exercise, env, comments.orEmpty())

        // Envelope
        val osVersion = Build.VERSION.RELEASE
        val appVersion = "2.7.0"
        // Locale.toString uses an underscore, such as en_GB, unlike the hyphenated support
        // language.
        val locale = Locale.getDefault().toString()
        val pritaVanBody = PritaVanBody(
            language, variant, app_environment = sourceApp, os_version = osVersion, app_version = appVersion, locale = locale,
            support_language = displayLang, activity_type = exerciseType, payload = exercisesPritaVan
        )
        // The block converts its argument with toString to match the t_2<String> return type.
        return reportIssueApi.sendPritaVan(pritaVanBody).h {
            it.toString()
        }
    }

    override fun reportIssueWithTranslation(itemId: String, lessonId: String, exercise: String, exerciseType: String, comments: String?): t_2<String>{
        val conversationEnv = LessonTextHelper.getCardEnvironment(sharedPrefs, context)
        // This one value fills both the payload's source field and the envelope's app_environment.
        val sourceApp = LessonTextHelper.getAgentEnvironment(sharedPrefs, context)
        val displayLang = LessonTextHelper.getSupportLanguage(sharedPrefs) ?: "en-GB"
        val variant = LessonTextHelper.getTargetLanguageVariant(sharedPrefs)?.value
        val language = LessonTextHelper.getTargetLanguage(sharedPrefs).value
        // Only the label is sent. It is null when no active character set is stored.
        val characterSet = LessonTextHelper.getActiveCharSet(sharedPrefs)?.label
        val gender = LessonTextHelper.getTargetGender(sharedPrefs)
        val prefs = sharedPrefs.prefs
        // Read from the raw preferences with a default of false, so a missing key is reported as
        // false.
        val hintState = prefs.getBoolean("TRANSLATION_ON", false)

        // Per-content fields
        val chatPritaVan = ChatPritaVan(
            exercise, comments.orEmpty(), lessonId, itemId, conversationEnv, sourceApp, characterSet, gender,hintState
        )

        // Envelope
        val osVersion = Build.VERSION.RELEASE
        val appVersion = "2.7.0"
        val locale = Locale.getDefault().toString()
        val pritaVanBody = PritaVanBody(
            language, variant, app_environment = sourceApp, os_version = osVersion, app_version = appVersion, locale = locale,
            support_language = displayLang, activity_type = exerciseType, payload = chatPritaVan
        )
        return reportIssueApi.sendPritaVan(pritaVanBody).h {
            it.toString()
        }
    }
}
