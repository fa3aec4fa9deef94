/*
 * Picks the first purchase in the list. An empty list throws NoSuchElementException, which fails
 * the stream applying this function.
 */
package app.purchases

import com.android.billingclient.api.Purchase
import io.reactivex.functions.Function

/** The purchase to restore; a user who owns none has nothing to restore. */
object PurchasesResultCheck : Function<List<Purchase>, Purchase> {
    override fun apply(purchases: List<Purchase>): Purchase =
        purchases.firstOrNull() ?: throw NoSuchElementException("No purchases to restore")
}
