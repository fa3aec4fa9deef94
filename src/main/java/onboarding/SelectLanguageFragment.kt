/*
 * Runs the onboarding screen where the user picks a language. onCreateView takes dependencies from
 * the app component, logs the onboarding start and builds SelectLanguageBinding from the inflated
 * layout. onViewCreated then hands that binding to a LanguageSelectionPresenter and shows the
 * supported languages. The presenter reports choices back through LanguageSelectionListener, and
 * only while the fragment is started. Each choice becomes a navigation call on the host activity;
 * if the activity is not a MainListener or ScreenListener, the call is skipped and nothing
 * happens.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsEvent
import app.di.AppComponent
import app.di.screens.HomeViewModel
import app.lesson.text.AppPreferences
import app.model.LocaleConfigurer as ResourcesWrapper
import app.model.Screen
import app.payment.SelectLanguageBinding
import app.tracking.AnalyticsTracker
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R
import javax.inject.Provider
import language.Language
import mainview.MainListener
import onboarding2.LanguageSelectionListener
import onboarding2.LanguageSelectionPresenter
import onboarding2.LanguageSelectionView
import onboarding3.ScreenListener
import onboarding3.Screen as OnboardingScreen
import util.AppUtils

class SelectLanguageFragment : Fragment(), LanguageSelectionListener {

    private lateinit var binding: SelectLanguageBinding
    lateinit var sharedPrefs: AppPreferences
    lateinit var analytics: AnalyticsTracker
    /**
     * Assigned in onCreateView, and viewModel below reads it lazily, so touching viewModel before
     * onCreateView fails on the uninitialized property.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The provider itself is stored and passed on to the presenter, not an instance taken from it.
     */
    lateinit var resourcesWrapper: Provider<ResourcesWrapper>
    /**
     * Scoped to the host activity, so other fragments of the same activity get the same
     * HomeViewModel.
     */
    val viewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Null until onViewCreated; every use goes through ?. so calls made before then do nothing.
     */
    var presenter: LanguageSelectionView? = null

    /**
     * The listener is attached in onStart and removed in onStop, so the presenter calls back into this
     * fragment only between those two callbacks.
     */
    override fun onStart() {
        super.onStart()
        presenter?.setListener(this)
    }

    override fun onStop() {
        // Detached before super.onStop, mirroring onStart, which attaches after super.onStart.
        presenter?.detachListener()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt each time the view is created, using the binding set in onCreateView, and
        // immediately given the supported languages.
        presenter = LanguageSelectionPresenter(
            binding,
            analytics,
            requireActivity(),
            sharedPrefs,
            resourcesWrapper
        ).apply { showLanguages(viewModel.getSupportLanguages(true)) }
        // Both a language reported by the view model and AppUtils.observe can trigger fadeInItems;
        // either source is enough to fade the items in.
        viewModel.languageLive.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) presenter?.fadeInItems()
        })
        AppUtils.observe(this) {
            if (it) presenter?.fadeInItems()
        }
        // Shown after both observers are registered, and again on every view creation.
        presenter?.showGdprDialog()
        // These logging calls run on each onViewCreated, so recreating the view logs them again.
        analytics.logEvent(AnalyticsEvent.languageSelectionPresented, logToMixpanelAsWell = false)
        analytics.saveTimestamp(AnalyticsEvent.onboardingCompleted)
        analytics.logScreenView(Screen.OnBoardingWelcome, Screen.MainActivity)
    }

    override fun onLanguageChosen(language: Language) {
        // Consent is sent before the target language is set; both variant arguments are null here,
        // unlike the primary and secondary paths, which carry a skill id.
        viewModel.sendMarketingConsent()
        viewModel.setTargetLanguage(language.value, null, null)
        (activity as? ScreenListener)?.onSelect(OnboardingScreen.REMINDER, null)
    }

    /**
     * Opens the support-language screen through the activity, tagged with this fragment's name;
     * nothing happens if the activity is not a MainListener.
     */
    override fun onContinueClicked() {
        (activity as? MainListener)?.showSupportLanguageFragment(
            "OnBoardingSelectLanguageFragment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (AppUtils.getAppComponent(this) as AppComponent).apply {
            // Dependencies must be set here first: the analytics call just below and all of
            // onViewCreated read them.
            sharedPrefs = provideSharedPrefs()
            this@SelectLanguageFragment.analytics = userRepositoryProvider.get()
            this@SelectLanguageFragment.viewModelFactory = viewModelFactoryProvider.get()
            this@SelectLanguageFragment.resourcesWrapper = resourcesWrapperProvider
        }
        analytics.logEvent(
            AnalyticsEvent.userDidStartOnboarding, trackMap =
            mapOf(
                "platform" to "android"
            )
        )

        val view = inflater.inflate(
            R.layout.fragment_on_boarding_select_language,
            container,
            false
        )
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.select_language_flag
        // Each required child is looked up in turn; the first missing one ends the chain and falls
        // through to the throw below with its id.
        val flagImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (flagImage != null) {
            id = R.id.select_language_pager
            val languagePager = ViewBindings.findChildViewById<ViewPager2>(view, id)
            if (languagePager != null) {
                id = R.id.select_language_rv
                val languageRV = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (languageRV != null) {
                    id = R.id.select_language_select_button
                    val selectButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (selectButton != null) {
                        id = R.id.select_language_subtitle
                        val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (subtitle != null) {
                            id = R.id.select_language_subtitle_container
                            val subtitleWrapper = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                            if (subtitleWrapper != null) {
                                id = R.id.select_language_title
                                val title = ViewBindings.findChildViewById<TextView>(view, id)
                                if (title != null) {
                                    // The root cast fails with ClassCastException if the layout's
                                    // root is not a ConstraintLayout.
                                    binding = SelectLanguageBinding(
                                        rootView = view as ConstraintLayout,
                                        flagImage = flagImage,
                                        languagePager = languagePager,
                                        languageRV = languageRV,
                                        selectButton = selectButton,
                                        subtitle = subtitle,
                                        subtitleWrapper = subtitleWrapper,
                                        title = title
                                    )
                                    return view
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the pager is missing, id still holds R.id.select_language_pager, and its
        // resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Primary and secondary choices take the same navigation path: the activity opens the gender
     * sheet for the language and its variant (the skill id).
     */
    override fun onSecondaryLanguageChosen(language: String, skillId: String?) {
        (activity as? MainListener)?.showSelectGenderFragment(
            Screen.OnBoardingSelectLanguageFragment,
            language,
            skillId.orEmpty()
        )
    }

    /**
     * A null skill id reaches the activity as an empty string through orEmpty.
     */
    override fun onPrimaryLanguageChosen(language: String, skillId: String?) {
        (activity as? MainListener)?.showSelectGenderFragment(
            Screen.OnBoardingSelectLanguageFragment,
            language,
            skillId.orEmpty()
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
