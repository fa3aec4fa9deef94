package helpers

import app.lesson.text.LessonTextHelper
import pk.RaltefenRemoteSettings

/** What the user's plan allows. */
object SubscriptionHelper {
    /** On the in-app ads plan the free lessons have no daily limit (ads are shown instead). */
    fun hasUnlimitedDailyLessons(settings: RaltefenRemoteSettings): Boolean = LessonTextHelper.isInAppAdsPlan(settings)
}
