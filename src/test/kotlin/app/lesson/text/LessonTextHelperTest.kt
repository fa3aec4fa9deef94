/*
 * Unit tests for LessonTextHelper. They cover the free-user check on SharedUser, the freemium mode
 * read from RaltefenRemoteSettings, the course tag built from the stored language and variant, and
 * a user id that is created once and then reused. Extension members are reached through
 * with(LessonTextHelper).
 */
package app.lesson.text

import android.app.Application
import app.user.SharedUser
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pk.RaltefenRemoteSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonTextHelperTest {
    @Test
    fun onlyTheExactFreeStatusIsAFreeUser() {
        // Only the status string free counts: another status, an unset status and a null user are
        // all not free.
        assertTrue(LessonTextHelper.isFreeUser(SharedUser("u", allLanguagesSubStatus = "free")))
        assertFalse(LessonTextHelper.isFreeUser(SharedUser("u", allLanguagesSubStatus = "active")))
        assertFalse(LessonTextHelper.isFreeUser(SharedUser("u")))
        assertFalse(LessonTextHelper.isFreeUser(null))
    }

    @Test
    fun theDefaultFreemiumModeIsTheLessonLimitNotAds() {
        // With settings freshly built, isInAppAdsPlan is expected to be false.
        val settings = RaltefenRemoteSettings(td.b_2.a(), RuntimeEnvironment.getApplication())
        assertFalse(with(LessonTextHelper) { settings.isInAppAdsPlan() })
    }

    @Test
    fun theLanguageCourseFollowsLanguageAndVariant() {
        AndroidKeyStoreForTests.install()
        val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        // Writes both keys and then reads the tag, so each call sees only its own language and
        // variant.
        fun course(language: String, variant: String): String {
            prefs.putString("CURRENT_TARGET_LANGUAGE", language)
            prefs.putString("CURRENT_TARGET_LANGUAGE_VARIANT", variant)
            return with(LessonTextHelper) { prefs.getLocaleTag() }
        }
        // A matching variant is joined to the language with an underscore and Japanese ignores its
        // variant. A variant that does not belong to the language, or an unlisted language, gives
        // none.
        assertEquals("spanish_mexican", course("spanish", "mexican"))
        assertEquals("english_american", course("english", "american"))
        assertEquals("japanese", course("japanese", "british"))
        assertEquals("none", course("spanish", "british"))
        assertEquals("none", course("french", ""))
    }

    @Test
    fun theUserIdIsMadeOnceAndKept() {
        AndroidKeyStoreForTests.install()
        val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        val id = with(LessonTextHelper) { prefs.getOrCreateUserId() }
        // The second call returns the stored id instead of creating another one.
        assertEquals(id, with(LessonTextHelper) { prefs.getOrCreateUserId() })
    }
}
