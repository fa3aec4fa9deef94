/*
 * Shows the user's profile screen and turns its taps into navigation and analytics events.
 * Dependencies are pulled from the app component and the layout's child views are bound in
 * onCreateView. onViewCreated then builds the ProfileMvcImpl presenter around that binding and
 * feeds it the parcelable arguments and the live data of the activity-scoped HomeViewModel. The
 * fragment is bound to the presenter as its ProfileListener in onResume and unbound in onPause. An
 * image picker registered in onCreate puts the first chosen image straight into the profile
 * picture view.
 */
package ui.profile

import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.config.RemoteSettings
import app.di.AppComponent
import app.di.screens.HomeViewModel
import mainview.MainListener
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.LessonTextHelper
import app.model.Screen
import app.payment.ProfileBinding
import app.profile.ProfileListener
import app.profile.ProfileMvc
import app.profile.ProfileMvcImpl
import app.tracking.AnalyticsTracker
import app.user.SharedUser
import app.util.AppUtils
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.ad.controller.GoAdFreeActivity
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity
import com.makeramen.roundedimageview.RoundedImageView
import progress.UserProgress
import ui.referral.ReferFriendFragment

class ProfileFragment : Fragment(),
    ProfileListener {
    private lateinit var binding: ProfileBinding

    lateinit var formatter: DateFormatter

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the model to the host activity, so other fragments of that
     * activity share it; the factory lambda runs on first access, so viewModelFactory must already
     * be assigned by onCreateView before onViewCreated touches viewModel.
     */
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Null until onViewCreated creates it; every use goes through a safe call.
     */
    @JvmField var presenter: ProfileMvc? = null
    lateinit var analytics: AnalyticsTracker

    lateinit var sharedPrefs: AppPreferences

    lateinit var remoteConfigManager: RemoteSettings

    /**
     * Filled from the "SHARED_USER" argument; if that is missing it stays null, so onHelpClick
     * takes the payment branch and onInviteClick passes null name and code.
     */
    private var sharedUser: SharedUser? = null
    @JvmField var userProgress: UserProgress? = null

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment reaches STARTED.
     */
    private lateinit var gallery: ActivityResultLauncher<Array<String>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // All injected fields are assigned here, and onViewCreated depends on them because it runs
        // only after this method returns.
        val component = AppUtils.getComponent(this) as AppComponent
        analytics = component.analyticsTrackerProvider.get()
        formatter = component.createDateFormatter()
        viewModelFactory = component.viewModelFactoryProvider.get()
        sharedPrefs = component.createAppPreferences()
        remoteConfigManager = component.createRaltefenRemoteSettings()

        val view = inflater.inflate(R.layout.profile_fragment, container, false)

        // Looks up a required child view and fails the same way a generated view binding does
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Arguments are positional and must follow ProfileBinding's constructor order; any missing
        // id throws here rather than failing later inside the presenter.
        binding = ProfileBinding(
            view as ConstraintLayout,
            findRequiredView<RelativeLayout>(R.id.profile_account_holder),
            findRequiredView<ImageView>(R.id.profile_background),
            findRequiredView<TextView>(R.id.profile_current_plan),
            findRequiredView<RelativeLayout>(R.id.profile_current_plan_holder),
            findRequiredView<LinearLayoutCompat>(R.id.profile_gender_holder),
            findRequiredView<TextView>(R.id.profile_invite_friends),
            findRequiredView<TextView>(R.id.profile_invite_friends_title),
            findRequiredView<RelativeLayout>(R.id.profile_invite_holder),
            findRequiredView<LinearLayoutCompat>(R.id.profile_language_holder),
            findRequiredView<CoordinatorLayout>(R.id.profile_nested_views_holder),
            findRequiredView<TextView>(R.id.profile_no_subscription_title),
            findRequiredView<RoundedImageView>(R.id.profile_picture_iv),
            findRequiredView<AppCompatImageView>(R.id.profile_premium_arrow),
            findRequiredView<TextView>(R.id.profile_selected_gender),
            findRequiredView<AppCompatTextView>(R.id.profile_selected_language),
            findRequiredView<ImageView>(R.id.profile_settings),
            findRequiredView<TextView>(R.id.profile_subscribe_button),
            findRequiredView<TextView>(R.id.profile_title_text),
            findRequiredView<LinearLayoutCompat>(R.id.profile_upgrade_current_plan_holder),
            findRequiredView<TextView>(R.id.profile_user_email),
            findRequiredView<TextView>(R.id.profile_user_name)
        )

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.gallery =
            registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uriList ->
                uriList.takeIf { it.isNotEmpty() }?.let {
                    // Decodes the full bitmap on the main thread and wraps it as a drawable with
                    // the activity's resources.
                    val originalImage = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, it[0]).toDrawable(requireActivity().resources)
                    binding.profilePictureIv.setImageDrawable(originalImage)

                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with unbindListener in onPause, so the presenter has this fragment as its listener
        // only between resume and pause.
        presenter?.bindListener(this)
    }

    override fun onPause() {
        super.onPause()
        presenter?.unbindListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt on every view creation so the presenter always holds the binding of the current
        // view.
        presenter = ProfileMvcImpl(requireActivity(), binding, analytics, formatter, sharedPrefs, remoteConfigManager)
        sharedUser = arguments?.getParcelable("SHARED_USER")
        userProgress = arguments?.getParcelable("USER_PROGRESS")
        // The argument user gives the first subscription display; the currentUserLive observer
        // below replaces it once the view starts and a value is available.
        sharedUser?.let {
            presenter?.setSubscriptionInfo(it)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
        // LiveData delivers its current value only after the view starts, so the name set from
        // arguments on the later line is overwritten by this one.
        viewModel.userProgressLive.observe(viewLifecycleOwner) {
            presenter?.setUserName(it?.displayName)
        }

        viewModel.currentUserLive.observe(viewLifecycleOwner) {
            presenter?.setSubscriptionInfo(it!!)
        }

        // These calls read only the argument copy of userProgress, not the live data, and pass
        // nulls straight through when the argument is absent.
        presenter?.setGenderVisibility(userProgress?.currentTargetLanguage)
        presenter?.setMarginForLanguage(userProgress?.currentTargetLanguage)
        presenter?.setLanguage(userProgress?.targetLanguageVariant, userProgress?.currentTargetLanguage)
        presenter?.setGenderText(userProgress?.genderIdentity)
        presenter?.setUserName(userProgress?.displayName)
        presenter?.loadProfileImage()
        analytics.logScreenView(Screen.Profile, Screen.MainActivity)
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

    override fun onLanguageClick() {
        analytics.logEvent(AnalyticsEvent.didTapLanguageSelectionInProfile)
        (activity as? MainListener)?.showSelectLanguageFragment("ProfileFragment")
    }

    override fun onGenderClick() {
        // A missing userProgress sends empty strings for language and variant.
        analytics.logEvent(AnalyticsEvent.didTapGenderFormInProfile)
        (activity as? MainListener)?.showSelectGenderFragment(
            Screen.Profile,
            userProgress?.currentTargetLanguage ?: "",
            userProgress?.targetLanguageVariant ?: ""
        )
    }

    override fun onHelpClick() {
        // Both "premium" and "force_premium" count as subscribed and lead to the store's
        // subscription settings; a null sharedUser compares unequal and falls to the payment
        // screen.
        if (sharedUser?.allLanguagesSubStatus == "premium" || sharedUser?.allLanguagesSubStatus == "force_premium") {
            analytics.logEvent(AnalyticsEvent.profileCurrentPlanLedToSettings)
            LessonTextHelper.helpers.openSubscriptionSettings(requireContext())
        } else {
            startActivity(
                PaymentActivity.createIntent(
                    requireActivity(),
                    "ProfileFragment"
                )
            )
            // Logged after the activity starts, with the extra logging flag turned off, unlike the
            // other events in this class.
            analytics.logEvent(AnalyticsEvent.subscribeButtonOpenedFromProfileVC_2, logToMixpanelAsWell = false)
        }
    }

    override fun onInviteClick() {
        analytics.logEvent(AnalyticsEvent.didNavigateToReferAFriendVCFromProfileVC)
        analytics.logEvent(AnalyticsEvent.didTapReferAFriendCell)
        val userName = sharedUser?.displayName
        val inviteCode = sharedUser?.inviteCode
        // Adds rather than replaces, so the profile stays underneath the referral screen, and the
        // back stack entry lets Back remove it; the safe calls make this a no-op when the fragment
        // has no activity.
        activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom
        )?.add(
            R.id.main_secondary_container,
            ReferFriendFragment().apply {
                // Name and invite code are handed over as strings and may be null.
                arguments = Bundle().apply {
                    putString("USER_NAME", userName)
                    putString("INVITE_CODE", inviteCode)
                }
            },
            "TAG_FRAGMENT_REFER_FRIEND"
        )?.addToBackStack("TAG_FRAGMENT_REFER_FRIEND")?.commit()
    }

    override fun onPremiumSubscribeClick() {
        // The subscription status is passed as is, null included, so the target screen decides how
        // to treat a missing user.
        startActivity(GoAdFreeActivity.createIntent(requireActivity(), "ProfileFragment", section = "profile", subscriptionStatus = sharedUser?.allLanguagesSubStatus))
        // Called right after startActivity so the new screen slides up while the current one holds
        // still.
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun onSubscribeClick() {
        analytics.logEvent(AnalyticsEvent.profileSubscribeButtonPressed)
        // Logs the same event as the payment branch of onHelpClick, so both entry points are
        // counted together.
        analytics.logEvent(AnalyticsEvent.subscribeButtonOpenedFromProfileVC_2, logToMixpanelAsWell = false)
        startActivity(SubscribePreviewActivity.createIntent(requireActivity(), "ProfileFragment"))
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun onUpgradePlanClick() {
        startActivity(PaymentActivity.createIntent(requireActivity(), "ProfileFragment"))
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun onLogoutClick() {
        // Opens the picker filtered to any image type; the result arrives in the callback
        // registered in onCreate.
        gallery.launch(arrayOf("image/*"))
        analytics.logEvent(AnalyticsEvent.profileSelectedImageCell)
    }

    override fun onSettingsClick() {
        startActivity(Intent(activity, SettingsActivity::class.java))
    }

}
