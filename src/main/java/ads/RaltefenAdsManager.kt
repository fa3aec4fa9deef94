/*
 * Loads one interstitial ad at a time and keeps it together with an isLoaded flag. loadAd logs a
 * willLoadAd event; the load callback then either stores the ad and sets the flag on success, or
 * clears both and logs the error on failure. clear drops a spent ad. AdShowCallback calls clear
 * before running its close action, so a new loadAd is needed before the next ad.
 */
package ads

import analytics.AnalyticsEvent
import android.content.Context
import app.tracking.AnalyticsTracker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.raltefen.kaizenlanguages.R
import logging.AppLogger

/**
 * Loads the interstitial ad (Google Mobile Ads) that free users on the ads plan see, and holds it
 * until RaltefenAdActivity shows it. isLoaded says whether one is ready.
 */
class RaltefenAdsManager(private val context: Context, private val analytics: AnalyticsTracker) {
    /**
     * JvmField exposes isLoaded as a plain Java field; within this class it and interstitialAd are
     * always changed together, by the load callbacks and by clear.
     */
    @JvmField
    var isLoaded = false

    var interstitialAd: InterstitialAd? = null

    val isAdLoaded: Boolean get() = isLoaded

    /**
     * Each call starts a new request, and a later success replaces any ad still held.
     */
    fun loadAd(section: String?, subscriptionStatus: String?) {
        analytics.logSubscriptionEvent(AnalyticsEvent.willLoadAd, section, subscriptionStatus)
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    isLoaded = true
                    analytics.logSubscriptionEvent(AnalyticsEvent.adLoaded, section, subscriptionStatus)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    isLoaded = false
                    AppLogger.log("RaltefenAdsManager: no ad (%s)", error.message)
                    analytics.logSubscriptionEvent(AnalyticsEvent.adFailed, section, subscriptionStatus, error.message)
                }
            })
    }

    /** The ad was shown (or could not be): it is spent, and the next one must be loaded. */
    fun clear() {
        interstitialAd = null
        isLoaded = false
    }
}
