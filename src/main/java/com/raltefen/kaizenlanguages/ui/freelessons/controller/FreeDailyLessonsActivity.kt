/*
 * Shows the daily free-lesson limit screen and sends the user on from it. onCreate injects
 * dependencies and reads the lesson, progress and navigation data that createIntent packs. It then
 * tells FreeLessonLimitView how many lessons were used today and picks the completed-lesson state
 * or a plain refresh based on the caller's source. The view reports taps and timer events back
 * through LessonLimitCallback, which is attached only between onStart and onStop. Those callbacks
 * log analytics and then open payment or subscribe-preview, forward to lesson completion, or
 * close; a DESTROY_FREE_DAILY_LESSONS broadcast can also finish the screen.
 */
package com.raltefen.kaizenlanguages.ui.freelessons.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import analytics.AnalyticsEvent
import app.payment.Lessons
import app.di.ViewModelFactory
import app.lesson.LessonDto
import app.lesson.text.AppPreferences
import app.model.IntentData
import app.progress.update.UserProgressViewModel
import app.tracking.AnalyticsTracker
import app.ui.lesson.FreeLessonLimitController
import app.ui.lesson.FreeLessonLimitView
import app.ui.lesson.LessonLimitCallback
import app.ui.widgets.WindowInsetsListener
import app.writing.skill.SkillExercise
import utils.AppUtils
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity
import javax.inject.Inject
import pk.RaltefenRemoteSettings
import progress.UserProgress

class FreeDailyLessonsActivity : RaltefenBaseActivity(), LessonLimitCallback {
    companion object {
        /**
         * Builds the launch intent, and its extra keys must match the ones onCreate reads back.
         * exercisesScore and completionCountUpdated travel inside IntentData so that
         * onCloseClicked can forward them to LessonCompletionActivity after an exercises session.
         */
        fun createIntent(
            context: Context,
            source: String? = null,
            logSource: String? = null,
            chatLesson: LessonDto? = null,
            userProgress: UserProgress? = null,
            exercisesScore: Int = 0,
            completionCountUpdated: Boolean = false,
            skillExercise: SkillExercise? = null
        ): Intent {
            val data = IntentData(
                logSource = logSource,
                source = source,
                exercisesScore = exercisesScore,
                completionCountUpdated = completionCountUpdated
            )
            val intent = Intent(context, FreeDailyLessonsActivity::class.java)
            intent.putExtra("INTENT_DATA", data)
            intent.putExtra("CHAT_LESSON", chatLesson)
            intent.putExtra("USER_PROGRESS", userProgress)
            intent.putExtra("SKILL_EXERCISE", skillExercise)
            return intent
        }
    }

    private lateinit var binding: Lessons
    private lateinit var viewMvc: FreeLessonLimitController
    private var chatLesson: LessonDto? = null
    private var userProgress: UserProgress? = null
    private var intentData: IntentData? = null
    /**
     * Taken from today's progress in onCreate, and 0 when no progress was passed.
     */
    private var completionCount = 0
    /**
     * Comes from remote settings and is compared with completionCount both to choose the starting
     * view state and to decide how closing behaves.
     */
    private var dailyLimit = 0L
    private var skillExercise: SkillExercise? = null

    @Inject
    lateinit var remoteConfigManager: RaltefenRemoteSettings

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var factory: ViewModelFactory

