/*
 * One of four intent builders packs an IntentData under "INTENT_DATA", plus a chat result or a
 * kana set when there is one. onCreate reads these extras and sets up a LessonCompletionPresenter
 * as both the view and the view state's view. It then registers LiveData observers and starts the
 * view model's loads, taking the chat, kana or exercise path by which extra is present. The Play
 * review request starts at creation so that showResults can launch the flow later. Back, close and
 * showNextLesson all end in onCompletionFinished, which picks the follow-up screen and finishes.
 */
package com.raltefen.kaizenlanguages.ui.completelesson.controller

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import ads.RaltefenAdsManager
import app.callbacks.CallbackDispatcher
import app.callbacks2.ResultHandler
import app.exercise.SessionCallbacks
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.session.LessonViewModel
import app.lesson.LessonDto
import app.lesson.completion.CompletionPresenter
import app.lesson.completion.CompletionScreenListener
import app.lesson.completion.CompletionView
import app.lesson.completion.CompletionViewState
import app.lesson.completion.LessonCompletionPresenter
import app.lesson.text.LessonTextHelper
import app.lesson2.ChatLessonData
import app.model.IntentData
import app.model.LessonFeedback
import app.payment.CompletionBinding
import app.tasks.LiveDataObserver
import app.tasks.LiveDataObserver2
import app.user.SharedUser
import app.writing.skill.SkillExercise
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.ad.controller.RaltefenAdActivity
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import feedback2.FeedbackFragment
import lesson.LessonEndType
import pk.RaltefenRemoteSettings
import progress.UserProgress
import utils.AppUtils

/**
 * The end of a lesson (a chat, an exercise session, kana writing): the lesson's result is saved and sent,
 * the points, streak and day's progress are shown, and the learner may rate the app (Play In-App Review)
 * or tell how the lesson went.
 */
class LessonCompletionActivity : RaltefenBaseActivity(), CompletionScreenListener {
    /**
     * Every builder puts an IntentData under "INTENT_DATA". Only the chat builder sets tutorId,
     * which onCreate needs to send a chat result, and only the kana builder adds "SKILL_EXERCISE".
     */
    companion object {
        /** After a chat lesson: the lesson and its tutor, with the chat's result. */
        fun newIntent(
            context: Context, source: String?, lessonId: String?, tutorId: String?, screen: String,
            chatLessonData: ChatLessonData? = null,
        ): Intent = Intent(context, LessonCompletionActivity::class.java)
            .putExtra("INTENT_DATA", IntentData(lessonId = lessonId, tutorId = tutorId, logSource = screen, source = source))
            .putExtra("CHAT_LESSON_DATA", chatLessonData)

        /**
         * After an exercise session: the points it earned; openChat when the lesson's chat follows. showAd is the
         * session's flag of a free learner without ads, whose batches were counted as today's completions already.
         */
        fun newIntent(
            context: Context, section: String, lessonId: String?, word: String?, openChat: Boolean, xpEarned: Int, showAd: Boolean,
        ): Intent = Intent(context, LessonCompletionActivity::class.java)
            .putExtra("INTENT_DATA", IntentData(lessonId = lessonId, source = section, exercisesAfterLesson = openChat,
                exercisesScore = xpEarned, completionCountUpdated = showAd))

        /** After the free lessons screen: the session's points, and whether its completion was counted already. */
        fun createIntent(context: Context, source: String?, exercisesScore: Int, completionCountUpdated: Boolean): Intent =
            Intent(context, LessonCompletionActivity::class.java)
                .putExtra("INTENT_DATA", IntentData(source = source, exercisesScore = exercisesScore, completionCountUpdated = completionCountUpdated))

        /** After kana writing. */
        fun createIntent(context: Context, source: String, skillExercise: SkillExercise?, skillSessionClass: String): Intent =
            Intent(context, LessonCompletionActivity::class.java)
                .putExtra("INTENT_DATA", IntentData(source = source, logSource = skillSessionClass))
                .putExtra("SKILL_EXERCISE", skillExercise)
    }

    /**
     * Assigned in onCreate before viewModel is first read. The viewModels delegate calls this
     * factory lazily on first access, so reading viewModel earlier would hit an uninitialised
     * lateinit.
     */
    lateinit var factory: ViewModelFactory
    private val viewModel: LessonViewModel by viewModels { factory }
    lateinit var binding: CompletionBinding
    lateinit var viewMvc: CompletionView
    /**
     * Created with the activity but given its view only in onCreate, where it gets the same
     * presenter as viewMvc.
     */
    private val viewState: CompletionPresenter = CompletionViewState()
    /**
     * Created in onCreate, and showResults launches the flow with the same manager that made the
     * request.
     */
    private lateinit var reviewManager: ReviewManager
    lateinit var adManager: RaltefenAdsManager
    /**
     * Supplies the free-lesson limit and the ads-plan check that onCompletionFinished uses to pick
     * the screen after this one.
     */
    lateinit var remoteConfigManager: RaltefenRemoteSettings

