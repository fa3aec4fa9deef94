package onboarding2

import language.Language

/** What the onboarding language step is told by its presenter. */
interface LanguageSelectionListener {
    /** A language without variants (Japanese) was chosen. */
    fun onLanguageChosen(language: Language)

    /** The support-language line was tapped. */
    fun onContinueClicked()

    /** A language was chosen in its first variant of the list; skillId is the variant. */
    fun onPrimaryLanguageChosen(language: String, skillId: String?)

    /** A language was chosen in a later variant of the list; skillId is the variant. */
    fun onSecondaryLanguageChosen(language: String, skillId: String?)
}
