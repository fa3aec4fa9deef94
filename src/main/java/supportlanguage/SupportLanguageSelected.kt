package supportlanguage

import mainview.MainListener
import language.LocaleTag

internal class SupportLanguageSelected(
    private val owner: SupportLanguageFragment,
) : Function1<LocaleTag?, Unit> {
    /**
     * A null tag or null value leaves the stored support language as it was, but the sheet still
     * closes.
     */
    override fun invoke(languageTag: LocaleTag?) {
        owner.binding.storage.adapter?.notifyDataSetChanged()
        languageTag?.value?.let { owner.sharedPrefs.putString("CURRENT_SUPPORT_LANGUAGE", it) }
        // From onboarding the host is not told of the result; elsewhere the main screen reopens
        // the target-language sheet.
        if (owner.source != "OnBoardingSelectLanguageFragment") {
            (owner.activity as? MainListener)?.showSelectLanguageFragment(owner.source.orEmpty())
        }
        // Dismissal is delayed 100 ms, after the adapter refresh above.
        owner.binding.sessionSource.postDelayed(
            {
                owner.dismiss()
            },
            100,
        )
    }
}