    /** The completion view, under the name the review callbacks use. */
    val completionView: CompletionView get() = viewMvc

    @JvmField var lesson: LessonDto? = null
    @JvmField var userProgress: UserProgress? = null
    @JvmField var sharedUser: SharedUser? = null
    @JvmField var reviewInfo: ReviewInfo? = null

    /** Whether the learner may be asked for a review now (the backend says so). */
    @JvmField var shouldShow: Boolean = false
    /**
     * Null when the intent has no "INTENT_DATA". Every read uses ?., so a bare intent skips the
     * chat path and the ad check.
     */
    private var intentData: IntentData? = null

    /**
     * Gives outside access to the private viewState, the same instance for the activity's whole
     * life.
     */
    fun getViewState(): CompletionPresenter = viewState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppUtils.getAppComponent(this) as AppComponent
        factory = component.viewModelFactory.get()
        adManager = component.adManagerProvider.get()
        remoteConfigManager = component.getRemoteConfigManager()
        // The binding is inflated and shown before the presenter is built, because the presenter
        // takes it.
        binding = CompletionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before the presenter is created, since the presenter receives it, null or not.
        intentData = intent.getParcelableExtra("INTENT_DATA")

        val presenter = LessonCompletionPresenter(
            binding, this, component.getAnalytics(), component.sharedPrefs(), remoteConfigManager, intentData,
            component.getAlarmSchedulerProvider().get(),
        )
        // viewMvc must be set here, before startCountUp at the end of onCreate and before any
        // feedbackStatus update calls startFireworks.
        viewMvc = presenter
        (viewState as CompletionViewState).view = presenter
        // Registers this activity as the presenter's CompletionScreenListener, so the presenter
        // can reach the overrides below.
        presenter.setListener2(this)
        // The rating card's button asks Play for the review (a good rating) or opens the feedback sheet.
        binding.completionReview.leaveReviewButton.setOnClickListener {
            // The rating card is hidden before either path runs.
            presenter.hideReviewView(0L)
            // The cut-off is 4: a rating of 4 goes to showResults, while 3 opens the feedback
            // sheet as LessonEndType.InAppReview with no lesson data.
            if (presenter.rating >= 4) showResults() else showLessonProgress(LessonEndType.InAppReview, null)
        }

        reviewManager = ReviewManagerFactory.create(this)
        // The request completes asynchronously. showResults launches the flow only once reviewInfo
        // is non-null, and otherwise just hides the feedback.
        reviewManager.requestReviewFlow().addOnCompleteListener(app.callbacks2.CallbackDispatcher(this, 0))

        // Each observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop once it is destroyed.
        viewModel.userProgress.observe(this, CallbackDispatcher(this, 2))
        viewModel.exercisesProgress.observe(this, o7.l_2(this, 7))
        viewModel.currentUser.observe(this, ResultHandler(this, 4))
        viewModel.nextLesson.observe(this, LiveDataObserver(this, 6))
        // A false value only clears shouldShow; fireworks start only on true.
        viewModel.feedbackStatus.observe(this) { canAsk ->
            shouldShow = canAsk
            if (canAsk) viewMvc.startFireworks()
        }

