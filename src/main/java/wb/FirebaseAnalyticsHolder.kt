/*
 * Returns FirebaseAnalytics for the default FirebaseApp's context; that app must already be
 * initialized.
 */
package wb

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** The default app's FirebaseAnalytics, as the analytics ktx property gives it. */
object FirebaseAnalyticsHolder {
    @JvmStatic
    fun getInstance(): FirebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
