package supportlanguage

import mainview.MainListener

internal class LearnContainerClick(
    private val owner: SupportLanguageFragment,
) : Function0<Unit> {
    /**
     * Closes the sheet, then has the host, when it is the main screen, open the target-language
     * sheet for the screen that opened this one.
     */
    override fun invoke() {
        owner.dismiss()
        (owner.activity as? MainListener)?.showSelectLanguageFragment(owner.source.orEmpty())
    }
}
