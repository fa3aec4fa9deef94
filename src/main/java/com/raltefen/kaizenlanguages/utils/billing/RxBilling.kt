/*
 * Each method wraps one callback-style BillingClient query in Single.create, and the callback's
 * response code decides between success and error. Nothing is queried until subscription, so each
 * subscriber triggers its own query.
 */
package com.raltefen.kaizenlanguages.utils.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single

/**
 * The billing client's queries as Singles: the listed results on OK, an error with the response
 * code otherwise. Each subscription asks again.
 */
object RxBilling {

    fun querySkuDetailsAsync(client: BillingClient, params: SkuDetailsParams): Single<List<SkuDetails>> =
        Single.create { emitter ->
            client.querySkuDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(details.orEmpty())
                else emitter.tryOnError(Exception("Problem getting SKU details: ${result.responseCode}"))
            }
        }

    fun queryPurchaseHistoryAsync(client: BillingClient, skuType: String): Single<List<PurchaseHistoryRecord>> =
        Single.create { emitter ->
            client.queryPurchaseHistoryAsync(skuType) { result, records ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(records.orEmpty())
                else emitter.tryOnError(Exception("Problem getting purchase history: ${result.responseCode}"))
            }
        }
}
