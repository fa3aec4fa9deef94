/*
 * Shows the tutor lesson list and turns the panel's user actions into navigation and lesson
 * updates. Dependencies are fetched from the app component in onCreateView, and the panel is built
 * in onViewCreated. The activity-scoped view model's LiveData then feeds lessons and header info
 * to the panel and caches the user and today's progress in fields. The panel's callbacks reach
 * this fragment only between onStart and onStop.
 */
package app.lessons

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.ad.controller.GoAdFreeActivity
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity
import config.RemoteConfigManager
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper as SubscriptionHelper
import databinding.LessonsFragmentBinding
import app.di.AppComponent
import mainview.MainListener
import app.lesson.TutorItem
import progress.UserProgress
import app.model.Screen
import app.tracking.AnalyticsTracker
import app.lessons2.TutorListener
import app.lessons2.TutorPanel
import app.lessons2.LessonCallbacksHolder as TutorPresenterImpl
import app.lessons2.LessonCallbacks as TutorPresenterMvc
import app.lessons2.TutorView as TutorViewMvc
import app.user.SharedUser as User
import utils.AppUtils
import app.di.screens.HomeViewModel

class LessonsFragment : Fragment(), TutorListener {
    /**
     * Assigned in onCreateView, and must be set before viewModel is first read, because the lazy
     * delegate below uses it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * disposables.
     */
    val viewModel: HomeViewModel by activityViewModels { viewModelFactory }

    lateinit var analytics: AnalyticsTracker

    lateinit var remoteConfigManager: RemoteConfigManager

    lateinit var sharedPrefs: AppPreferences

    lateinit var presenterMvc: TutorPresenterMvc
    lateinit var viewMvc: TutorViewMvc
    @JvmField var currentUser: User? = null

    lateinit var binding: LessonsFragmentBinding

    /**
     * Latest progress from the view model, null until it first emits.
     */
    var lessonsProgress: UserProgress? = null

    override fun onStart() {
        super.onStart()
        // viewMvc is already built in onViewCreated by this point, and clearListener in onStop
        // undoes this.
        viewMvc.setListener(this)
    }

    override fun onStop() {
        viewMvc.clearListener()
        super.onStop()
    }

    override fun onLessonSelected(lesson: TutorItem.TutorLesson) {
        val savedLessonDto = viewModel.mapper.map(lesson)
        // Example: with a limit of 3, a free user not on the in-app ads plan who completed 3
        // lessons today is sent away, while one with 2 opens the chat. Missing progress counts as
        // 0, so a limit of 0 sends such a user away even before progress loads.
        val freeLessonLimit = remoteConfigManager.freeLessonLimit
        // Free users past the daily limit are sent to the free lessons screen instead of the chat.
        if ((lessonsProgress?.todayCompletionCount ?: 0) >= freeLessonLimit &&
            SubscriptionHelper.isFreeUser(currentUser) &&
            !SubscriptionHelper.isInAppAdsPlan(remoteConfigManager)
        ) {
            analytics.logEvent(AnalyticsEvent.subscribePreviewOpenedFromConversationSelectionVC)
            val intent = FreeDailyLessonsActivity.createIntent(
                context = requireActivity(),
                source = "LessonFragment",
                chatLesson = savedLessonDto,
                userProgress = lessonsProgress,
            )
            startActivity(intent)
            // Called right after startActivity so the slide-in animation applies to that
            // transition.
            requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
            // Returns early so the chat screen is not opened as well.
            return
        }
        // Opens the chat with no channel or source screen, only the mapped lesson and the cached
        // progress.
        val intent = ChatActivity.createIntent(
            context = requireActivity(),
            channelId = null, sourceScreen = null,
            lesson = savedLessonDto,
            userProgress = lessonsProgress
        )
        startActivity(intent)
    }

    override fun onLessonOpened(lesson: TutorItem.TutorLesson) {
        // Both subscribe handlers are empty, so neither success nor failure is reported to the UI.
        val disposable = viewModel.lessonRepository.updateLesson(lesson)
            .subscribeOn(viewModel.scheduler)
            .subscribe({}, {})
        // Held by the activity-scoped view model, so the update outlives this fragment's view.
        viewModel.compositeDisposable.add(disposable)
    }

    override fun onPremiumRequired() {
        val intent = SubscribePreviewActivity.createIntent(
            context = requireContext(),
            bodyText = "LessonFragment"
        )
        requireActivity().startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun onPremiumUnlocked() {
        // The status comes from the cached user, so it is null if no user has been emitted yet.
        val intent = GoAdFreeActivity.createIntent(
            context = requireContext(),
            source = "LessonFragment",
            section = "exercises", subscriptionStatus = currentUser?.allLanguagesSubStatus
        )
        requireActivity().startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * Does nothing when the host activity is not the main screen.
     */
    override fun onLanguageSelectionRequested() {
        (activity as? MainListener)?.showSelectLanguageFragment("LessonFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Fetched here because both onViewCreated and the viewModel delegate rely on these fields.
        val appComponent = AppUtils.getComponent(this) as AppComponent
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        analytics = appComponent.analyticsProvider.get()
        remoteConfigManager = appComponent.remoteConfigManager()
        sharedPrefs = appComponent.sharedPrefs()
        presenterMvc = TutorPresenterImpl()
        binding = LessonsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt on each view creation and then set as the presenter's callbacks, so both point
        // at the current binding.
        viewMvc = TutorPanel(
            analytics, binding,
            sharedPrefs, requireActivity(), remoteConfigManager
        )
        (presenterMvc as TutorPresenterImpl).callbacks = viewMvc
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are not
        // duplicated when it is recreated.
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            currentUser = user
        }
        viewModel.tutors.observe(viewLifecycleOwner) { tutors ->
            viewMvc.setLessons(tutors)
        }
        viewModel.lessonsProgress.observe(viewLifecycleOwner) { progress ->
            lessonsProgress = progress
        }
        viewModel.headers.observe(viewLifecycleOwner) { header ->
            viewMvc.bindTutorInfo(header)
        }
        analytics.logScreenView(Screen.Tutors, Screen.MainActivity)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
