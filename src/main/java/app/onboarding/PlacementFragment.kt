/*
 * Lets the user pick a starting level (New, BeyondBeginner or Advanced) during onboarding and
 * hands it to the hosting activity. onCreateView takes the preferences and the localized-resources
 * provider from the app component before inflating. onViewCreated then relies on both to put the
 * target language's name into two labels. Tapping a level block stores the choice in
 * placementLevel and swaps the books image. The continue button passes that stored level to the
 * activity, so a block must be tapped first.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import app.model.LocaleConfigurer as ResourcesWrapper
import app.payment.PlacementBinding
import app.di.AppComponent
import extensions.show
import language.Language
import onboarding3.Level2
import onboarding3.Screen
import onboarding3.ScreenListener
import inject.ProviderHolder
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.ui.widgets.WindowInsetsListener
import utils.AppUtils

class PlacementFragment : Fragment() {

    /**
     * Null until one of the level blocks is tapped; while it is null the continue handler throws
     * IllegalStateException instead of navigating.
     */
    var placementLevel: Level2? = null

    /**
     * Recomputed on every read from the stored target language using the localized resources, so
     * it works only after onCreateView has set the lateinit fields; any language other than
     * Spanish, Japanese or English gives an empty name.
     */
    private val languageName: String
        get() {
            val resources = resourcesWrapper.get().getLocalizedResources()
            return when (LessonTextHelper.getTargetLanguage(sharedPrefs)) {
                Language.Spanish -> resources.getString(R.string.onboarding_placement_spanish)
                Language.Japanese -> resources.getString(R.string.onboarding_placement_japanese)
                Language.English -> resources.getString(R.string.onboarding_placement_english)
                else -> ""
            }
        }

    private lateinit var binding: PlacementBinding

    private lateinit var sharedPrefs: AppPreferences
    private lateinit var resourcesWrapper: ProviderHolder<ResourcesWrapper>
    /**
     * Each list groups one level's block, title and subtitle views and is filled in onViewCreated.
     */
    private val easyViews: MutableList<View> = mutableListOf()
    private val beginnerViews: MutableList<View> = mutableListOf()
    private val advancedViews: MutableList<View> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the component is not an AppComponent; both
        // lateinit fields must be set here because onViewCreated reads languageName right after.
        val component = AppUtils.getComponent(this) as AppComponent
        sharedPrefs = component.getNetworkMonitor()
        resourcesWrapper = component.resourcesWrapper
        binding = PlacementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        (activity as? RaltefenBaseActivity)?.enableBackPress()

        easyViews.addAll(
            listOf(
                binding.placementEasyBlock,
                binding.placementEasyTitle,
                binding.placementEasySubTitle
            )
        )
        beginnerViews.addAll(
            listOf(
                binding.placementBeginnerBlock,
                binding.placementBeginnerTitle,
                binding.placementBeginnerSubTitle
            )
        )
        advancedViews.addAll(
            listOf(
                binding.placementAdvancedBlock,
                binding.placementAdvancedTitle,
                binding.placementAdvancedSubTitle
            )
        )

        binding.placementContinueBtn.setOnClickListener {
            // checkNotNull throws with this message when no level was chosen, so the !! below is
            // reached only with a non-null level.
            checkNotNull(placementLevel) { "placement level missed" }
            // Every level goes on to the lesson preview, which loads the lesson of that level.
            when (placementLevel!!) {
                Level2.New -> {
                    (activity as? ScreenListener)?.onSelect(Screen.LESSON_PREVIEW, placementLevel)
                }
                Level2.BeyondBeginner,
                Level2.Advanced -> {
                    (activity as? ScreenListener)?.onSelect(Screen.LESSON_PREVIEW, placementLevel)
                }
            }
        }

        // Both texts are format templates whose placeholder receives languageName. The templates
        // come from the activity's resources, while the name comes from the localized resources
        // wrapper.
        val text =
            requireActivity().getString(R.string.onboarding_placement_new_button_title)
        val catHeaderTitleText = text.format(languageName)
        binding.placementEasyTitle.text = catHeaderTitleText
        val text2 =
            requireActivity().getString(R.string.onboarding_placement_beyond_beginner_button_body)
        val catHeaderSubTitleText = text2.format(languageName)
        binding.placementBeginnerSubTitle.text = catHeaderSubTitleText

        // The easy block maps to New, the beginner block to BeyondBeginner and the advanced
        // block to Advanced.
        binding.placementEasyBlock.setOnClickListener {
            placementLevel = Level2.New
            updateBooksImage(Level2.New)
        }
        binding.placementBeginnerBlock.setOnClickListener {
            placementLevel = Level2.BeyondBeginner
            updateBooksImage(Level2.BeyondBeginner)
        }
        binding.placementAdvancedBlock.setOnClickListener {
            placementLevel = Level2.Advanced
            updateBooksImage(Level2.Advanced)
        }
    }

    /**
     * show() runs on every tap, so the books image becomes visible on the first selection and then
     * only its drawable changes to match the level.
     */
    private fun updateBooksImage(level: Level2) {
        binding.placementBooksBlock.apply {
            show()
            when (level) {
                Level2.New -> {
                    setImageResource(R.drawable.easy_books_block)
                }
                Level2.BeyondBeginner -> {
                    setImageResource(R.drawable.beginner_books_block)
                }
                Level2.Advanced -> {
                    setImageResource(R.drawable.advance_books_block)
                }
            }
        }
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
