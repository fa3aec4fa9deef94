/*
 * Shows the onboarding language list and background pager and reads the user's choice by one
 * index, selectedDialectIndex: getLanguage, getDialect and the colour methods all look it up in
 * the adapter's items and fall back when it is out of range. The helper objects made in init are
 * each handed this presenter. selectLanguage sorts a choice and tells the listener, which hears
 * nothing until setListener. The consent dialog stores its answer under one preference key and is
 * skipped once that key exists.
 */
package onboarding2

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.content.res.ColorStateList
import android.widget.TextView
import analytics.AnalyticsEvent
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.LocaleConfigurer as ResourcesWrapper
import app.payment.SelectLanguageBinding
import app.tracking.AnalyticsTracker
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.SelectLanguageLayoutManager
import exercises.tester.ClickListener
import extensions.fadeIn
import javax.inject.Provider
import language.Language
import language.LanguageUIData
import language.LanguageVariant
import ui.language.LanguageAdapter
import ui.language.ViewPagerAdapter

/**
 * Runs the onboarding language step: the background pager and the language list move together,
 * the select button picks the language shown, and the marketing-consent question is asked once.
 */
class LanguageSelectionPresenter(
    @JvmField val binding: SelectLanguageBinding,
    @JvmField val analytics: AnalyticsTracker,
    private val activity: FragmentActivity,
    private val sharedPrefs: AppPreferences,
    private val resourcesWrapper: Provider<ResourcesWrapper>,
) : LanguageSelectionView {

    /** The page of the background pager, which is also the row of the language list. */
    @JvmField
    var selectedDialectIndex = 0

    /** Set once the user has tapped or swiped; until then the list follows any drift by one row. */
    @JvmField
    var isReady = false

    /**
     * Null before setListener and after detachListener; choices made then are dropped.
     */
    private var listener: LanguageSelectionListener? = null
    private val languageAdapter = LanguageAdapter(PanelSelectHandler(this))
    private val pagerAdapter = ViewPagerAdapter(SwipeFlagSetter(this))

    init {
        // Both titles are read once, from resources fetched through the injected provider at
        // construction.
        val resources = resourcesWrapper.get().getLocalizedResources()
        binding.title.text = resources.getString(R.string.select_language_main_title)
        binding.subtitle.text = resources.getString(R.string.select_language_main_sub_title)
        binding.languagePager.adapter = pagerAdapter
        binding.languagePager.registerOnPageChangeCallback(PanelPageChangeCallback(this))
        binding.languageRV.layoutManager = SelectLanguageLayoutManager(activity)
        binding.languageRV.adapter = languageAdapter
        binding.languageRV.addOnScrollListener(PanelScrollListener(this))
        binding.languageRV.addOnLayoutChangeListener(OnceLayoutListener(this))
        binding.selectButton.setOnClickListener(ClickListener(this, 2))
        // Tapping the subtitle area calls onContinueClicked directly, or nothing when no listener
        // is set.
        binding.subtitleWrapper.setOnClickListener { listener?.onContinueClicked() }
    }

    /** The languages offered, in list order; the pager shows one background per language. */
    fun showLanguages(languages: List<LanguageUIData>) {
        // The adapter gets its own mutable copy, so later changes to the caller's list don't reach
        // it.
        languageAdapter.items = languages.toMutableList()
        languageAdapter.notifyDataSetChanged()
        // Backgrounds come from the support language in preferences, not from the list passed in.
        pagerAdapter.updateBackgrounds(LessonTextHelper.getSupportLanguage(sharedPrefs))
        // Colours follow the row already selected, index 0 unless it has changed.
        updateTitleColors(selectedDialectIndex)
        updateButtonColor(selectedDialectIndex)
    }

    /**
     * An index past the list, e.g. before showLanguages, gives Language.None instead of throwing.
     */
    fun getLanguage(): Language = languageAdapter.items.getOrNull(selectedDialectIndex)?.language ?: Language.None

    /**
     * Null when the index is out of range or the row has no variant.
     */
    fun getDialect(): LanguageVariant? = languageAdapter.items.getOrNull(selectedDialectIndex)?.languageVariant

    /**
     * Hands the choice at [index] to the listener: a language without variants directly, one with
     * variants as primary (its first variant in the list) or secondary, with the variant.
     */
    fun selectLanguage(index: Int, language: Language) {
        val variant = languageAdapter.items.getOrNull(index)?.languageVariant
        // An out-of-range index or a row without a variant counts as no variant, so plain
        // onLanguageChosen is sent.
        if (variant == null || variant == LanguageVariant.None) {
            listener?.onLanguageChosen(language)
        } else if (languageAdapter.items.indexOfFirst { it.language == language } == index) {
            listener?.onPrimaryLanguageChosen(language.value, variant.value)
        } else {
            listener?.onSecondaryLanguageChosen(language.value, variant.value)
        }
    }

    fun trackLanguageSelection(position: Int, fromRecycler: Boolean) {
        // Out-of-range positions log nothing.
        val item = languageAdapter.items.getOrNull(position) ?: return
        // selected_by is "swipe" when fromRecycler is true, "tap" otherwise; a row without a
        // variant sends null for target_language_variant.
        analytics.logEvent(
            AnalyticsEvent.userDidSelectLanguageOption,
            trackMap = mapOf(
                "target_language" to item.language.value,
                "target_language_variant" to item.languageVariant?.value,
                "selected_by" to if (fromRecycler) "swipe" else "tap"
            )
        )
    }

    /** The row at [position] reads in full white, the others in half-opacity white. */
    fun updateItemTextColors(position: Int) {
        // Without a layout manager no row is coloured.
        val layoutManager = binding.languageRV.layoutManager ?: return
        for (i in 0 until languageAdapter.itemCount) {
            // Rows with no laid-out view, such as ones off screen, are skipped.
            val row = layoutManager.findViewByPosition(i) ?: continue
            val color = ContextCompat.getColor(activity, if (i == position) R.color.white else R.color.white_50_opacity)
            // Either text view may be missing from a row; a missing one is left as it is.
            row.findViewById<TextView>(R.id.language)?.setTextColor(color)
            row.findViewById<TextView>(R.id.language_variant)?.setTextColor(color)
        }
    }

    fun updateTitleColors(position: Int) {
        binding.title.setTextColor(ContextCompat.getColor(activity, languageColor(position)))
    }

    fun updateButtonColor(position: Int) {
        binding.selectButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, languageColor(position)))
    }

    /**
     * Spanish gives orange, English dark blue, and anything else, including an out-of-range
     * position, red.
     */
    private fun languageColor(position: Int): Int = when (languageAdapter.items.getOrNull(position)?.language) {
        Language.Spanish -> R.color.raltefen_orange
        Language.English -> R.color.raltefen_dark_blue
        else -> R.color.raltefen_red
    }

    override fun setListener(listener: LanguageSelectionListener) {
        this.listener = listener
    }

    override fun detachListener() {
        listener = null
    }

    override fun fadeInItems() {
        listOf(binding.title, binding.subtitleWrapper, binding.languageRV, binding.selectButton).forEach { it.fadeIn() }
    }

    /** Asks once whether the user wants marketing e-mails; the answer is what sendMarketingConsent reads. */
    override fun showGdprDialog() {
        // Any stored answer, yes or no, stops the dialog, so only a user never asked sees it.
        if (sharedPrefs.preferences.contains(CONSENT_KEY)) return
        val resources = resourcesWrapper.get().getLocalizedResources()
        // Closing the dialog without a button stores nothing, so it shows again the next time this
        // runs.
        AlertDialog.Builder(activity)
            .setTitle(resources.getString(R.string.onboarding_gdpr_title))
            .setMessage(resources.getString(R.string.onboarding_gdpr_message))
            .setPositiveButton(resources.getString(R.string.onboarding_gdpr_yes)) { _, _ -> sharedPrefs.putBoolean(CONSENT_KEY, true) }
            .setNegativeButton(resources.getString(R.string.onboarding_gdpr_no)) { _, _ -> sharedPrefs.putBoolean(CONSENT_KEY, false) }
            .show()
    }

    private companion object {
        const val CONSENT_KEY = "USER_DID_CONSENT_TO_MARKETING"
    }
}
