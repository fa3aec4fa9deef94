package languageselect

import app.feedback2.OnBoardingNavigationListener

class ActivityCallbackAction(
    private val fragment: SelectLanguageFragment
) : () -> Unit {
    /**
     * Navigation happens first; the sheet is dismissed 100 ms later.
     */
    override fun invoke() {
        (fragment.S() as? OnBoardingNavigationListener)?.showSupportLanguageSelection(fragment.source)
        fragment.binding.root.postDelayed(
            {
                fragment.S0()
            },
            100L
        )
    }
}
