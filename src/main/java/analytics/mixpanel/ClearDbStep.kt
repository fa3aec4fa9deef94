/*
 * An RxJava Action: when run, it logs the reset through AppLogger and then calls reset() on the
 * view model's mixpanelAPI.
 */
package analytics.mixpanel

import io.reactivex.functions.Action
import logging.AppLogger

/**
 * Runs once the local data is cleared: the signed-out user's Mixpanel identity and properties go.
 */
class ClearDbStep(private val viewModel: SettingsViewModel) : Action {
    override fun run() {
        AppLogger.log("MixpanelAPI: reset")
        viewModel.mixpanelAPI.reset()
    }
}
