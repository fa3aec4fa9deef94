/*
 * Handles a tap on a language row. It logs the generic selection event, refreshes the adapter's
 * list from the view model, then branches on the chosen variant. English and Spanish variants go
 * through the fragment's selectLanguage, which sets the target language and handles dismissal.
 * Every other value, null included, is treated as Japanese and set directly here. Each branch logs
 * two tracked events with the same language and variant and a fixed course id of its own.
 */
package languageselect

import analytics.AnalyticsEvent
import language.Language
import language.LanguageVariant

class LanguageSelectionHandler(
    private val fragment: SelectLanguageFragment
) : (LanguageVariant?) -> Unit {
    override fun invoke(option: LanguageVariant?) {
        val english = Language.English
        val spanish = Language.Spanish
        fragment.analytics.logEvent(
            AnalyticsEvent.userDidSelectLanguage,
            logToMixpanelAsWell = false
        )
        // The list is rebuilt from getSupportLanguages(false) before any branch runs, so the rows
        // refresh whichever variant was picked.
        fragment.adapter?.setList(fragment.viewModel.getSupportLanguages(false))
        when (option) {
            // The two English branches pass the same language and differ only in the variant and
            // the course id given to trackLanguageEvent.
            LanguageVariant.British -> {
                fragment.selectLanguage(english, option)
                fragment.trackLanguageEvent(
                    english,
                    option,
                    4,
                    AnalyticsEvent.userDidSelectLanguageOption
                )
                fragment.trackLanguageEvent(
                    english,
                    option,
                    4,
                    AnalyticsEvent.didChangeLanguageCourse
                )
                // Runs after selectLanguage. The notification counter is reset to 1 only if
                // English differs from the target language read from preferences at this point.
                fragment.updateNotificationDay(english)
            }
            LanguageVariant.American -> {
                fragment.selectLanguage(english, option)
                fragment.trackLanguageEvent(
                    english,
                    option,
                    5,
                    AnalyticsEvent.userDidSelectLanguageOption
                )
                fragment.trackLanguageEvent(
                    english,
                    option,
                    5,
                    AnalyticsEvent.didChangeLanguageCourse
                )
                fragment.updateNotificationDay(english)
            }
            LanguageVariant.Castilian -> {
                fragment.selectLanguage(spanish, option)
                fragment.analytics.logEvent(
                    AnalyticsEvent.didSelectSpanishCastilian,
                    logToMixpanelAsWell = false
                )
                // The Spanish branches also record the course as the language_course user
                // property. The English branches set no such property.
                fragment.analytics.firebaseAnalytics.setUserProperty(
                    "language_course",
                    "spanish_castilian"
                )
                fragment.trackLanguageEvent(
                    spanish,
                    option,
                    1,
                    AnalyticsEvent.userDidSelectLanguageOption
                )
                fragment.trackLanguageEvent(
                    spanish,
                    option,
                    1,
                    AnalyticsEvent.didChangeLanguageCourse
                )
            }
            LanguageVariant.Mexican -> {
                fragment.selectLanguage(spanish, option)
                fragment.analytics.logEvent(
                    AnalyticsEvent.didSelectSpanishMexican,
                    logToMixpanelAsWell = false
                )
                fragment.analytics.firebaseAnalytics.setUserProperty(
                    "language_course",
                    "spanish_mexican"
                )
                fragment.trackLanguageEvent(
                    spanish,
                    option,
                    2,
                    AnalyticsEvent.userDidSelectLanguageOption
                )

                fragment.trackLanguageEvent(
                    spanish,
                    option,
                    2,
                    AnalyticsEvent.didChangeLanguageCourse
                )
            }
            else -> { // default is Japanese
                // Reached for a null option and for any variant not matched above. Unlike
                // selectLanguage, it sets the target with a null variant and the current gender
                // even when gender is null, and it always schedules dismissal 300 ms later.
                fragment.viewModel.setTargetLanguage("japanese", null,  fragment.gender)
                fragment.viewModel.onSupportLanguageSelected( fragment.source)
                fragment.updateNotificationDay(Language.Japanese)
                fragment.binding.root.postDelayed(
                    {
                        fragment.dismiss()
                    },
                    300L
                )
                fragment.analytics.logEvent(
                    AnalyticsEvent.didSelectJapanese,
                    logToMixpanelAsWell = false
                )
                fragment.analytics.firebaseAnalytics.setUserProperty(
                    "language_course",
                    "japanese"
                )
                // The option here may be null, in which case the variant entry of the tracked map
                // is null.
                fragment.trackLanguageEvent(
                    Language.Japanese,
                    option,
                    3,
                    AnalyticsEvent.userDidSelectLanguageOption
                )
                fragment.trackLanguageEvent(
                    Language.Japanese,
                    option,
                    3,
                    AnalyticsEvent.didChangeLanguageCourse
                )
            }
        }
    }
}
