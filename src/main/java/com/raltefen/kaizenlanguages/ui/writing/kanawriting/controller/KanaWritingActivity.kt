/*
 * Runs a kana writing exercise screen. It takes its dependencies from the app component, restores
 * the saved step for the exercise from preferences, and builds a KanaWritingMvcImpl presenter that
 * calls back through KanaWritingListener. Those callbacks drive the rest of the screen:
 * onStepChanged plays a sound, setInputEnabled sends step content through the view model,
 * onStepCompleted submits the results and onFinished opens the completion screen. currentStep is
 * shared between these callbacks, and onRestartRequested sets it back to 1. The listener is
 * attached in onStart and detached in onStop.
 */
package com.raltefen.kaizenlanguages.ui.writing.kanawriting.controller

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import utils.AppUtils
import app.payment.KanaWritingBinding
import app.writing.skill.SkillExercise
import app.exercise.content.StepContentCallable
import app.exercise.content.KanaErrorLogger
import app.exercise.content.SessionResultSubmitter
import app.exercise.content.SessionSendErrorLogger
import app.exercise.content.SessionSendSuccessLogger
import app.exercise.content.SessionResultsViewModel
import app.tasks.LiveDataObserver2
import app.lesson.text.AppPreferences
import app.tracking.AnalyticsTracker
import app.di.AppComponent
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import kana.writing.KanaWritingListener
import kana.writing.KanaWritingMvc
import kana.writing.KanaWritingMvcImpl
import xl.i
import gm.b_2

class KanaWritingActivity : RaltefenBaseActivity(), KanaWritingListener {
    private lateinit var binding: KanaWritingBinding
    private var skillExercise: SkillExercise? = null
    @JvmField var presenter: KanaWritingMvc? = null
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var sharedPrefs: AppPreferences
    private lateinit var analytics: AnalyticsTracker

    /**
     * Holds the next step number. It starts from the saved step, and setInputEnabled moves it
     * forward.
     */
    private var currentStep = INITIAL_STEP_FLAG
    /**
     * Back presses are ignored until onExit sets this flag.
     */
    private var exitRequested = false

    private val viewModel: SessionResultsViewModel by viewModels { viewModelFactory }

    override fun onRestartRequested() {
        currentStep = 1
    }

    override fun onStepChanged(resId: Int?) {
        // A new sound is ignored while one is still held, so clips never overlap. The completion
        // and error listeners release the player and clear the field, which lets the next call
        // create one.
        if (mediaPlayer == null && resId != null) {
            mediaPlayer = MediaPlayer.create(this, resId).apply {
                setOnPreparedListener {
                    it.start()
                }
                setOnCompletionListener {
                    it.release()
                    mediaPlayer = null
                }
                setOnErrorListener { mp, _, _ ->
                    mp.release()
                    mediaPlayer = null
                    true
                }
            }
        }
    }

    override fun setInputEnabled(inputEnabled: Boolean) {
        // With input enabled, the step is lowered so that the increment below leaves it unchanged.
        // For example, 3 sends "2" and ends at 3. With input disabled, 3 sends "3" and ends at 4.
        currentStep = if (inputEnabled) {
            currentStep - 1
        } else {
            currentStep
        }

        skillExercise?.let {
            viewModel.addDisposable(
                b_2.e(
                    i(
                        StepContentCallable(
                            it.skillExerciseId,
                            viewModel,
                            "$currentStep"
                        )
                    ).m(viewModel.ioScheduler),
                    KanaErrorLogger,
                    SessionResultSubmitter(viewModel),
                )
            )
            // The increment happens only when an exercise is present.
            ++currentStep
        }
    }

    override fun onBackPressed() {
        // Only leaves the screen after an explicit exit request
        if (exitRequested) {
            // Passes the press to the dispatcher only after onExit has set the flag.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(AppUtils.getAppComponent(this) as AppComponent) {
            this@KanaWritingActivity.viewModelFactory = viewModelFactoryProvider.get()
            sharedPrefs = preferences()
            this@KanaWritingActivity.analytics = analyticsProvider.get()
        }

        binding = KanaWritingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        skillExercise = intent.getParcelableExtra("SKILL_EXERCISE")

        // The step is stored under the exercise id. A missing entry returns INITIAL_STEP_FLAG (0),
        // and any value that is not positive becomes step 1, as does a missing exercise.
        val savedStep = skillExercise?.skillExerciseId?.let {
            val value = sharedPrefs.prefs.getInt(it, INITIAL_STEP_FLAG)
            if (value > 0) {
                value
            } else {
                1
            }
        } ?: 1

        currentStep = savedStep

        presenter = KanaWritingMvcImpl(
            binding,
            this,
            sharedPrefs,
            skillExercise,
            savedStep,
            analytics
        )

        setInputEnabled()

        // The state observer is registered after the presenter exists.
        viewModel.state.observe(this, LiveDataObserver2(this, 11))
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer = null
    }

    override fun onStart() {
        super.onStart()
        presenter?.attachListener(this)
    }

    override fun onStop() {
        // The listener is detached before the activity stops, matching attachListener in onStart.
        presenter?.detach()
        super.onStop()
    }

    override fun onExit() {
        exitRequested = true
        onBackPressed()
    }

    override fun onStepCompleted() {

        // Sends the session id, exercise id and total step count from the presenter. Any of these
        // can be null when the presenter or exercise is missing.
        val push = b_2.e(
            viewModel.repository.submitWritingResults(
                presenter?.getSessionId(),
                skillExercise?.skillExerciseId,
                presenter?.getTotalSteps()
            )
                .m(viewModel.ioScheduler),
            SessionSendErrorLogger,
            SessionSendSuccessLogger,
        )

        // The subscription is kept in the view model's composite disposable rather than in the
        // activity.
        viewModel.compositeDisposable.add(
            push
        )
    }

    override fun onFinished() {
        // The class simple name is passed both as the source and as the session class.
        val intent = LessonCompletionActivity.createIntent(
            this,
            KanaWritingActivity::class.java.simpleName,
            skillExercise = skillExercise,
            skillSessionClass = KanaWritingActivity::class.java.simpleName
        )

        finish()
        startActivity(intent)
    }

    companion object {
        /**
         * Default value for the preference lookup; it is not a valid step.
         */
        const val INITIAL_STEP_FLAG = 0
    }
}
