/*
 * Declares the billing work a caller drives. Purchase and restore return Completables that report
 * when the work ends, while refreshProducts returns nothing. As a LifecycleEventObserver, an
 * implementation receives events once it is registered with a lifecycle.
 */
package app.billing

import android.app.Activity
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.Completable

/**
 * The app's side of Play Billing: it follows the process lifecycle (connects on create, refreshes
 * the products on resume), runs a purchase flow, restores the user's purchases, and tells the
 * screen set with setView how a purchase went.
 */
interface BillingManager : LifecycleEventObserver {
    fun startPurchaseFlow(sku: String?, activity: Activity?): Completable
    fun refreshProducts()
    fun queryPurchases(): Completable
    fun setView(purchasesView: BillingView?)
}
