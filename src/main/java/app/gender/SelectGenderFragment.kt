/*
 * A bottom sheet that lets the user choose the masculine or feminine form for the target language
 * and stores that choice through the activity-scoped HomeViewModel. onCreateView gets its
 * dependencies from the injector, applies the locale and reads the sheet's arguments, using stored
 * preferences where an argument is missing. onViewCreated then highlights the current choice and
 * wires up the buttons. A selection saves the language, variant and gender, logs two analytics
 * events and closes the sheet after a short delay. When the sheet was opened from onboarding, a
 * selection also moves on to the reminder screen, while cancelling the sheet restores the support
 * language.
 */
package app.gender

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.FragmentSelectGenderBinding
import app.di.AppComponent
import app.di.Injector
import app.di.screens.HomeViewModel
import app.logging.AppLogger
import app.onboarding.GenderWhyBottomSheet
import app.onboarding.BottomSheetShowListener
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.tracking.AnalyticsTracker
import analytics.AnalyticsEvent
import language.Gender
import onboarding3.Screen
import onboarding3.ScreenListener
import app.ui.setDebouncedClick

class SelectGenderFragment : BottomSheetDialogFragment() {

    private var genderIdentity: String? = null
    private var source: String? = null
    private var targetLanguageVariant: String? = null
    private var targetLanguage: String? = null
    /**
     * Shared with the host activity; the factory lambda only runs on first access, after
     * onCreateView has set viewModelFactory.
     */
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var sharedPrefs: AppPreferences

    private lateinit var binding: FragmentSelectGenderBinding
    private lateinit var analytics: AnalyticsTracker

    companion object {
        const val DEFAULT_FLAG = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lateinit field is filled here, before onViewCreated or any click handler reads it.
        val appComponent = Injector.get(this) as AppComponent

        sharedPrefs = appComponent.sharedPrefs()
        analytics = appComponent.analyticsProvider.get()
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        // The locale is applied before the layout is inflated below.
        LessonTextHelper.applyLocale(sharedPrefs, requireActivity())

        source = requireArguments().getString("SOURCE")
        // An explicit argument wins; otherwise the stored variant is used, and the value stays
        // null if neither exists.
        targetLanguageVariant = requireArguments().getString("LANGUAGE_VARIANT")
            ?: LessonTextHelper.getTargetLanguageVariant(sharedPrefs)?.value
        targetLanguage = requireArguments().getString("TARGET_LANGUAGE")
        genderIdentity = requireArguments().getString("GENDER_IDENTITY")

        return FragmentSelectGenderBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When coming from onboarding no button is pre-highlighted; elsewhere the GENDER_IDENTITY
        // argument, if present, is shown as the current choice.
        if (source != "OnBoardingSelectLanguageFragment") {
            updateGenderSelection(genderIdentity)
        }

        // Each button restyles the pair first, then saves.
        binding.selectGenderMasculine.setDebouncedClick {
            updateGenderSelection("masculine")
            saveGender(Gender.Masculine)
        }

        binding.selectGenderFeminine.setDebouncedClick {
            updateGenderSelection("feminine")
            saveGender(Gender.Feminine)
        }

        binding.selectGenderWhy.setDebouncedClick {
            analytics.logEvent(AnalyticsEvent.didTapGenderWhy)
            GenderWhyBottomSheet().show(
                requireActivity().supportFragmentManager,
                "TAG_FRAGMENT_GENDER_WHY_FRAGMENT"
            )
        }

        val supportLanguage = LessonTextHelper.getSupportLanguage(sharedPrefs)
        // The explanation link is shown only when the support language is "en-GB" or "en-US".
        binding.selectGenderWhy.visibility = when (supportLanguage) {
            "en-GB", "en-US" -> View.VISIBLE
            else -> View.GONE
        }
        binding.selectGenderDescription.text = requireActivity().getString(R.string.select_gender_explanation)
    }

    /**
     * The selected button gets the dark blue style and the other gets the outline; any other
     * string, including null, leaves both styles untouched and only logs.
     */
    private fun updateGenderSelection(genderIdentity: String?) {
        when (genderIdentity) {

            "masculine" -> {
                LessonTextHelper.styleDarkBlueButton(binding.selectGenderMasculine)
                LessonTextHelper.styleBlueOutlineButton(binding.selectGenderFeminine)
            }

            "feminine" -> {
                LessonTextHelper.styleDarkBlueButton(binding.selectGenderFeminine)
                LessonTextHelper.styleBlueOutlineButton(binding.selectGenderMasculine)
            }

            else -> {
                AppLogger.log("SelectGenderFragment: genderIdentity is null")
            }
        }
    }

    private fun saveGender(genderIdentity: Gender) {
        // Falls back to the stored target language when no argument was given, while the variant
        // may still be null here.
        viewModel.setTargetLanguage(
            targetLanguage ?: LessonTextHelper.getTargetLanguage(sharedPrefs).value,
            targetLanguageVariant,
            genderIdentity.value
        )
        viewModel.onSupportLanguageSelected(source)
        // Both events carry the same property map.
        trackGenderSelection(genderIdentity, AnalyticsEvent.didSelectGenderForm)
        trackGenderSelection(genderIdentity, AnalyticsEvent.userDidSelectLanguage)

        // The sheet stays open for 300 ms so the new highlight is visible; the onboarding
        // navigation below runs right away, not after this delay.
        binding.root.postDelayed({
            dismiss()
        }, 300L)
        // Opened from the onboarding language step, the choice of language is now complete.
        if (source == "OnBoardingSelectLanguageFragment") (activity as? ScreenListener)?.onSelect(Screen.REMINDER)
    }

    private fun trackGenderSelection(genderIdentity: Gender, event: AnalyticsEvent) {
        // Values can be null when neither the arguments nor the preferences supplied them.
        val properties = mapOf(
            "target_language" to targetLanguage,
            "target_language_variant" to targetLanguageVariant,
            "language_course" to LessonTextHelper.getLocaleTag(sharedPrefs),
            "gender_form" to genderIdentity.value
        )
        analytics.logEvent(event, trackMap = properties)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener.wrapListener.wrapListener)
        bottomSheetDialog.dismissWithAnimation = true
        return bottomSheetDialog
    }

    /**
     * Runs only when the sheet is cancelled, for example by back or an outside tap, and not after
     * dismiss() following a selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.restoreSupportLanguage()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
