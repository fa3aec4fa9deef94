/*
 * Shows three daily-goal cards (10, 20 and 30) during onboarding, highlights the one chosen, and
 * saves the choice into the user's stored progress through a view model shared with the host
 * activity. Dependencies are pulled from the app component in onCreateView before onViewCreated
 * reads the view model, so that order must be kept. The loaded progress arrives through an
 * observer that fills preferences and highlights the stored goal, while card taps update
 * selectedGoal. Both footer buttons write a copied progress, log an event and ask the host
 * activity to show the about-us screen.
 */
package app.onboarding

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.payment.FragmentSetDailyGoalBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import app.model.Screen
import progress.UserProgress
import app.di.screens.HomeViewModel
import app.lesson.text.LessonTextHelper
import app.tracking.AnalyticsTracker
import onboarding3.ScreenListener
import util.AppUtils

class SetDailyGoalFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentSetDailyGoalBinding

    /**
     * The viewModel delegate calls this factory lazily on first access, so it must be set before
     * viewModel is read.
     */
    lateinit var viewModelFactory : ViewModelFactory
    lateinit var analytics: AnalyticsTracker
    /**
     * Assigned only inside the progress observer; until then user returns null and both footer
     * buttons do nothing.
     */
    lateinit var preferences: UserProgress

    /**
     * Scoped to the host activity, so other fragments of the same activity get the same instance
     * and its data.
     */
    val viewModel: HomeViewModel by activityViewModels { viewModelFactory }

    /**
     * Starts at 20 to match the card highlighted by default in onViewCreated.
     */
    @JvmField
    var selectedGoal = 20

    /** The stored progress, once it has come. */
    val user: UserProgress? get() = if (::preferences.isInitialized) preferences else null
    companion object {
        /**
         * Stored as the daily goal when the user chooses to set it later.
         */
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the component is not an AppComponent.
        val component = AppUtils.getAppComponent(this) as AppComponent
        viewModelFactory = component.viewModelFactoryProvider.get()
        analytics = component.analyticsTrackerProvider.get()
        // Inflate the layout for this fragment
        binding = FragmentSetDailyGoalBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because a listener is set, the root's own insets handling is bypassed, and returning the
        // insets unchanged applies no padding.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }

        // Starts the load; the result comes back through userProgressLive.
        viewModel.fetchUserProgress()

        // Tied to the view lifecycle, so updates stop when the view is destroyed; a stored goal of
        // 0 or any value other than 10, 20 or 30 leaves the card styling as it is.
        viewModel.userProgressLive.observe(viewLifecycleOwner) { progress ->
            preferences = progress
            selectGoal(progress.dailyGoal)
        }

        // Runs before the observer can deliver, because LiveData delivers only once the owner is
        // started, so a stored goal then replaces this default highlight.
        selectGoal(20)

        // Each card tap keeps selectedGoal and the highlight in step; the observer changes only
        // the highlight.
        binding.setGoal30xp.setOnClickListener {
            selectedGoal = 30
            selectGoal(30)
        }

        binding.setGoal20xp.setOnClickListener {
            selectedGoal = 20
            selectGoal(20)
        }

        binding.setGoal10xp.setOnClickListener {
            selectedGoal = 10
            selectGoal(10)
        }

        binding.setGoalLater.setOnClickListener {
            // Ignored if tapped before the first progress emission, since preferences is only
            // assigned inside the observer.
            val current = user ?: return@setOnClickListener
            viewModel.updateUserProgress(current.copy(dailyGoal = INITIAL_VALUE))
            analytics.logEvent(AnalyticsEvent.dailyTargetLaterPressed)
            (activity as? ScreenListener)?.onSelect(onboarding3.Screen.ABOUT_US)
        }

        binding.setGoalSet.setOnClickListener {
            // Saves the last tapped goal, which starts at 20 and is not updated from the loaded
            // progress, so a stored goal highlighted by the observer is overwritten unless a card
            // is tapped. Ignored, like later, before the first progress emission.
            val current = user ?: return@setOnClickListener
            viewModel.updateUserProgress(current.copy(dailyGoal = selectedGoal))
            analytics.logEvent(AnalyticsEvent.dailyTargetSetPressed)
            (activity as? ScreenListener)?.onSelect(onboarding3.Screen.ABOUT_US)
        }

        // Logged each time the view is created, so returning to this screen logs it again.
        analytics.logEvent(AnalyticsEvent.didSeeOnboardingDailyGoal)
        analytics.logScreenView(Screen.OnBoardingSetDailyGoal, Screen.MainActivity)

    }

    /**
     * Styles the matching card green and the other two grey; a goal outside 10, 20 and 30 matches
     * no branch and changes nothing. Each call is skipped while the fragment has no activity. For
     * example, a stored goal of 30 makes the 30 card green and the 20 and 10 cards grey.
     */
    fun selectGoal(goal: Int) {
        when (goal) {
            10 -> {
                activity?.let {
                    LessonTextHelper.styleGreenCard(
                        it,
                        binding.setGoal10xp,
                        binding.setGoal10xpValue,
                        binding.setGoal10xpTitle
                    )
                }
                activity?.let {
                    LessonTextHelper.styleGreyCard(
                        it,
                        binding.setGoal20xp,
                        binding.setGoal20xpValue,
                        binding.setGoal20xpTitle
                    )
                }
                activity?.let {
                    LessonTextHelper.styleGreyCard(
                        it,
                        binding.setGoal30xp,
                        binding.setGoal30xpValue,
                        binding.setGoal30xpTitle
                    )
                }
            }
            20 -> {
                activity?.let {
                    LessonTextHelper.styleGreenCard(
                        it,
                        binding.setGoal20xp,
                        binding.setGoal20xpValue,
                        binding.setGoal20xpTitle
                    )
                }
                activity?.let {
                    LessonTextHelper.styleGreyCard(
                        it,
                        binding.setGoal10xp,
                        binding.setGoal10xpValue,
                        binding.setGoal10xpTitle
                    )
                }
                activity?.let {
                    LessonTextHelper.styleGreyCard(
                        it,
                        binding.setGoal30xp,
                        binding.setGoal30xpValue,
                        binding.setGoal30xpTitle
                    )
                }
            }
            30 -> {
                activity?.let {
                    LessonTextHelper.styleGreenCard(
                        it,
                        binding.setGoal30xp,
                        binding.setGoal30xpValue,
                        binding.setGoal30xpTitle
                    )
                }
                activity?.let {
                    LessonTextHelper.styleGreyCard(
                        it,
                        binding.setGoal20xp,
                        binding.setGoal20xpValue,
                        binding.setGoal20xpTitle
                    )
                }
                activity?.let {
                    LessonTextHelper.styleGreyCard(
                        it,
                        binding.setGoal10xp,
                        binding.setGoal10xpValue,
                        binding.setGoal10xpTitle
                    )
                }
            }
        }
    }

}