        // A finished chat lesson is sent with the chat's result, shows as completed in the lessons tab and is asked about there.
        val chat = intent.getParcelableExtra<ChatLessonData>("CHAT_LESSON_DATA")
        val lessonId = intentData?.lessonId
        val tutorId = intentData?.tutorId
        // tutorId comes only from the chat builder, so this path runs only for chat intents that
        // also carry a lesson id.
        if (chat != null && lessonId != null && tutorId != null) {
            viewModel.sendLessonCompletionResults(lessonId, tutorId, chat)
            viewModel.updateLessonProgress(lessonId)
            viewModel.getNextLesson(lessonId)
        }
        // A finished kana set is marked completed; an exercise session's words and grammar are counted.
        val skillExercise = intent.getParcelableExtra<SkillExercise>("SKILL_EXERCISE")
        if (skillExercise != null) viewModel.updateSkillExercise(skillExercise)
        // The paths are exclusive by extra: a chat or a kana set skips the exercise progress load,
        // which runs only when neither extra is present.
        if (chat == null && skillExercise == null) viewModel.getExercisesProgress()
        // Runs on every path, passing intentData even when it is null.
        viewModel.updateUserProgress(intentData)
        viewModel.getCurrentUser()
        viewModel.getFeedbackStatus()
        // The count-up starts at once and does not wait for the loads above.
        viewMvc.startCountUp()
    }

    /**
     * Back takes the same exit as the close button, so it also picks the follow-up screen instead
     * of simply popping this activity.
     */
    override fun onBackPressed() = onCompletionFinished()

    /**
     * Back to the lessons, with the finished chat lesson for its feedback. A free learner who has now used the day's
     * free lessons (the presenter's check) sees when the next one comes; a free learner with ads sees the lesson's ad.
     */
    override fun onCompletionFinished() {
        // The close button and the end of the summary both lead here; the screen goes back once.
        if (isFinishing) return
        // CLEAR_TOP brings an existing MainActivity in this task to the front and closes the
        // activities above it. lesson may be null and is sent as it is.
        startActivity(Intent(this, MainActivity::class.java).putExtra("CHAT_LESSON", lesson).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        val helpers = LessonTextHelper.helpers
        val progress = userProgress
        // Example: a free-lesson limit of 3 and a today count of 3, for a free user without the
        // in-app-ads plan, opens the free daily lessons screen. A null userProgress skips this
        // branch.
        if (progress != null && remoteConfigManager.freeLessonLimit.toInt() == progress.todayCompletionCount &&
            helpers.isFreeUser(sharedUser) && !helpers.isInAppAdsPlan(remoteConfigManager)) {
            startActivity(FreeDailyLessonsActivity.createIntent(this, source = "LessonCompletionActivity", userProgress = progress))
        } else if (intentData?.exercisesScore == 0 && helpers.isFreeUser(sharedUser) && helpers.isInAppAdsPlan(remoteConfigManager)) {
            startActivity(RaltefenAdActivity.newIntent(this, "lessons", sharedUser?.allLanguagesSubStatus))
        }
        // Finishing after the follow-up screens are started leaves them open over MainActivity
        // with this screen gone from the back stack.
        finish()
    }

    /** The review Play shows for a good rating; once it's done, the lesson's summary follows. */
    @Suppress("UNCHECKED_CAST")
    override fun showResults() {
        // Without a ReviewInfo the review cannot launch, so the feedback view is hidden and
        // nothing else happens.
        val info = reviewInfo ?: return viewMvc.hideFeedback()
        // The cast fits SessionCallbacks to the Void listener type of the review task, and
        // failures go to a separate listener.
        reviewManager.launchReviewFlow(this, info).addOnCompleteListener(SessionCallbacks(this, 0) as OnCompleteListener<Void>)
            .addOnFailureListener(LiveDataObserver2(this, 0))
    }

    /**
     * Feedback after a lesson uses the same sheet, typed AfterLesson.
     */
    override fun showLesson(lesson: LessonFeedback?) = showLessonProgress(LessonEndType.AfterLesson, lesson)

    /** The sheet where the learner writes how the lesson (or the app) was. */
    override fun showLessonProgress(endType: LessonEndType, lesson: LessonFeedback?) {
        // viewMvc is always the LessonCompletionPresenter assigned in onCreate, so this cast
        // holds. toInt() drops any fraction, so a rating of 4.5 is sent as "4".
        FeedbackFragment.newInstance(ratingParam = (viewMvc as LessonCompletionPresenter).rating.toInt().toString(),
            feedbackType = endType, lessonId = intentData?.lessonId, difficultyLevel = lesson)
            .show(supportFragmentManager, "TAG_FRAGMENT_RALTEFEN_FEEDBACK")
    }

    override fun showStreakDialog() = viewMvc.showDailyGoal(null, R.string.lesson_completion_streaks, null, R.string.raltefen_app_review_continue)

    /**
     * Restarts the same count-up that onCreate starts.
     */
    override fun showXpBadge() = viewMvc.startCountUp()

    /**
     * Going on to the next lesson leaves through the same exit as back and close.
     */
    override fun showNextLesson() = onCompletionFinished()

    override fun playAudio(resId: Int, pause: Boolean) {
        // MediaPlayer.create returns null when the resource can't be played, and ?. then skips the
        // start. Each player releases itself when playback ends, so no player is kept in a field.
        MediaPlayer.create(this, resId)?.apply { setOnCompletionListener { it.release() } }?.start()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic unknown-error string.
        Toast.makeText(this, message ?: getString(R.string.unknown_error_message), Toast.LENGTH_LONG).show()
    }

    /**
     * Retry rebuilds the activity from its intent, so onCreate runs every load again.
     */
    override fun showRetry() = recreate()
}
