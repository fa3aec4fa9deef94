/*
 * Error callback that ignores the throwable and passes false to the view model's signedOutState.
 */
package analytics.mixpanel

class SettingsErrorHandler(
    private val viewModel: SettingsViewModel
): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.signedOutState.j(false)
    }
}
