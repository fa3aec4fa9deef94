/*
 * Runs a startup step. When the fetched config is missing or not enabled, it reloads event rules
 * through CryptoHelper.refreshConfig on primaryInstance and then sets CryptoHelper.initialized.
 * Each failure goes to CrashReporter, and a retained task returns at once.
 */
package app.analytics

import app.config.ConfigRepository
import app.crash.CrashReporter
import core.AppContextProvider

object DeferredInitTask : Runnable {
    override fun run() {
        if (CrashReporter.isRetained(this)) {
            return
        }
        try {
            val appContext = AppContextProvider.applicationContext()
            var enabled = false
            val config = ConfigRepository.fetch(appContext)
            // A null config counts as disabled.
            if (config != null && config.enabled) {
                enabled = true
            }
            if (!enabled) {
                CryptoHelper.refreshConfig(CryptoHelper.primaryInstance)
                if (!CrashReporter.isRetained(CryptoHelper::class.java)) {
                    try {
                        CryptoHelper.initialized = true
                    } catch (t: Throwable) {
                        CrashReporter.reportCrash(t, CryptoHelper::class.java)
                    }
                }
            }
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, this)
        }
    }
}
