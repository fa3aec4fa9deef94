/*
 * An RxJava Function that sends a PurchaseBody through the manager's product repository,
 * subscribed on the manager's io scheduler. It completes once the Completable built by
 * VerifiedPurchaseHandler from the server's response completes.
 */
package app.billing

import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import purchase.PurchaseBody

/** Sends the purchase to play_store/restore; once the server takes it, the user's status is synced. */
class SessionCallbacks(private val manager: BillingManagerImpl) : Function<PurchaseBody, CompletableSource> {
    override fun apply(body: PurchaseBody): CompletableSource =
        manager.productRepository.restorePurchase(body).subscribeOn(manager.ioScheduler)
            .flatMapCompletable(VerifiedPurchaseHandler(manager))
}
