/*
 * Reads the learner's saved script and target language from AppPreferences, returning null for the
 * script when none was stored.
 */
package core

import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.domain.models.UserSettings

/** The learner's course and script, read from the app's preferences. */
object LanguageSettings {
    /** The script the learner chose with the toggle; null while none is saved. */
    fun getUserSettings(prefs: AppPreferences): UserSettings? =
        if (prefs.prefs.contains(AppPreferences.ACTIVE_TARGET_CHAR_SET))
            /**
             * Settings are built only when the key is present, so getInt runs only then.
             */
            UserSettings(prefs.getInt(AppPreferences.ACTIVE_TARGET_CHAR_SET)) else null

    fun getLanguage(prefs: AppPreferences) = LessonTextHelper.getTargetLanguage(prefs)
}
