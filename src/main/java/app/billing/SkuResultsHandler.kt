/*
 * Sorts the product details by priceAmountMicros, ascending, and leaves the purchase history
 * untouched. For example, 9990000 and 4990000 micros come out as 4990000 first.
 */
package app.billing

import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import io.reactivex.functions.Function

/** Puts the plans the store describes in price order, the shortest and cheapest first. */
object SkuResultsHandler :
    Function<Pair<List<SkuDetails>, List<PurchaseHistoryRecord>>, Pair<List<SkuDetails>, List<PurchaseHistoryRecord>>> {
    override fun apply(results: Pair<List<SkuDetails>, List<PurchaseHistoryRecord>>) =
        results.copy(first = results.first.sortedBy { it.priceAmountMicros })
}
