/*
 * Hosts the app's main tabbed screen and acts as the hub that its fragments, dialogs and main view
 * call back into. onCreate builds its dependencies from the app component, starts observing
 * HomeViewModel, then picks the first screen from the stored NEW_USER flag, the signed-in Firebase
 * user and the NEXT_SCREEN extra. Tab fragments are swapped into main_nav_host, dialogs are shown
 * through supportFragmentManager, and other screens are started as activities that usually carry
 * an IntentData extra. The userProgress and sharedUser fields are filled by LiveData observers and
 * read whenever a fragment or intent is built. The view's listener is registered only between
 * onStart and onStop.
 */
package com.raltefen.kaizenlanguages.ui.main.controller

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.ad.controller.GoAdFreeActivity
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity
import com.raltefen.kaizenlanguages.ui.exercises.exercisesprogress.ExercisesProgressActivity
import com.raltefen.kaizenlanguages.ui.exercises.grammar.controller.GrammarEncounteredActivity
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity
import com.raltefen.kaizenlanguages.ui.exercises.words.controller.WordsEncounteredActivity
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity
import com.raltefen.kaizenlanguages.ui.selectkana.SelectKanaActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity
import analytics.AnalyticsEvent
import databinding.ActivityMainBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import dimodule.FirebaseAuthFactory
import ui.exercises.ExercisesFragment
import feedback2.FeedbackFragment
import feedback2.FeedbackTypeListener
import app.gender.SelectGenderFragment
import app.onboarding.GoalSelectionListener
import app.di.screens.HomeViewModel
import app.ui.HowToLearnFragment
import languageselect.SelectLanguageFragment
import app.lesson.LessonDto
import lesson.LessonEndType
import app.lessons.LessonsFragment
import logging.AppLogger
import app.feedback2.LanguageHost
import app.feedback2.LanguageSelectionListener
import mainview.MainListener
import mainview.MainViewMvc
import mainview.MainViewMvcImpl
import app.feedback2.OnBoardingNavigationListener
import app.model.IntentData
import app.model.LessonFeedback
import app.model.Screen
import app.model.Script
import app.navigation.Navigator
import onboarding3.Level2
import onboarding.OnboardingScreen
import onboarding3.ScreenListener
import onboardingflow.OnBoardingManager
import ui.profile.ProfileFragment
import progress.UserProgress
import app.lesson.text.AppPreferences
import supportlanguage.SupportLanguageFragment
import app.tracking.AnalyticsTracker
import ui.ProgressFragment
import update.InAppUpdateManager
import app.user.SharedUser
import utils.AppUtils
import ui.writing.WritingFragment
import app.writing.ui.WritingScreenCallback

/**
 * Implements the callback interfaces of its fragments and view, so any of them can trigger
 * navigation here; which screen a callback opens is decided only by its body below, not by its
 * name.
 */
