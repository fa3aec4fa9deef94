/*
 * An RxJava Function that turns a store Purchase into the PurchaseBody the server takes. It
 * combines the purchase's token and product with the course and attribution id held here and the
 * manager's analytics id.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import io.reactivex.functions.Function
import purchase.PurchaseBody

/** The purchase to restore, as the server takes it: the course, the token and who the user is. */
class QueryTaskHandler(
    private val language: String,
    private val variant: String?,
    private val fbid: String?,
    private val manager: BillingManagerImpl,
) : Function<Purchase, PurchaseBody> {
    /**
     * subscription_id is the first product id the purchase lists; a purchase that lists none falls
     * back to its order id.
     */
    override fun apply(purchase: Purchase) = PurchaseBody(
        current_target_language = language,
        target_language_variant = variant,
        purchase_token = purchase.purchaseToken,
        subscription_id = purchase.skus.firstOrNull() ?: purchase.orderId,
        attribution_id = fbid,
        mixpanel_distinct_id = manager.mixpanelAPI.distinctId,
        app_version = "2.7.0",
    )
}
