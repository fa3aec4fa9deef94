/*
 * Onboarding screen that shows how many free lessons a day the user gets. The limit comes from
 * remote config. It selects a singular or plural lesson word and fills title and subtitle
 * templates, which are also fetched from remote config by app language. It also hides and dims a
 * row of four views to match the limit. The button moves to the placement test or the lesson
 * preview, depending on a remote flag. onCreateView sets the dependencies before onViewCreated
 * uses them.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.AnalyticsEvent
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.FragmentOnBoardingFreeDailyLessonsBinding
import pk.RaltefenRemoteSettings
import app.di.AppComponent
import extensions.changeAlpha
import extensions.hide
import extensions.margin
import extensions.toPx
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import onboarding3.Screen
import onboarding3.ScreenListener
import app.tracking.AnalyticsTracker
import utils.AppUtils
import app.ui.widgets.WindowInsetsListener

class OnboardingFreeDailyLessonsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, b: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val component = AppUtils.getComponent(this) as AppComponent
        remoteConfigManager = component.remoteConfigManager()
        analytics = component.analyticsProvider.get()
        sharedPrefs = component.sharedPrefs()

        binding =  FragmentOnBoardingFreeDailyLessonsBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        analytics.logEvent(AnalyticsEvent.didSeeOnboardingFreeLessonLimit)
        //note:display lesson limit from remote config, set in string resource

        val limit = remoteConfigManager.freeLessonLimit.toInt()
        // Limits 0 and 1 take the singular resource and every other value takes the plural: 1
        // gives free_daily_limit_lesson, 3 gives free_daily_limit_lessons.
        val lessonsText = if (limit != 1) {
            if (limit == 0) {
                R.string.free_daily_limit_lesson
            } else {
                R.string.free_daily_limit_lessons
            }
        } else {
            R.string.free_daily_limit_lesson
        }

        val termsStr = this.getString(lessonsText)

        // Only es-ES and es-MX have their own remote keys; every other language reads the base
        // key.
        val appLang = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
        // The title template must accept the limit and then the lesson word in that order; if a
        // format specifier does not match those arguments, String.format throws.
        binding.lessonSubPreviewTitle.text = String.format(
            (if (appLang == "es-ES") remoteConfigManager.remoteConfig.getString("free_lesson_limit_onboarding_title_es_es")
            else if (appLang == "es-MX") remoteConfigManager.remoteConfig.getString("free_lesson_limit_onboarding_title_es_mx")
            else remoteConfigManager.remoteConfig.getString("free_lesson_limit_onboarding_title")), limit, termsStr
        )

        // The subtitle template gets only the limit.
        binding.lessonSubPreviewSubtitle.text = String.format(
            (if (appLang == "es-ES") remoteConfigManager.remoteConfig.getString("free_lesson_limit_onboarding_subtitle_es_es")
            else if (appLang == "es-MX") remoteConfigManager.remoteConfig.getString("free_lesson_limit_onboarding_subtitle_es_mx")
            else remoteConfigManager.remoteConfig.getString("free_lesson_limit_onboarding_subtitle")), limit
        )

        // Only limits 2, 3 and 4 change the row; any other value leaves the views as the layout
        // defines them.
        if (limit == 2) {
            binding.four.hide()
            binding.three.hide()
            // changeAlpha receives the view's position in the row; the extension defines the
            // resulting alpha.
            binding.two.changeAlpha(2)
            binding.one.changeAlpha(1)
            // With two views visible, view two gets an end margin of 56 dp, converted to pixels by
            // toPx.
            binding.two.margin(
                end  = toPx(
                    56, requireContext()
                )
            )

        } else if (limit == 3) {
            binding.four.hide()
            binding.three.changeAlpha(3)
            binding.two.changeAlpha(2)
            binding.one.changeAlpha(1)
            // With three views visible, views three and two each get an end margin of 32 dp.
            binding.three.margin(
                end  = toPx(
                    32, requireContext()
                )
            )
            binding.two.margin( end  = toPx(
                32, requireContext()
            ))
        } else if (limit == 4) {
            // With four, every view stays visible with its alpha set, and no margin changes.
            binding.four.changeAlpha(4)
            binding.three.changeAlpha(3)
            binding.two.changeAlpha(2)
            binding.one.changeAlpha(1)
        }

        //proceed: to the placement test when remote config has it on, else to the lesson preview
        binding.lessonPreviewSubscribeMbutton.setOnClickListener { v ->
            (activity as? ScreenListener)?.onSelect(
                if (remoteConfigManager.isOnboardingPlacementTestOn()) Screen.PLACEMENT else Screen.LESSON_PREVIEW, null
            )
        }
    }

    /**
     * These lateinit fields are set in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfigManager: RaltefenRemoteSettings
    private lateinit var analytics: AnalyticsTracker
    private lateinit var sharedPrefs: AppPreferences

    private lateinit var binding: FragmentOnBoardingFreeDailyLessonsBinding
}