class MainActivity : RaltefenBaseActivity(),
    ScreenListener,
    GoalSelectionListener,
    LanguageHost,
    MainListener,
    LanguageSelectionListener,
    OnBoardingNavigationListener,
    WritingScreenCallback,
    Navigator,
    FeedbackTypeListener {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    private lateinit var auth: FirebaseAuth
    private lateinit var binding: ActivityMainBinding
    private lateinit var factory: ViewModelFactory
    /**
     * Latest value pushed by viewModel.sharedUserData; stays null until the first emission, and
     * that null is passed on to ProfileFragment and onboarding screens.
     */
    @JvmField var sharedUser: SharedUser? = null
    lateinit var mvcView: MainViewMvc
    /**
     * Lazily created on first access, so factory must be assigned in onCreate before any viewModel
     * call; touching viewModel earlier would read an uninitialized lateinit.
     */
    val viewModel: HomeViewModel by viewModels { factory }

    /**
     * Latest value pushed by viewModel.userProgressData; null until the first emission, and
     * fragments built before then receive null.
     */
    @JvmField var userProgress: UserProgress? = null
    /**
     * True only until the end of the first onResume, which separates the resume that follows
     * onCreate from later returns to this screen.
     */
    private var firstResume = true
    /**
     * Read once in onCreate from NEW_USER (default true), so onboarding is chosen for installs
     * that never stored the flag.
     */
    private var newUser = true
    /**
     * Lesson passed in the CHAT_LESSON extra; when present, onResume offers feedback on it.
     */
    private var chatLesson: LessonDto? = null
    private var raltefenNotification = false
    private var revealManager: InAppUpdateManager? = null

    lateinit var sharedPrefs: AppPreferences
    private lateinit var onBoardingManager: OnBoardingManager
    private lateinit var analytics: AnalyticsTracker

    /**
     * The order matters: the app component supplies auth, preferences, analytics and the factory
     * before the view model is touched, and the binding must be inflated before MainViewMvcImpl
     * and the observers use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = AppUtils.getAppComponent(this) as AppComponent
        auth = FirebaseAuthFactory.provideFirebaseAuth(appComponent.appModule)
        sharedPrefs = appComponent.networkMonitor()
        onBoardingManager = OnBoardingManager()
        analytics = appComponent.userRepository.get()
        factory = appComponent.provideVMViewModelFactory.get()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mvcView = MainViewMvcImpl(binding, analytics, sharedPrefs, this)
        revealManager = InAppUpdateManager(this, sharedPrefs)
        // Passes the stored FORCE_UPDATE_REQUIRED flag (false when never stored); onActivityResult
        // clears it after a successful update.
        revealManager?.checkForAppUpdate(sharedPrefs.preferences.getBoolean("FORCE_UPDATE_REQUIRED", false))
        viewModel.initUserProgress()
        viewModel.loadUserProgress()
        viewModel.loadSharedUser()
        // These observers only copy values into fields or views; nothing is re-routed when they
        // fire later.
        viewModel.userProgressData.observe(this) {
            userProgress = it
        }
        viewModel.sharedUserData.observe(this) {
            sharedUser = it
        }
        viewModel.languageFlagData.observe(this) {
            binding.mainLanguageFlag.setImageResource(it)
        }
        viewModel.loadingData.observe(this) {
            binding.mainRevealLoading.visibility = if (it) View.VISIBLE else View.GONE
        }
        chatLesson = intent?.extras?.getParcelable("CHAT_LESSON")
        raltefenNotification = intent.getBooleanExtra("RALTEFEN_NOTIFICATION", false)
        // The day number (default 0) is shown only when the activity was opened with
        // RALTEFEN_NOTIFICATION set to true.
        val dayNumber = sharedPrefs.preferences.getInt("NOTIFICATION_DAY_NUMBER", 0)
        if (raltefenNotification) mvcView.showNotificationDay(dayNumber)
        val showReveal = intent?.extras?.getBoolean("SHOW_REVEAL_ANIMATION") ?: false
        if (showReveal) mvcView.showRevealAnimation()
        // NEXT_SCREEN selects the first tab; any other value, or none, falls through to
        // LessonsFragment.
        val fragment = intent?.extras?.getString("NEXT_SCREEN")
        newUser = sharedPrefs.preferences.getBoolean("NEW_USER", true)
        // A new user goes straight into onboarding at the language step, and the login check and
        // tab routing below are skipped.
        if (newUser) onBoardingManager.showScreen(OnboardingScreen.SELECT_LANGUAGE, this, null, null)
        else {
            when {
                // The signed-out check comes before the NEXT_SCREEN cases, so a requested tab is
                // ignored without a current user.
                auth.currentUser == null -> {
                    val intent = Intent(this, LandingActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK clears the current task when the landing
                    // screen starts, so Back cannot return to this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
                fragment == "ExercisesFragment" -> {
                    AppUtils.replaceFragment(ExercisesFragment(), "TAG_FRAGMENT_EXERCISE", this, R.id.main_nav_host)
                    // Setting the bottom navigation selection keeps the highlighted tab in step
                    // with the fragment chosen from the extra.
                    binding.bottomNavigation.selectedItemId = R.id.icon_exercises_bottom_nav_bar
                }
                fragment == "ProgressFragment" -> {
                    showProgressFragment()
                    binding.bottomNavigation.selectedItemId = R.id.icon_progress_bottom_nav_bar
                }
                fragment == "ProfileFragment" -> {
                    showProfileFragment()
                    binding.bottomNavigation.selectedItemId = R.id.icon_profile_bottom_nav_bar
                }
                else -> AppUtils.replaceFragment(LessonsFragment(), "TAG_FRAGMENT_LESSONS", this, R.id.main_nav_host)
            }
        }
        // Called with true once per creation; onResume sends false on every later resume.
        viewModel.enableVideoLessons(true)
    }

    /**
     * Pairs with unregisterListener in onStop, so view events reach this activity only while it is
     * started.
     */
    override fun onStart() {
        super.onStart()
        mvcView.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        mvcView.unregisterListener()
    }

    override fun onResume() {
        super.onResume()
        revealManager?.resumeAppUpdate()
        // These refreshes run on every resume, including the first one right after onCreate.
        viewModel.setPlacementFeedbackToday()
        viewModel.getLessonFeedback()
        viewModel.getCurrentUser()
        // Feedback for the intent's lesson is offered only while LESSON_FEEDBACK_SEEN is false and
        // a CHAT_LESSON extra was supplied; otherwise nothing is shown.
        if (!sharedPrefs.getBoolean("LESSON_FEEDBACK_SEEN", false)) {
            chatLesson?.let { lesson ->
                mvcView.setLesson(lesson)
                mvcView.showLessonFeedback()
            }
        }
        // The first resume is skipped because onCreate has already sent true. Sequence: create
        // then resume sends true then nothing; each later resume sends false.
        if (!firstResume) viewModel.enableVideoLessons(false)
        firstResume = false
    }

    /**
     * language is not used; only the end type and the feedback level reach the dialog.
     */
    override fun showRaltefenFeedback(
        lessonEndType: LessonEndType,
        feedback: LessonFeedback,
        language: String,
    ) {
        FeedbackFragment.newInstance(feedbackType = lessonEndType, difficultyLevel = feedback).show(supportFragmentManager, "TAG_FRAGMENT_RALTEFEN_FEEDBACK")
    }

    override fun onBackPressed2() {
        startActivity(Intent(this, ExercisesProgressActivity::class.java))
    }

    /**
     * Forwards the feedback to the view model with null as its first argument.
     */
    override fun savePlacementFeedback(lessonFeedback: LessonFeedback, language: String) {
        viewModel.savePlacementFeedback(null, language, lessonFeedback)
    }

    override fun showFeedbackBanner(lesson: String) {
        // Posted on the root view with a 600 ms delay, so the banner appears after the caller's
        // own transition instead of during it.
        binding.root.postDelayed({ mvcView.showFeedbackBanner(lesson) }, 600)
    }

    override fun showSelectLanguageFragment(source: String) {
        // Reads the gender at call time; it is null if userProgress has not loaded yet, and the
        // dialog then receives a null GENDER.
        val userGender = userProgress?.genderIdentity
        val selectLanguageFragment = SelectLanguageFragment()
        val bundle = Bundle().also {
            it.putString("GENDER", userGender)
            it.putString("SOURCE", source)
        }
        selectLanguageFragment.arguments = bundle
        selectLanguageFragment.show(supportFragmentManager, "TAG_FRAGMENT_SELECT_LANGUAGE")
    }

    /**
     * Packs the chosen course and the current gender identity into the dialog's arguments; source
     * is stored by its class name.
     */
    override fun showSelectGenderFragment(
        source: Screen,
        targetLanguage: String,
        languageVariant: String,
    ) {
        val userGender = userProgress?.genderIdentity
        val selectGenderFragment = SelectGenderFragment()
        val bundle = Bundle().also {
            it.putString("SOURCE", source.className)
            it.putString("LANGUAGE_VARIANT", languageVariant)
            it.putString("TARGET_LANGUAGE", targetLanguage)
            it.putString("GENDER_IDENTITY", userGender)
        }
        selectGenderFragment.arguments = bundle
        selectGenderFragment.show(supportFragmentManager, "TAG_FRAGMENT_SELECT_GENDER")
    }

    override fun openUrl(link: String, redirectUrl: String) {
        // Opens GoAdFreeActivity; link goes into IntentData.source and redirectUrl into SECTION,
        // and the other extras are set explicitly to null.
        val b_ = IntentData(source = link)
        val intent = Intent(this, GoAdFreeActivity::class.java).let {
            it.putExtra("INTENT_DATA", b_)
            it.putExtra("SECTION", redirectUrl)
            it.putExtra("CHAT_LESSON", null as Parcelable?)
            it.putExtra("SUBSCRIPTION_STATUS", null as String?)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun navigateTo(source: String) {
        // Starts PaymentActivity with an IntentData that has no lesson id and with null lesson and
        // exercise extras.
        val b_ = IntentData(lessonId = null, source = source)
        val intent = Intent(this, PaymentActivity::class.java).let {
            it.putExtra("INTENT_DATA", b_)
            it.putExtra("CHAT_LESSON", null as Parcelable?)
            it.putExtra("SKILL_EXERCISE", null as Parcelable?)
        }
        startActivity(intent)
    }

    override fun showToast(source: String) {
        // Starts SubscribePreviewActivity with the same extras as navigateTo and slides it in from
        // the bottom.
        val b_ = IntentData(lessonId = null, source = source)
        val intent = Intent(this, SubscribePreviewActivity::class.java).let {
            it.putExtra("INTENT_DATA", b_)
            it.putExtra("CHAT_LESSON", null as Parcelable?)
            it.putExtra("SKILL_EXERCISE", null as Parcelable?)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun showWritingFragment() {
        AppUtils.replaceFragment(WritingFragment(), "TAG_FRAGMENT_WRITING", this, R.id.main_nav_host)
    }

    override fun showSupportLanguageFragment(source: String) {
        val supportLanguageFragment = SupportLanguageFragment()
        val bundle = Bundle().apply {
            putString("SOURCE", source)
        }
        supportLanguageFragment.arguments = bundle
        supportLanguageFragment.show(supportFragmentManager, "TAG_FRAGMENT_SUPPORT_LANGUAGE")
    }

    /**
     * The caller's exercise argument is passed as the userProgress for the free daily lessons
     * screen, not this activity's field.
     */
    override fun navigateToLesson(lesson: String, exercise: UserProgress) {
        startActivity(FreeDailyLessonsActivity.createIntent(this, lesson, userProgress = exercise))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * Starts WordsEncounteredActivity and passes message through as WORDS_ENCOUNTERED_PARAM, which
     * may be null.
     */
    override fun showErrorMessage(message: Int?) {
        val intent = Intent(this, WordsEncounteredActivity::class.java)
        intent.putExtra("WORDS_ENCOUNTERED_PARAM", message)
        startActivity(intent)
    }

    override fun showMessage(message: Int?) {
        // Starts GrammarEncounteredActivity with the nullable message and a fixed source of
        // ExercisesFragment.
        val intent = Intent(this, GrammarEncounteredActivity::class.java)
        intent.putExtra("GRAMMAR_ENCOUNTERED_PARAM", message)
        intent.putExtra("SOURCE_PARAM", "ExercisesFragment")
        startActivity(intent)
    }

    override fun showLessonsFragment() {
        AppUtils.replaceFragment(LessonsFragment(), "TAG_FRAGMENT_LESSONS", this, R.id.main_nav_host)
    }

    override fun showProgressFragment() {
        // Snapshot of the field at call time; the fragment keeps this value and does not see later
        // observer updates.
        val userProgressType = userProgress
        val progressFragment = ProgressFragment().also {
            val bundle = Bundle().also {
                it.putParcelable("USER_PROGRESS", userProgressType)
            }
            it.arguments = bundle
        }
        AppUtils.replaceFragment(progressFragment, "TAG_FRAGMENT_PROGRESS", this, R.id.main_nav_host)
    }

    override fun showProfileFragment() {
        // Both parcelables may be null if the view model has not delivered them yet.
        val profileFragment = ProfileFragment().also {
            val bundle = Bundle().also {
                it.putParcelable("SHARED_USER", sharedUser)
                it.putParcelable("USER_PROGRESS", userProgress)
            }
            it.arguments = bundle
        }
        AppUtils.replaceFragment(profileFragment, "TAG_FRAGMENT_PROFILE", this, R.id.main_nav_host)
    }

    override fun showExerciseFragment() {
        AppUtils.replaceFragment(ExercisesFragment(), "TAG_FRAGMENT_EXERCISE", this, R.id.main_nav_host)
    }

    override fun showExerciseSession() {
        val b_ = IntentData(source = null)
        val intent = Intent(this, ExercisesSessionActivity::class.java)
        intent.putExtra("INTENT_DATA", b_)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * HowToLearnFragment is added over the tabs in main_secondary_container instead of replacing a
     * tab; onBackPressed finds it again by this tag.
     */
    override fun onDismissed() {
        AppUtils.addFragment(HowToLearnFragment(), "TAG_FRAGMENT_HOW_TO_LEARN", this, R.id.main_secondary_container, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun onGoalSelected(lesson: LessonDto, source: String) {
        // The lesson number, the lesson itself and the current progress all travel to
        // ChatActivity.
        val lessonNumber = lesson?.lessonNumber
        val bundle = userProgress
        val b_ = IntentData(lessonId = null, source = source, lessonNumber = lessonNumber)
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("INTENT_DATA", b_)
        intent.putExtra("CHAT_LESSON", lesson)
        intent.putExtra("USER_PROGRESS", bundle)
        startActivity(intent)
    }

    override fun openKanaPractice(kanaType: Script) {
        // Only the script's label is sent to SelectKanaActivity.
        val languageStr = kanaType.label
        val intent = Intent(this, SelectKanaActivity::class.java)
        intent.putExtra("KANA_TYPE", languageStr)
        startActivity(intent)
    }

    override fun onSelect(source: OnboardingScreen, level: Level2?) {
        // The subscription status comes from sharedUser and is null until that user has loaded.
        onBoardingManager.showScreen(source, this, sharedUser?.allLanguagesSubStatus, level)
    }

    override fun accept(lessonEndType: LessonEndType) {
        // Only ExitLesson brings the feedback prompt back, after resetting it; every other end
        // type is ignored.
        if (lessonEndType == LessonEndType.ExitLesson) {
            mvcView.resetFeedbackPrompt()
            mvcView.showFeedbackPrompt()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled. A failure is just logged, so the stored force flag
        // stays set and the next onCreate checks again; success clears it.
        if (requestCode == 40523) {
            if (resultCode != RESULT_OK) {
                AppLogger.error("App Update flow failed! Result code: $resultCode")
            } else {
                AppLogger.debug("App Update flow success! Result code: $resultCode  appVersion:2.7.0")
                sharedPrefs.putBoolean("FORCE_UPDATE_REQUIRED", false)
            }
        }
    }

    /** An onboarding step shows over the tabs, in the secondary container: Back may leave it. */
    fun onSecondaryScreenOpened() = enableBackPress()

    override fun onBackPressed() {
        // newUser was read in onCreate, so this event is logged on each Back press by a user who
        // was not new when the activity was created.
        if (!newUser) {
            analytics.logEvent(AnalyticsEvent.onboardingCompleted)
        }

        val fragmentFriend = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_REFER_FRIEND")
        val fragmentLearn = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOW_TO_LEARN")
        // Overlays are checked in order: the refer-friend fragment first, then how-to-learn, and
        // the activity finishes only when neither is visible.
        if (fragmentFriend != null && fragmentFriend.isVisible) {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom).remove(fragmentFriend).commit()
            // Removal is followed by popBackStack, and only the refer-friend case also calls
            // onOverlayClosed.
            supportFragmentManager.popBackStack()
            onOverlayClosed()
        } else if (fragmentLearn != null && fragmentLearn.isVisible) {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom).remove(fragmentLearn).commit()
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /** A chosen course (language and variant) for a screen: the voice is picked next. */
    override fun onResult(code: Screen, data: String, status: String) = showSelectGenderFragment(code, data, status)

    /**
     * Shows the text as a short Toast, unlike the Int overload of showMessage, which opens a
     * screen.
     */
    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
