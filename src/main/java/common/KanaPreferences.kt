package common

import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper

/** The kana preference readers of LessonTextHelper under the name some screens use. */
object KanaPreferences {
    /** The character set the learner reads Japanese in, if one is stored. */
    @JvmStatic
    fun getActiveCharacterSet(prefs: AppPreferences) = LessonTextHelper.getActiveCharSet(prefs)
}
