/*
 * Receives the full-screen events of one shown interstitial ad. Showing is logged with its section
 * and subscription status, while dismissal and a failure to show both clear the manager's ad and
 * then run onAdClosed.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.AppLogger

/** The shown interstitial ad: once it is closed, or fails to show, it is spent and the screen goes on. */
class AdShowCallback(
    private val adManager: RaltefenAdsManager,
    private val onAdClosed: () -> Unit,
    private val section: String?,
    private val subscriptionStatus: String?,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppLogger.log("RaltefenAdsManager: ad shown in %s (%s)", section, subscriptionStatus)
    }

    override fun onAdDismissedFullScreenContent() {
        // Cleared before onAdClosed runs, so the manager already reports no loaded ad to whatever
        // the callback starts.
        adManager.clear()
        onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLogger.log("RaltefenAdsManager: ad failed to show (%s)", adError.message)
        adManager.clear()
        onAdClosed()
    }
}
