/*
 * Shows the exercises screen. It takes its services from the app component, builds an
 * ExercisesViewImpl over the inflated binding, and fills it from the activity-scoped
 * HomeViewModel's live data. Observed progress, user and level counts are cached in fields that
 * the click handlers read when choosing a route through the activity. onCreateView must run before
 * onViewCreated, and the listener is attached in onStart and cleared by reset in onStop.
 */
package ui.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent
import app.di.AppComponent
import app.di.screens.HomeViewModel
import mainview.MainListener
import app.lesson.text.LessonTextHelper as PremiumChecker
import app.navigation.Navigator
import app.payment.ExercisesBinding
import app.content.ExercisesProgressDto
import app.content.ExercisesUiModel
import pk.RaltefenRemoteSettings
import app.tracking.AnalyticsTracker
import app.ui.clicks.ExercisesListener
import app.ui.clicks.ExercisesScreen
import app.ui.clicks.ExercisesScreenHolder
import app.ui.clicks.ExercisesView
import app.ui.clicks.ExercisesViewImpl
import app.user.SharedUser
import progress.UserProgress
import bb.AppUtils
import com.raltefen.kaizenlanguages.R

class ExercisesFragment : Fragment(), ExercisesListener {

    lateinit var viewMvc: ExercisesView

    private var currentUser: SharedUser? = null

    var currentProgress: UserProgress? = null

    var exerciseCounts: ExercisesProgressDto? = null

    private lateinit var binding: ExercisesBinding

    /**
     * Null when the activity is not a Navigator, so every host call then does nothing.
     */
    private val host get() = activity as? Navigator

    private lateinit var remoteConfigManager: RaltefenRemoteSettings

    lateinit var presenterMvc: ExercisesScreen

    private lateinit var analytics: AnalyticsTracker

    /**
     * The factory is read on first access, which happens in onViewCreated, so it must already be
     * assigned in onCreateView.
     */
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onStart() {
        super.onStart()
        viewMvc.setListener(this)
    }

    override fun onStop() {
        viewMvc.reset()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Needs remoteConfigManager and binding, both set in onCreateView.
        viewMvc = ExercisesViewImpl(remoteConfigManager, binding, requireActivity())
        (presenterMvc as ExercisesScreenHolder).view = viewMvc

        viewModel.userProgressLive.observe(viewLifecycleOwner, {
            // Cached for onBeginClick, which reads today's completion count.
            currentProgress = it
        })

        viewModel.headerLive.observe(viewLifecycleOwner, {
            viewMvc.showExerciseInfo(it)
        })

        viewModel.currentUserLive.observe(viewLifecycleOwner, {
            currentUser = it
            // The premium element shows only for users who are not free users.
            viewMvc.setPremiumVisible(!PremiumChecker.isFreeUser(it))
        })

        viewModel.lessonsLive.observe(viewLifecycleOwner, {
            // Picks the first level whose current exercise level name equals its own level name.
            // With no match the counts become null and the progress view keeps what it showed.
            exerciseCounts = it.find { dto -> dto.currentExerciseLevelName == dto.levelName }
            exerciseCounts?.let { dto -> viewMvc.showProgress(ExercisesUiModel(dto.wordsEncountered, dto.grammarEncountered, dto.currentExerciseLevel, dto.currentExerciseLevelName, dto.percentageProgress.toString())) }
        })
        // The stored exercise progress feeds lessonsLive; the backend's copy refreshes the store.
        viewModel.getExercisesProgress()
        viewModel.fetchExercisesProgress()
    }

    override fun onHelpClick() {
        analytics.logEvent(AnalyticsEvent.exercisesPremiumButtonTapped)
        host?.navigateTo("ExercisesFragment")
    }

    override fun onBeginClick() {
        analytics.logEvent(AnalyticsEvent.exercisesBeginTapped)
        val freeLessonLimit = remoteConfigManager.getFreeLessonLimit()
        // Example: with a limit of 3, a count of 3, a free user and no in-app ads plan, this goes
        // to lesson navigation, while a count of 2 or a paying user opens the exercise session.
        // With no progress yet the count is 0, and if the gate still holds, the let does nothing.
        if ((currentProgress?.todayCompletionCount
                ?: DEFAULT_VALUE) >= freeLessonLimit && PremiumChecker.isFreeUser(currentUser) && !PremiumChecker.isInAppAdsPlan(remoteConfigManager)
        ) currentProgress?.let { host?.navigateToLesson("ExercisesFragment", it) }
        else (activity as? MainListener)?.showExerciseSession()
    }

    override fun onProgressClick() {
        analytics.logEvent(AnalyticsEvent.exerciseMyProgressTapped)
        host?.onBackPressed2()
    }

    override fun onPremiumClick() {
        host?.openUrl("ExercisesFragment", "exercises")
    }

    override fun onLockedClick() {
        host?.showToast("ExercisesFragment")
    }

    override fun onLanguageClick() {
        (activity as? MainListener)?.showSelectLanguageFragment("ExercisesFragment")
    }

    override fun onGrammarClick() {
        analytics.logEvent(AnalyticsEvent.exercisesGrammarEncounteredTapped)
        // Counts are null until lessonsLive has emitted a matching level.
        host?.showMessage(exerciseCounts?.grammarEncountered)
    }

    override fun onWordsClick() {
        analytics.logEvent(AnalyticsEvent.exercisesWordsEncounteredTapped)
        host?.showErrorMessage(exerciseCounts?.wordsEncountered)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val appComponent = AppUtils.getAppComponent(this) as AppComponent
        viewModelFactory = appComponent.viewModelFactory.get()
        remoteConfigManager = appComponent.createRemoteConfigClient()
        presenterMvc = ExercisesScreenHolder()
        analytics = appComponent.userRepositoryProvider.get()
        val view = inflater.inflate(R.layout.fragment_exercises, container, false)
        binding = ExercisesBinding.bind(view)
        return binding.root
    }

    companion object {
        /**
         * Count assumed before any progress has been observed.
         */
        private const val DEFAULT_VALUE = 0

    }
}
