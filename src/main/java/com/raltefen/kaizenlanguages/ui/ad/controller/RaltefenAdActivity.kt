/*
 * Hosts a full-screen interstitial ad. onCreate reads the section and subscription status from the
 * extras, hides the system bars, logs the attempt, and shows the ad manager's interstitial with an
 * AdShowCallback whose close action backs out of the screen. When no ad is loaded, or the loaded
 * ad object is null, the screen leaves at once. Leaving through onBackPressed logs finishedAd, so
 * both of those early exits record that event.
 */
package com.raltefen.kaizenlanguages.ui.ad.controller

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsEvent
import app.tracking.AnalyticsTracker
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import ads.AdShowCallback
import ads.RaltefenAdsManager
import logging.AppLogger
import app.di.AppComponent
import utils.AppUtils

class RaltefenAdActivity : RaltefenBaseActivity() {
    lateinit var analytics: AnalyticsTracker
    var section: String? = null
    var subscriptionStatus: String? = null
    lateinit var adManager: RaltefenAdsManager

    override fun onBackPressed() {
        super.onBackPressed()
        // This is logged after super, so it runs whichever path triggered the exit.
        analytics.logSubscriptionEvent(AnalyticsEvent.finishedAd, section, subscriptionStatus, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppUtils.getComponent(this) as AppComponent
        adManager = component.adManagerProvider.get()
        component.createRemoteConfigClient()
        analytics = component.userRepository.get()
        component.createNavigator()
        // The layout is inflated without a parent, and the cast throws unless its root is a
        // ConstraintLayout.
        val inflatedView = layoutInflater.inflate(R.layout.activity_raltefen_ad, null, false)
        setContentView(inflatedView as ConstraintLayout)
        intent.extras?.let {
            section = it.getString("SECTION")
            subscriptionStatus = it.getString("SUBSCRIPTION_STATUS")
        }
        // On API 30 and later, the insets controller hides the status and navigation bars, and a
        // swipe brings them back temporarily. Older versions fall back to the deprecated
        // FLAG_FULLSCREEN window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // The attempt is logged before the loaded check, so every failure event is preceded by an
        // attempt event.
        analytics.logSubscriptionEvent(
            AnalyticsEvent.attemptPresentAd,
            section,
            subscriptionStatus,
            null
        )
        if (adManager.isAdLoaded) {
            // Shared exit action: it is handed to the callback for when the ad closes, and called
            // directly when the ad object is missing.
            val onAdClosed = { onBackPressed() }
            val interstitialAd = adManager.interstitialAd
            // isAdLoaded can be true while interstitialAd is null. That case is logged and then
            // treated like a closed ad.
            if (interstitialAd != null) {
                // The callback is attached before show so that the ad's close reaches onAdClosed.
                interstitialAd.setFullScreenContentCallback(
                    AdShowCallback(
                        adManager,
                        onAdClosed,
                        section,
                        subscriptionStatus
                    )
                )
                adManager.interstitialAd?.show(this)
            } else {
                AppLogger.log("RaltefenAdsManager: mInterstitialAd is null")
                onAdClosed()
            }
        } else {
            // When no ad is loaded, presentAdFailed is logged first, and the following
            // onBackPressed also logs finishedAd.
            analytics.logSubscriptionEvent(AnalyticsEvent.presentAdFailed, section, subscriptionStatus, null)
            onBackPressed()
        }
    }

    companion object {
        /** The ad screen for [section], with the user's subscription status for the ad events. */
        fun newIntent(context: Context, section: String?, subscriptionStatus: String?): Intent =
            Intent(context, RaltefenAdActivity::class.java)
                .putExtra("SECTION", section)
                .putExtra("SUBSCRIPTION_STATUS", subscriptionStatus)
    }
}
