/*
 * Collects an optional referral code during onboarding, submits it through ReferralViewModel and
 * moves the hosting activity on to the next onboarding screen. onCreate gathers the view-model
 * factory, the analytics tracker, the remote settings and the SUBSCRIPTION_STATUS argument. The
 * view then observes the view model's result to show or hide a loading indicator, show toasts, or
 * open an unknown-code dialog. Success, the skip button and that dialog's positive button (through
 * OpenPlanDialogAction) all navigate to destination.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import analytics.AnalyticsEvent
import com.raltefen.kaizenlanguages.R
import app.model.Screen as ScreenName
import config.RemoteSettings
import app.payment.ReferralBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import onboarding3.Screen
import onboarding3.ScreenListener
import app.lesson.text.LessonTextHelper
import app.referral2.ReferralViewModel
import app.tracking.AnalyticsTracker
import app.ui.widgets.WindowInsetsListener
import utils.AppUtils

class ReferralFragment : Fragment() {

    /**
     * Evaluated on each read. Example: status "free" with the in-app-ads plan off gives
     * FREE_DAILY_LESSONS. Any other status, including null or "free" with that plan on, gives
     * PLACEMENT when the placement-test flag is on, otherwise LESSON_PREVIEW.
     */
    val destination: Screen
        get() {
            return if (subscriptionStatus == "free" && !LessonTextHelper.isInAppAdsPlan(remoteConfig)) {
                Screen.FREE_DAILY_LESSONS
            } else {
                if (remoteConfig.isOnboardingPlacementTestOn()) Screen.PLACEMENT else Screen.LESSON_PREVIEW
            }
        }

    private lateinit var binding: ReferralBinding

    private lateinit var factory: ViewModelFactory
    /**
     * The delegate resolves on first access, so factory must be assigned in onCreate before
     * onViewCreated touches viewModel.
     */
    private val viewModel: ReferralViewModel by viewModels { factory }
    private lateinit var analytics: AnalyticsTracker
    private lateinit var remoteConfig: RemoteSettings
    private var subscriptionStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = AppUtils.getComponent(this) as AppComponent
        factory = appComponent.viewModelFactory.get()
        analytics = appComponent.userRepositoryProvider.get()
        remoteConfig = appComponent.createRemoteConfigClient()
        // Null when there are no arguments or no such key; destination then takes the non-free
        // branch.
        subscriptionStatus = arguments?.getString("SUBSCRIPTION_STATUS")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReferralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)

        analytics.logEvent(AnalyticsEvent.didNavigateToOnboardingReferralVC)

        binding.referral1stButton.setOnClickListener {
            validateAndSubmitCode()
        }
        binding.referral2ndButton.setOnClickListener {
            // The second button skips the referral code and goes on to the next step.
            (activity as? ScreenListener)?.onSelect(destination)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; null results
        // are ignored.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // Failed, Auth and UnknownCode each hide the loading indicator before informing
                // the user, and Loading shows it. A Failed result with no exception message falls
                // back to fixed text.
                when (result) {
                    is ReferralStateSuccess -> onSuccess()
                    is ReferralStateFailed -> {
                        binding.referralLoading.visibility = View.GONE
                        Toast.makeText(
                            context,
                            result.exception.message ?: "failed request",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is ReferralStateAuth -> {
                        binding.referralLoading.visibility = View.GONE
                        Toast.makeText(
                            context,
                            getString(R.string.onboarding_guest_login_toast),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    is ReferralStateUnknownCode -> {
                        binding.referralLoading.visibility = View.GONE
                        showDialogUnknownCode()
                    }
                    is ReferralStateLoading -> {
                        binding.referralLoading.visibility = View.VISIBLE
                    }
                }
            }
        }

        analytics.logEvent(AnalyticsEvent.didSeeOnboardingReferrals)
        analytics.logScreenView(ScreenName.OnBoardingReferral, ScreenName.MainActivity)
    }

    /**
     * The success event is logged before navigating, so it is sent even when the activity is not a
     * ScreenListener.
     */
    private fun onSuccess() {
        analytics.logEvent(AnalyticsEvent.onboardingReferralSuccessful)
        (activity as? ScreenListener)?.onSelect(destination)
    }

    /**
     * Only an empty field is rejected here with a toast. Any other text goes to the view model,
     * and its outcome comes back through the result observer.
     */
    private fun validateAndSubmitCode() {
        val referralCode: String = binding.referralInviteEdt.text.toString()
        if (referralCode.isEmpty()) {
            Toast.makeText(
                context,
                getString(R.string.onboarding_referral_toast_no_code),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        viewModel.submitReferralCode(code = referralCode)
    }

    /**
     * Logs the invalid-code event each time the dialog is shown. The positive button proceeds to
     * destination without a valid code, and the negative button only closes the dialog.
     */
    private fun showDialogUnknownCode() {
        analytics.logEvent(AnalyticsEvent.invalidInviteCodeForReferral)
        AlertDialog.Builder(requireContext()).apply {
            setMessage(getString(R.string.onboarding_referral_toast_unknown_code))
            // The dialog actions take only the dialog, so the button index is ignored
            setPositiveButton(
                getString(R.string.onboarding_referral_toast_unknown_code_lets_proceed)
            ) { dialog, _ -> OpenPlanDialogAction(this@ReferralFragment).invoke(dialog) }
            setNegativeButton(getString(R.string.onboarding_cancel)) { dialog, _ ->
                DismissDialogListener().invoke(dialog)
            }
        }.show()
    }

}
