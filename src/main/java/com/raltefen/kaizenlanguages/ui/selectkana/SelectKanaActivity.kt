/*
 * Shows a horizontal pager with a hiragana page and a katakana page, linked to a tab bar, and
 * opens on the page that matches the KANA_TYPE extra. onCreate takes its dependencies from the
 * injector first, then inflates the layout, builds the pager and tabs, logs the starting kana type
 * and asks the view model to load the user and daily progress. When a kana exercise is chosen,
 * onKanaSelected compares today's completed lessons with the remote free lesson limit. It then
 * opens either the free daily lessons screen or the kana writing exercise.
 */
package com.raltefen.kaizenlanguages.ui.selectkana

import account.User
import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.ActivitySelectKanaBinding
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity
import com.raltefen.kaizenlanguages.ui.writing.kanawriting.controller.KanaWritingActivity
import dailyprogress.DailyProgress
import app.di.AppComponent
import app.di.ViewModelFactory
import injection.Injector
import app.ui.widgets.WindowInsetsListener
import app.kana.KanaPagerPositioner
import app.kana.KanaSelectionListener
import app.kana.KanaTypeFragment
import kanapager.KanaPagerAdapter
import kanatabs.KanaTabConfigurator
import app.lesson.text.LessonTextHelper
import app.listeners.OnboardingClickListener
import logging.AppLogger
import app.tasks.CallbackDispatcher
import app.tasks.LiveDataObserver2
import pk.RaltefenRemoteSettings
import selectkanamodel.SelectKanaViewModel
import app.writing.skill.SkillExercise
import app.tracking.AnalyticsTracker

class SelectKanaActivity : RaltefenBaseActivity(), KanaSelectionListener {

    var pager: ViewPager2? = null
    lateinit var binding: ActivitySelectKanaBinding
    var kanaType: String? = null
    @JvmField var user: User? = null
    @JvmField var dailyProgress: DailyProgress? = null
    /**
     * The delegate builds the view model on first access and reads factory at that moment, so
     * factory must be assigned before the first viewModel call in onCreate.
     */
    val viewModel: SelectKanaViewModel by viewModels { factory }
    lateinit var factory: ViewModelFactory
    lateinit var remoteConfigManager: RaltefenRemoteSettings
    lateinit var analytics: AnalyticsTracker

    companion object {
        const val DEFAULT_KANA_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = Injector.component(this) as AppComponent
        factory = component.viewModelFactory.get()
        remoteConfigManager = component.createRemoteConfigClient()
        analytics = component.userRepositoryProvider.get()
        // Any value other than "hiragana", including a missing extra, makes the screen start on
        // the katakana page.
        kanaType = intent?.extras?.getString("KANA_TYPE")
        binding = ActivitySelectKanaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        viewModel.getGarreNix()
        val kanaList = listOf("hiragana", "katakana")
        pager = binding.kanaPager
        pager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val kanaPagerAdapter = KanaPagerAdapter(
            this,
            KanaTypeFragment().apply { arguments = Bundle().apply { putString("KANA_TYPE", "hiragana") } },
            KanaTypeFragment().apply { arguments = Bundle().apply { putString("KANA_TYPE", "katakana") } },
        )
        pager?.adapter = kanaPagerAdapter
        // For example, "hiragana" gives 0 and "katakana" or null gives 1. The same index picks the
        // tracked name from kanaList, so kanaList's order must match the adapter's page order.
        val defaultKanaPosition = if (kanaType == "hiragana") 0 else 1
        trackKanaSelected(defaultKanaPosition, kanaList)
        // Posting runs the positioner later on the main thread, after onCreate has returned and
        // the pager already has its adapter.
        pager?.post(KanaPagerPositioner(this, defaultKanaPosition, kanaType == "hiragana"))
        // The non-null assertion holds because pager was just set from the binding a few lines
        // above.
        TabLayoutMediator(binding.kanaTabLayout, pager!!, KanaTabConfigurator(kanaList, this, 3)).attach()
        binding.kanaBackBtn.setOnClickListener(OnboardingClickListener(this, 4))
        viewModel.getUser()
        viewModel.getDailyProgress()

        viewModel.progress.observe(this, CallbackDispatcher(this, 12))
        viewModel.userProgress.observe(this, LiveDataObserver2(this, 10))
    }

    override fun onKanaSelected(item: SkillExercise) {
        AppLogger.log("onKanaSelected :$item ")
        // For example, with a limit of 3 and 3 lessons done today, a free user who is not on the
        // in-app ads plan is sent to the free lessons screen. A null dailyProgress counts as 0
        // completions, so with a positive limit the writing exercise opens.
        val lessonLimit = remoteConfigManager.freeLessonLimit

        // Daily free limit reached: show the free lessons screen instead of the writing exercise
        if ((dailyProgress?.todayCompletionCount ?: 0) >= lessonLimit && LessonTextHelper.isFreeUser(user) &&
            !LessonTextHelper.isInAppAdsPlan(remoteConfigManager)
        ) {
            startActivity(FreeDailyLessonsActivity.createIntent(this, "SelectKanaActivity", userProgress = dailyProgress, skillExercise = item))
            // The new screen slides up from the bottom while the current one holds still.
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
            return
        }

        startActivity(Intent(this, KanaWritingActivity::class.java).apply {
            putExtra("SKILL_EXERCISE", item)
            // The cast picks the String? overload of putExtra, so CARD_SOURCE is stored as an
            // explicit null string extra.
            putExtra("CARD_SOURCE", null as String?)
        })
    }

    /**
     * defaultKanaPosition must be a valid index into kanaList (0 or 1 for the two-item list); any
     * other value throws.
     */
    fun trackKanaSelected(defaultKanaPosition: Int, kanaList: List<String>) {
        analytics.logEvent(AnalyticsEvent.writingKanaButtonTapped,
            trackMap = mapOf(
                "kana_type" to kanaList[defaultKanaPosition]
            )
        )
    }
}
