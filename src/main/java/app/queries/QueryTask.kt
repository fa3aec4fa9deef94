/*
 * Wraps the billing client's asynchronous subscription query in a Single: an OK response emits the
 * purchase list, and any other code errors with the code and debug message.
 */
package app.queries

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** The subscriptions the user owns, as the store answers them. */
class QueryTask(private val manager: BillingManagerImpl) : SingleOnSubscribe<List<Purchase>> {
    override fun subscribe(emitter: SingleEmitter<List<Purchase>>) {
        // tryOnError drops the error, instead of forwarding it as undeliverable, when the
        // subscriber has already gone.
        manager.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(purchases)
            else emitter.tryOnError(Exception("Problem querying purchases: ${result.responseCode} ${result.debugMessage}"))
        }
    }
}
