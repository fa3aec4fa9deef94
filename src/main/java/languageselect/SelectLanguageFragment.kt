/*
 * A bottom-sheet dialog that lets the user choose a target language and variant, writing the
 * choice into a HomeViewModel shared with the hosting activity. onCreateView pulls dependencies
 * from the app component and reads the GENDER and SOURCE arguments. onViewCreated then fills the
 * title, subtitle and flag, and builds the list whose row taps go to LanguageSelectionHandler.
 * That handler calls back into selectLanguage, updateNotificationDay and trackLanguageEvent, which
 * is why they stay public. Stopping or cancelling the sheet both hand back to the view model's
 * restoreSupportLanguage.
 */
package languageselect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.language.selection.LanguageListAdapter
import analytics.AnalyticsEvent
import databinding.FragmentSelectLanguageBinding
import app.di.AppComponent
import injection.AppUtils
import km.a_2
import mainview.MainListener
import language.Language
import language.LanguageVariant
import language.courseName
import app.model.LocaleConfigurer
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.tracking.AnalyticsTracker
import app.di.screens.HomeViewModel
import views.setOnSafeClickListener
import com.raltefen.kaizenlanguages.R

class SelectLanguageFragment : BottomSheetDialogFragment() {

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentSelectLanguageBinding

  /**
   * These are filled from the app component in onCreateView, so nothing may read them before that
   * point.
   */
  lateinit var sharedPrefs: AppPreferences
  lateinit var analytics: AnalyticsTracker
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Its get() is called on each use in setTitle and setSubtitleAndFlag rather than being cached.
   */
  lateinit var provider: a_2<LocaleConfigurer>
  /**
   * Null until onViewCreated builds it; LanguageSelectionHandler reaches it with a safe call.
   */
  var adapter: LanguageListAdapter? = null
  /**
   * Scoped to the activity's ViewModelStore, so the same instance is shared with the activity and
   * any fragment using that store. The factory lambda reads viewModelFactory lazily, so the first
   * access must come after onCreateView.
   */
  val viewModel: HomeViewModel by createViewModelLazy(
    HomeViewModel::class,
    ViewModelStoreProvider(this)
  ) {
    viewModelFactory
  }
  /**
   * Read from the fragment arguments and null if the key is missing. A null gender changes how
   * selectLanguage orders dismissal and the target update.
   */
  var source: String? = null
  var gender: String? = null

  override fun onStop() {
    super.onStop()
    viewModel.restoreSupportLanguage()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val component = AppUtils.getComponent(this) as AppComponent
    sharedPrefs = component.sharedPrefs()
    analytics = component.analyticsProvider.get()
    viewModelFactory = component.viewModelFactoryProvider.get()
    provider = component.localeConfigurerProvider
    // requireArguments throws IllegalStateException when the fragment was created without
    // arguments.
    gender = requireArguments().getString("GENDER")
    source = requireArguments().getString("SOURCE")
    return FragmentSelectLanguageBinding.inflate(inflater, container, false)
      .also { binding = it }
      .root
  }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // The show listener runs each time the dialog appears and resizes the sheet container.
            setOnShowListener(ShowListenerExpandSheet(this@SelectLanguageFragment))
            dismissWithAnimation = true
        }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Each language emitted by languageLive is applied as a selection with the stored variant.
    viewModel.languageLive.observe(viewLifecycleOwner) {
      // Emitted values that match no Language value are ignored.
      Language.values().firstOrNull { language -> language.value == it }
        ?.let { language -> selectLanguage(language, LessonTextHelper.getTargetLanguageVariant(sharedPrefs)) }
    }
    setTitle()
    setSubtitleAndFlag()
    val layoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.slRv.layoutManager = layoutManager
    adapter = LanguageListAdapter(
        onItemClick = LanguageSelectionHandler(this),
        sharedPrefs = sharedPrefs
    ).apply {
        setList(viewModel.getSupportLanguages(false))
    }
    binding.slRv.adapter = adapter
        // Taps on the subtitle row go through setOnSafeClickListener to ActivityCallbackAction.
        binding.slSubtitleContainer.setOnSafeClickListener(action = ActivityCallbackAction(this))
  }

  fun setTitle() {
    binding.slTitle.text = provider.get().getLocalizedResources().getString(
      R.string.select_language_main_title)
  }

  override fun onCancel(dialog: DialogInterface) {
    viewModel.restoreSupportLanguage()
  }

    fun setSubtitleAndFlag() {
    binding.slSubtitle.text = provider.get().getLocalizedResources().getString(
      R.string.select_language_main_sub_title)
    // Support language codes other than these four leave the flag image unchanged.
    when (LessonTextHelper.getSupportLanguage(sharedPrefs)) {
      "en-US" -> binding.slFlag.setImageResource(R.drawable.american_flag_icon)
      "en-GB" -> binding.slFlag.setImageResource(R.drawable.british_flag_icon)
      "es-MX" -> binding.slFlag.setImageResource(R.drawable.mexican_flag_icon)
      "es-ES" -> binding.slFlag.setImageResource(R.drawable.spanish_flag_icon)
    }
  }

  fun selectLanguage(language: Language, option: LanguageVariant?) {
    // Without a gender, the sheet is dismissed first and the target language is set 300 ms later,
    // skipping onSupportLanguageSelected and updateNotificationDay. With a gender, the view model
    // is updated at once and dismissal follows after 300 ms.
    if (gender == null) {
      dismiss()
      binding.root.postDelayed(300L) {
        viewModel.setTargetLanguage(language.value, option?.value, gender)
      }
    } else {
      // Here gender is non-null; a null option is passed on as a null variant.
      viewModel.setTargetLanguage(language.value, option?.value, gender)
      viewModel.onSupportLanguageSelected(source)
      updateNotificationDay(language)
      binding.root.postDelayed(300L) { dismiss() }
    }
  }

  fun updateNotificationDay(language: Language) {
    val currentLanguage = LessonTextHelper.getTargetLanguage(sharedPrefs)
    // Example: if the stored target is Spanish and English is chosen, NOTIFICATION_DAY_NUMBER
    // becomes 1; choosing Spanish again leaves it as it is.
    if (language != currentLanguage) sharedPrefs.putInt("NOTIFICATION_DAY_NUMBER", 1)
  }

  fun trackLanguageEvent(
    language: Language,
    option: LanguageVariant?,
    courseId: Int,
    event: AnalyticsEvent
  ) {
    // The variant entry is null when option is null, and the course entry comes from the
    // courseName extension on the id.
    analytics.logEvent(
      log = event,
      trackMap = mapOf(
        "target_language" to language.value,
        "target_language_variant" to option?.value,
        "language_course" to courseId.courseName
      )
    )
  }

  /**
   * Matches the style given to the BottomSheetDialog in onCreateDialog.
   */
  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  private class ViewModelStoreProvider(
    private val fragment: Fragment
  ) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if this runs while the fragment is not
     * attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
  }
}
