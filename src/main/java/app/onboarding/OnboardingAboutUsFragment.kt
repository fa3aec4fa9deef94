/*
 * Shows an onboarding marketing question with one button per answer, logging that it was seen.
 * onCreateView takes the view-model factory, analytics tracker and remote settings from the app
 * component, and onViewCreated relies on them being set first. onViewCreated picks the next screen
 * once from the subscription status argument and remote settings. Tapping an answer highlights its
 * button and, half a second later, posts a SubmitResponseRunnable carrying that screen and the
 * answer text.
 */
package app.onboarding

import a4.o
import analytics.AnalyticsEvent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.screens.HomeViewModel
import app.lesson.text.LessonTextHelper
import app.payment.OnboardingAboutUsBinding
import app.remoteconfig.RemoteSettings
import app.model.Screen as ScreenName
import app.tracking.AnalyticsTracker
import app.ui.widgets.WindowInsetsListener
import app.utils.getAppComponent
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R
import onboarding3.Screen

class OnboardingAboutUsFragment : Fragment() {

    /**
     * Store and factory are passed as lambdas, so factory is read only when they run, which must
     * come after onCreateView sets it.
     */
    val viewModel: HomeViewModel by o(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { factory }
    )
    lateinit var binding: OnboardingAboutUsBinding
    private lateinit var factory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker
    lateinit var remoteConfig: RemoteSettings
    /**
     * Set from the SUBSCRIPTION_STATUS argument in onViewCreated; null when that key is absent.
     */
    var subscriptionStatus: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val component = getAppComponent(this) as AppComponent
        factory = component.viewModelFactory.get()
        analytics = component.userRepositoryProvider.get()
        remoteConfig = component.createRemoteConfigClient()

        binding = OnboardingAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)

        // requireArguments throws if the fragment was created without arguments.
        subscriptionStatus = requireArguments().getString("SUBSCRIPTION_STATUS")

        // Order sets priority: free users outside the in-app ads plan get FREE_DAILY_LESSONS even
        // with the placement test on. Next the placement flag, compared with true so null counts
        // as off, gives PLACEMENT. Example: status "premium" with a null flag gives
        // LESSON_PREVIEW.
        val screen = when {
            (subscriptionStatus == "free" && !LessonTextHelper.helpers.isInAppAdsPlan(remoteConfig)) -> Screen.FREE_DAILY_LESSONS
            remoteConfig.isOnboardingPlacementTestOn() == true -> Screen.PLACEMENT
            else -> Screen.LESSON_PREVIEW
        }

        analytics.logEvent(AnalyticsEvent.didNavigateToOnboardingMarketingQuestionsVC)

        // Each button passes itself, the shared screen and its own answer text; no button is
        // disabled afterwards, so a second tap posts another delayed submission.
        binding.instagramButton.setOnClickListener {
            highlightButton(
                binding.instagramButton,
                screen,
                "instagram"
            )
        }

        binding.appStoreButton.setOnClickListener {
            highlightButton(
                binding.appStoreButton,
                screen,
                "App Store"
            )
        }

        binding.friendsButton.setOnClickListener {
            highlightButton(
                binding.friendsButton,
                screen,
                "friends"
            )
        }

        binding.classmatesButton.setOnClickListener {
            highlightButton(
                binding.classmatesButton,
                screen,
                "classmates"
            )
        }

        // webButton is what records "web", and webButton is the one
        // highlighted.
        binding.webButton.setOnClickListener {
            highlightButton(
                binding.webButton,
                screen,
                "web"
            )
        }

        binding.articleButton.setOnClickListener {
            highlightButton(
                binding.articleButton,
                screen,
                "article"
            )
        }

        binding.otherButton.setOnClickListener {
            highlightButton(
                binding.otherButton,
                screen,
                "other"
            )
        }

        analytics.logEvent(AnalyticsEvent.didSeeMarketingQuestions)

        analytics.logScreenView(ScreenName.OnBoardingLessonPreview, ScreenName.MainActivity)
    }

    /**
     * Turns the tapped button's text white on a blue tint, then waits 500 ms on the main looper
     * before handing the answer on, so the highlight shows before the next step.
     */
    fun highlightButton(
        button: MaterialButton,
        screen: Screen,
        response: String
    ) {
        button.setTextColor(z2.a_2.c_2.a(requireContext(), R.color.white))
        button.setBackgroundTintList(
            z2.a_2.b(
                requireContext(),
                R.color.referral_button_blue
            )
        )
        Handler(Looper.getMainLooper()).postDelayed(SubmitResponseRunnable(this, screen, response), 500)
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
