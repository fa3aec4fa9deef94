/*
 * Builds the language-picker options from the stored preferences. A Spanish support language
 * ("es-MX" or "es-ES") offers the two English variants, and any other value offers Japanese and
 * the two Spanish variants. Outside onboarding, the entry that matches the stored target language
 * or variant is moved to the front. Each call builds new option objects and a new working list, so
 * no state is kept between calls.
 */
package app.languages2

import util.ListUtils
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R
import java.util.LinkedList
import language.Language
import language.LanguageUIData
import language.LanguageVariant
import collections.CollectionUtils

internal class LanguageOptionsProviderImpl(
    private val sharedPrefs: AppPreferences
) : LanguageOptionsProvider {

    /**
     * Example: support "en-US", target variant Mexican, not onboarding. The list starts as
     * Japanese, Castilian, Mexican, and moving Mexican to the front gives Mexican, Japanese,
     * Castilian.
     */
    override fun getLanguageOptions(isOnboarding: Boolean): List<LanguageUIData> {
        val options = LinkedList<LanguageUIData>()

        // Japanese is the only option with LanguageVariant.None and a null variant label; each
        // English entry passes a selected-flag drawable as its second argument.
        val japanese = LanguageUIData(
            2131166720,
            2131166719,
            R.string.select_language_japanese,
            Language.Japanese,
            LanguageVariant.None,
            null
        )

        val spanishCastilian = LanguageUIData(
            2131167169,
            2131167168,
            R.string.select_language_spanish,
            Language.Spanish,
            LanguageVariant.Castilian,
            R.string.select_language_spanish_variant
        )

        val spanishMexican = LanguageUIData(
            2131166988,
            2131166987,
            R.string.select_language_spanish,
            Language.Spanish,
            LanguageVariant.Mexican,
            R.string.select_language_mexican_variant
        )

        val englishBritish = LanguageUIData(
            2131166302,
            R.drawable.british_flag_selected,
            R.string.select_language_english,
            Language.English,
            LanguageVariant.British,
            R.string.select_language_british_variant
        )

        val englishAmerican = LanguageUIData(
            2131166278,
            R.drawable.american_flag_selected,
            R.string.select_language_english,
            Language.English,
            LanguageVariant.American,
            R.string.select_language_american_variant
        )

        options.clear()

        val targetLanguage = LessonTextHelper.getTargetLanguage(sharedPrefs)
        val targetLanguageVariant = LessonTextHelper.getTargetLanguageVariant(sharedPrefs)
        // This value comes from the same getter as supportLanguage, so the reorder conditions
        // below test the same value that chose the list. Each branch can therefore only move an
        // entry that is actually in it.
        val targetSupportLanguage = LessonTextHelper.getSupportLanguage(sharedPrefs)

        val supportLanguage = LessonTextHelper.getSupportLanguage(sharedPrefs)

        // Only these two exact tags switch to the English pair; every other value falls through to
        // the Japanese/Spanish list.
        if (supportLanguage == "es-MX" || supportLanguage == "es-ES"){
            options.addAll(ListUtils.listOf(arrayOf(
                englishBritish,
                englishAmerican,
            )))
        }else{
            options.addAll(
                ListUtils.listOf(
                    arrayOf(
                        japanese,
                        spanishCastilian,
                        spanishMexican
                    )
                )
            )
        }

        // Move the user's current target language to the top of the list
        if (isOnboarding.not()) {
            // At most one branch runs, and remove-then-push puts that entry first with the others
            // kept in order. A Japanese target with a Spanish support language matches nothing, so
            // the list keeps its default order.
            when {
                targetLanguage == Language.Japanese && (targetSupportLanguage == "en-GB" || targetSupportLanguage == "en-US") -> {
                    options.remove(japanese)
                    options.push(japanese)
                }
                targetLanguageVariant == LanguageVariant.Mexican && (targetSupportLanguage == "en-GB" || targetSupportLanguage == "en-US") -> {
                    options.remove(spanishMexican)
                    options.push(spanishMexican)
                }
                targetLanguageVariant == LanguageVariant.Castilian && (targetSupportLanguage == "en-GB" || targetSupportLanguage == "en-US") -> {
                    options.remove(spanishCastilian)
                    options.push(spanishCastilian)
                }
                // Example: support "es-MX" with variant American turns British, American into
                // American, British.
                targetLanguageVariant == LanguageVariant.American && (targetSupportLanguage == "es-ES" || targetSupportLanguage == "es-MX") -> {
                    options.remove(englishAmerican)
                    options.push(englishAmerican)
                }
                targetLanguageVariant == LanguageVariant.British  && (targetSupportLanguage == "es-ES" || targetSupportLanguage == "es-MX") -> {
                    options.remove(englishBritish)
                    options.push(englishBritish)
                }
            }
        }

        // The working LinkedList is returned as a List through CollectionUtils.toList.
        return CollectionUtils.toList(options)
    }
}