    val viewModel: UserProgressViewModel by viewModels {
        factory
    }
    @Inject
    lateinit var sharedPrefs: AppPreferences
    /**
     * Lets other screens finish this one by broadcasting the matching action; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "DESTROY_FREE_DAILY_LESSONS" -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the view is built, because FreeLessonLimitView takes the
        // injected settings, tracker and preferences.
        AppUtils.getAppComponent(this).inject(this)
        binding = Lessons.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        viewMvc = FreeLessonLimitView(
            binding = binding,
            config = remoteConfigManager,
            analytics = analytics,
            context = this,
            user = sharedPrefs
        )
        registerReceiver(finishReceiver, IntentFilter("DESTROY_FREE_DAILY_LESSONS"))
        dailyLimit = remoteConfigManager.freeLessonLimit
        // With no extras every field stays null, so completionCount becomes 0 and, with no source,
        // the view only refreshes.
        intent.extras?.let {
            chatLesson = it.getParcelable("CHAT_LESSON")
            userProgress = it.getParcelable("USER_PROGRESS")
            intentData = it.getParcelable("INTENT_DATA")
            skillExercise = it.getParcelable("SKILL_EXERCISE")
        }
        completionCount = userProgress?.todayCompletionCount ?: 0
        viewMvc.showLessonsUsed(completionCount)
        // The first four sources always take the completed path. For LessonCompletionActivity with
        // a limit of 3, a count of 3 passes because 3 <= 3, while a count of 4 falls through to
        // refresh.
        if (intentData?.source == "ChatActivity" ||
            intentData?.source == "ExercisesSession" ||
            intentData?.source == "KanaWritingActivity" ||
            intentData?.source == "LessonPreviewFragment" ||
            (intentData?.source == "LessonCompletionActivity" && completionCount <= dailyLimit)) {
            viewMvc.onLessonCompleted(completionCount)
        } else {
            viewMvc.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
       unregisterReceiver(finishReceiver)
        // Stops the view's countdown so it cannot keep running after the screen is destroyed.
        viewMvc.cancelCountdown()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with clearCallback in onStop, so view events reach this activity only while it is
        // started.
        viewMvc.setCallback(this);
    }

    override fun onStop() {
        super.onStop()
        viewMvc.clearCallback();
    }

    override fun onBackPressed() {
        super.onBackPressed()
        analytics.logEvent(AnalyticsEvent.didTapExitFreeLessonLimit)
        // Replaces the default exit animation so the screen slides out toward the bottom.
        this.overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun onTimerFinished() {
        analytics.logEvent(AnalyticsEvent.freeLessonLimitTimerDidReachZero, logToMixpanelAsWell = false)
        // The countdown reaching zero asks the view model to update the user's progress.
        viewModel.updateUserProgress()
    }

    /**
     * Opens PaymentActivity and logs the subscribe tap only when isContinue is false. Only source
     * and logSource are copied into the new IntentData, together with the lesson and skill
     * exercise.
     */
    override fun onDefaultSelected(isContinue: Boolean) {
        if (!isContinue)
            analytics.logEvent(AnalyticsEvent.didTapSubscribeFreeLessonLimit)
        val newIntentData = IntentData(
            source = intentData?.source,
            logSource = intentData?.logSource
        )
        val subPreviewIntent = Intent(this, PaymentActivity::class.java).apply {
            putExtra("INTENT_DATA", newIntentData)
            putExtra("CHAT_LESSON", chatLesson)
            putExtra("SKILL_EXERCISE", skillExercise)
        }
        startActivity(subPreviewIntent)
    }

    /**
     * Opens SubscribePreviewActivity with the same forwarded data and logs either the continue or
     * the subscribe tap, depending on isContinue.
     */
    override fun onSubscribeSelected(isContinue: Boolean) {
        if (isContinue)
            analytics.logEvent(AnalyticsEvent.didTapContinueFreeLessonLimit)
        else
            analytics.logEvent(AnalyticsEvent.didTapSubscribeFreeLessonLimit)
        val newIntentData = IntentData(
            source = intentData?.source,
            logSource = intentData?.logSource
        )
        val subPreviewIntent = Intent(this, SubscribePreviewActivity::class.java).apply {
            putExtra("INTENT_DATA", newIntentData)
            putExtra("CHAT_LESSON", chatLesson)
            putExtra("SKILL_EXERCISE", skillExercise)
        }
        startActivity(subPreviewIntent)
    }

    override fun onCloseClicked() {
        analytics.logEvent(AnalyticsEvent.didTapExitFreeLessonLimit)
        // From the lesson preview, once today's count has reached the limit (for example 3 >= 3),
        // the screen closes with the transition instead of going back.
        if (intentData?.source == "LessonPreviewFragment" && completionCount >= dailyLimit) {
            AppUtils.closeWithTransition(this)
            overridePendingTransition(0, R.anim.slide_out_bottom)
        } else {
            if (intentData?.source == "ExercisesSession") {
                // The broadcast ends the exercises session behind this screen, and then this
                // screen is replaced by lesson completion, which receives the stored score and
                // update flag.
                sendBroadcast(Intent("DESTROY_EXERCISES_SESSION"))
                analytics.logEvent(AnalyticsEvent.exitedFreeLessonLimitDuringExercises)
                val lessonCompletionIntent = LessonCompletionActivity.createIntent(
                    this,
                    source = intentData?.source,
                    exercisesScore = intentData?.exercisesScore ?: 0,
                    completionCountUpdated = intentData?.completionCountUpdated ?: false,
                )
                finish()
                startActivity(lessonCompletionIntent)
            } else {
                // Every other source leaves through onBackPressed, which also applies the
                // slide-out animation.
                onBackPressed()
            }
        }
    }

    override fun onDismissed() {
        // From the lesson preview the screen closes with the transition whatever the count; every
        // other source goes back.
        if (intentData?.source == "LessonPreviewFragment")
            AppUtils.closeWithTransition(this)
        else
            onBackPressed()
    }
}
