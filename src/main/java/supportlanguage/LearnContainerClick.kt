package supportlanguage

import app.feedback2.LanguageHost
import kotlin.jvm.functions.Function0

internal class LearnContainerClick(
    private val owner: SupportLanguageFragment,
) : Function0<Unit> {
    /**
     * Closes the sheet, then tells the host, when it implements LanguageHost, which screen opened
     * it.
     */
    override fun invoke() {
        owner.S0()
        (owner.S() as? LanguageHost)?.onSupportLanguageSheetResult(owner.source)
    }
}
