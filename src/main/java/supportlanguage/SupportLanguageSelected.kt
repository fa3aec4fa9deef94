package supportlanguage

import app.feedback2.LanguageHost
import kotlin.jvm.functions.Function1
import language.LocaleTag

internal class SupportLanguageSelected(
    private val owner: SupportLanguageFragment,
) : Function1<LocaleTag?, Unit> {
    /**
     * A null tag or null value leaves the stored support language as it was, but the sheet still
     * closes.
     */
    override fun invoke(languageTag: LocaleTag?) {
        owner.binding.storage.adapter?.a?.b()
        languageTag?.value?.let { owner.sharedPrefs.putString("CURRENT_SUPPORT_LANGUAGE", it) }
        // From onboarding the host is not told of the result; elsewhere it is told only if it
        // implements LanguageHost.
        if (owner.source != "OnBoardingSelectLanguageFragment") {
            (owner.S() as? LanguageHost)?.onSupportLanguageSheetResult(owner.source)
        }
        // Dismissal is delayed 100 ms, after the adapter refresh above.
        owner.binding.sessionSource.postDelayed(
            {
                owner.S0()
            },
            100,
        )
    }
}
