/*
 * An error callback that logs the failure and tells the manager's current view the purchase
 * failed; with no view set, only the log is written.
 */
package app.billing

import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import logging.AppLogger

/** The server refused the purchase, or could not be reached: the screen shows the failure. */
class PurchaseResultHandler(private val manager: BillingManagerImpl) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger.logError(error, "Purchase verification failed")
        manager.view?.onPurchaseFailed()
    }
}
