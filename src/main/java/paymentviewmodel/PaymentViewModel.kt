/*
 * Loads plans from ProductProvider on ioScheduler and publishes them on the main thread, and again
 * whenever Room reports product_db invalidated, once observeSubscriptionChanges has registered the
 * observer. Purchases and restores go through BillingManager. Every subscription lands in one
 * CompositeDisposable, which onCleared clears after removing the observer.
 */
package paymentviewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.InvalidationTracker
import app.billing.BillingManager
import app.productinfo.Product
import app.products.ProductProvider
import com.raltefen.kaizenlanguages.data.db.AppDatabase
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.AppLogger

/**
 * The paywall's data: the plans the billing manager saved from the store (product_db), whether the
 * yearly plan starts with a free trial, and how a restore went. Purchases run through the billing
 * manager, which reports to the screen it was given.
 */
class PaymentViewModel(
    private val billingManager: BillingManager,
    private val productProvider: ProductProvider,
    private val database: AppDatabase,
    private val ioScheduler: Scheduler,
) : ViewModel() {
    /**
     * Collects every subscription started here so onCleared can end them together and no callback
     * writes LiveData afterwards.
     */
    private val disposable = CompositeDisposable()

    /** The plans, as the store describes them. */
    val productsLiveData = MutableLiveData<List<Product>>()

    /** How a restore went: true once the server took the user's purchase back. */
    val purchasesLiveData = MutableLiveData<Boolean>()

    /** Whether the yearly plan starts with a free trial (the user never had it). */
    val tutorsLiveData = MutableLiveData<Boolean>()

    /**
     * Room may notify off the main thread; loadProducts still sets its LiveData only in a
     * main-thread callback.
     */
    private val productsObserver = object : InvalidationTracker.Observer("product_db") {
        override fun onInvalidated(tables: Set<String>) = loadProducts()
    }

    /** The plans shown follow product_db, which the billing manager fills whenever the store answers. */
    fun observeSubscriptionChanges() {
        database.invalidationTracker.addObserver(productsObserver)
    }

    fun loadProducts() {
        productProvider.getProducts()
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { AppLogger.logError(it, "Products could not be loaded") }, onSuccess = { products ->
                productsLiveData.value = products
                tutorsLiveData.value = products.any { it.show12MothFreeTrial }
            })
            .addTo(disposable)
    }

    fun startPurchase(productId: String, activity: Activity) {
        // No subscribeOn: the flow is subscribed on the caller's thread, with the activity; only
        // errors are handled here.
        billingManager.startPurchaseFlow(productId, activity)
            .subscribeBy(onError = { AppLogger.logError(it, "Purchase flow could not start") })
            .addTo(disposable)
    }

    fun restorePurchases() {
        // Exactly one Boolean per restore: completion posts true, any error is logged and posts
        // false.
        billingManager.queryPurchases()
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                AppLogger.logError(it, "Purchases could not be restored")
                purchasesLiveData.value = false
            }, onComplete = { purchasesLiveData.value = true })
            .addTo(disposable)
    }

    override fun onCleared() {
        // clear, unlike dispose, leaves the composite usable, so the observer goes first to keep
        // late invalidations from starting new loads.
        database.invalidationTracker.removeObserver(productsObserver)
        disposable.clear()
    }
}
