/*
 * Sends a Play Store purchase to the server either to verify it or to restore it; both calls share
 * the body and response types.
 */
package api

import retrofit2.http.Body
import retrofit2.http.POST
import ll.Single
import purchase.PurchaseBody
import purchase.PurchaseResponse

interface PurchaseApi {

    @POST("play_store/verify")
    fun verifyPurchase(@Body purchaseBody: PurchaseBody): Single<PurchaseResponse>

    @POST("play_store/restore")
    fun restorePurchase(@Body purchaseBody: PurchaseBody): Single<PurchaseResponse>
}
