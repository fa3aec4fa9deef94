/*
 * An RxJava Function that ignores the server's PurchaseResponse and returns a Completable around a
 * CleanupTask built with the manager and 1. Through fromCallable, that task runs only when the
 * Completable is subscribed, and whatever it throws fails the stream.
 */
package app.billing

import app.transcription.CleanupTask
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import purchase.PurchaseResponse

/** The server took the purchase: the user's status (now paid) is synced from it. */
class VerifiedPurchaseHandler(private val manager: BillingManagerImpl) : Function<PurchaseResponse, CompletableSource> {
    override fun apply(response: PurchaseResponse): CompletableSource = Completable.fromCallable(CleanupTask(manager, 1))
}
