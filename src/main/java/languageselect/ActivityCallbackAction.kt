/*
 * When the subtitle row is tapped, asks the hosting activity, if it implements MainListener, to
 * show the support-language screen with the sheet's source, or an empty string when source is
 * null, then dismisses the sheet 100 ms later.
 */
package languageselect

import mainview.MainListener

class ActivityCallbackAction(
    private val fragment: SelectLanguageFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? MainListener)?.showSupportLanguageFragment(fragment.source.orEmpty())
        fragment.binding.root.postDelayed(
            {
                fragment.dismiss()
            },
            100L
        )
    }
}
