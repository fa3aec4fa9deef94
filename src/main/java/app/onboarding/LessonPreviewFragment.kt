/*
 * Shows a lesson-preview screen for the level passed in its arguments, with a button and analytics
 * logging. onCreateView pulls the factory and other dependencies from the app component, then
 * inflates and binds four views or throws, naming the first missing one. onViewCreated then uses
 * the activity-scoped HomeViewModel to observe two LiveData streams and start loading preview
 * data. It hands the resulting disposable to that view model and logs that the screen was seen.
 * The view model is created lazily with the factory, so the factory must be set before the view
 * model is first read.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R
import utils.AppUtils
import app.progress2.QueryTaskHandler
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.screens.HomeViewModel
import app.di.screens.PreviewUiDataError
import app.di.screens.GoalLoadSuccess
import app.tasks.LiveDataObserver
import app.tasks.LiveDataObserver2
import app.listeners.OnboardingClickListener
import app.tracking.AnalyticsTracker
import analytics.AnalyticsEvent
import app.model.Screen
import app.lesson.LessonDto
import onboarding3.PreviewUIData
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.lesson.text.AppPreferences
import app.ui.widgets.WindowInsetsListener
import onboarding3.Level2 as Level
import app.databinding.LessonPreviewBinding
import views.ViewLookup

class LessonPreviewFragment : Fragment() {

    lateinit var preferences: LessonDto
    lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefs: AppPreferences

    /**
     * This is shared with the host activity. The factory lambda runs on first access, so reading
     * this before onCreateView assigns the factory throws.
     */
    val viewModel: HomeViewModel by activityViewModels {
        factory
    }
    lateinit var binding: LessonPreviewBinding
    lateinit var factory: ViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fields take their values from the component's getters as written: analytics from
        // userRepositoryProvider, sharedPrefs from getNetworkMonitor().
        val appComponent = AppUtils.appComponent(this) as AppComponent
        factory = appComponent.viewModelFactory.get()
        analytics = appComponent.userRepositoryProvider.get()
        sharedPrefs = appComponent.getNetworkMonitor()
        val view = inflater.inflate(R.layout.fragment_onboarding_lesson_preview, container, false)
        // Looks up each required view; the first missing one falls through to the error below.
        var viewId = R.id.lesson_preview_button
        // Same lookup pattern as the other onboarding screens: viewId names the view that is
        // missing when the throw below runs.
        run {
            val button = ViewLookup.findChildViewById(view, viewId) as MaterialButton? ?: return@run
            viewId = R.id.lesson_preview_main_iv
            val mainImage = ViewLookup.findChildViewById(view, viewId) as AppCompatImageView? ?: return@run
            viewId = R.id.lesson_preview_subtitle
            val subtitle = ViewLookup.findChildViewById(view, viewId) as TextView? ?: return@run
            viewId = R.id.lesson_preview_title
            val title = ViewLookup.findChildViewById(view, viewId) as TextView? ?: return@run
            // The layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = LessonPreviewBinding(root, button, mainImage, subtitle, title)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        // Both observers are tied to viewLifecycleOwner, so they stop receiving values once this
        // view is destroyed.
        viewModel.feedbackLive.observe(viewLifecycleOwner, LiveDataObserver(this, 10))

        viewModel.goalLive.observe(viewLifecycleOwner, LiveDataObserver2(this, 8))

        // Loads the lesson for the level passed in the arguments
        val level = requireArguments().getParcelable<Level>("LESSON_LEVEL")
        // requireArguments() throws IllegalStateException if there is no arguments bundle. A
        // missing LESSON_LEVEL key instead yields null, which is passed on to getPreviewUiData as
        // is.
        val homeViewModel = viewModel
        // subscribeOn moves the upstream work onto the view model's scheduler.
        val lesson = homeViewModel.lessonRepository.getPreviewUiData(level).subscribeOn(homeViewModel.scheduler)
        // The cast of QueryTaskHandler to Function<PreviewUIData, SingleSource<List<LessonDto>>>
        // is the unchecked cast the @Suppress covers. Generic erasure means it is not verified at
        // this line.
        val disposable = gm.b_2.e(
            xl.g(lesson, QueryTaskHandler(homeViewModel, 3) as Function<PreviewUIData, SingleSource<List<LessonDto>>>),
            PreviewUiDataError,
            GoalLoadSuccess(homeViewModel)
        )
        // The fragment keeps no reference to the disposable; it lives only in the view model.
        homeViewModel.addDisposable(disposable)

        binding.button.setOnClickListener(OnboardingClickListener(this, 2))

        // These events are logged every time onViewCreated runs, so re-creating the view logs them
        // again.
        analytics.logEvent(AnalyticsEvent.didSeeOnboardingLessonPreview)
        analytics.logScreenView(Screen.OnBoardingLessonPreview, Screen.MainActivity)
    }

    companion object {
        const val DEFAULT_THEME_ID = 0
    }
}
