/*
 * Success callback that passes true to the view model's signedOutState, then logs that the app
 * databases were cleared.
 */
package analytics.mixpanel

import logging.AppLogger

class ClearDbSuccessHandler(
    private val viewModel: SettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.signedOutState.j(true)
        AppLogger.log("Successfully cleared app Dbs")
    }
}
