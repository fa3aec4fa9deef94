/*
 * Checks the remote settings' registered defaults when no values have been fetched, through the
 * typed getters and through raw remoteConfig lookups. One test reads the numeric and string
 * defaults, and one reads the region-dependent free lesson subtitle. A third checks the drawable
 * ids that subscribe preview images resolve to, and the last checks a per-lesson flag that has no
 * default. The field initializer builds a fresh settings object for each test.
 */
package pk

import android.app.Application
import language.Language
import language.LanguageVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.raltefen.kaizenlanguages.R

/** With no config server, the remote settings hand back the defaults they register. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaltefenRemoteSettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val settings = RaltefenRemoteSettings(td.b_2.a(), context)

    @Test
    fun handsBackItsDefaults() {
        assertEquals(2L, settings.getFreeLessonLimit())
        assertEquals("free_lesson_limit", settings.getFreemiumMode())
        assertEquals(20L, settings.getExerciseCorrectAnswerThreshold())
        // The raw lookups read the same defaults by key, without going through a typed getter.
        assertEquals("default", settings.remoteConfig.getString(RaltefenRemoteSettings.FREE_LESSON_LIMIT_VARIATION))
        assertEquals(3L, settings.remoteConfig.getLong(RaltefenRemoteSettings.RECOMMENDED_SUB))
        assertTrue(settings.isOnboardingPlacementTestOn())
    }

    @Test
    fun freeLessonSubtitleFollowsTheRegion() {
        assertEquals(context.getString(R.string.free_daily_lesson_subtitle_es_mx), settings.getFreeLessonSubtitle("es-MX"))
        // A region with no subtitle of its own gives the same text as passing no locale at all.
        assertEquals(settings.getFreeLessonSubtitle(null), settings.getFreeLessonSubtitle("en-GB"))
    }

    @Test
    fun subscribePreviewImagesResolveTheirDefaultNames() {
        assertEquals(R.drawable.subscribe_preview_option_1, settings.getSubscribePreviewImage(1, null, Language.Japanese))
        // The Mexican variant of Spanish has an image for option 3.
        assertEquals(R.drawable.subscribe_preview_temple, settings.getSubscribePreviewImage(3, LanguageVariant.Mexican, Language.Spanish))
        // Without the variant, option 3 for Spanish resolves to no drawable and returns 0; option
        // 6 for Japanese also returns 0.
        assertEquals(0, settings.getSubscribePreviewImage(3, null, Language.Spanish))
        assertEquals(0, settings.getSubscribePreviewImage(6, null, Language.Japanese))
    }

    @Test
    fun aLessonTestFlagIsOffWithoutARemoteValue() {
        // A lesson id with no remote value gives false, not an error.
        assertFalse(settings.isLessonIdTestOn("lesson-1"))
    }
}
