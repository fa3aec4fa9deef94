/*
 * A no-argument callback that logs the verified product's sku and price and tells the manager's
 * current view the purchase succeeded. With no view set, only the log is written; with no details,
 * null is logged.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import logging.AppLogger

/** The server verified the purchase and the user's status is synced: the screen shows the success. */
class PurchaseErrorHandler(
    private val manager: BillingManagerImpl,
    private val details: SkuDetails?,
) : () -> Unit {
    override fun invoke() {
        AppLogger.log("Purchase verified: %s %s", details?.sku, details?.price)
        manager.view?.onPurchaseSuccess()
    }
}
