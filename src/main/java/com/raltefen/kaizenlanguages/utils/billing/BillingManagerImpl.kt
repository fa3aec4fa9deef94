/*
 * Connects to the Play billing client over the owner's lifecycle, loads four subscription SKUs
 * together with the user's subscription history, turns them into display-ready Product records for
 * saving, and sends finished purchases to the server for verification. ON_CREATE builds the client
 * and starts connecting; a successful setup runs the SKU query, while a disconnect or failed setup
 * schedules a delayed reconnect. startPurchaseFlow records the chosen SKU, which
 * onPurchasesUpdated later uses to pick the matching purchase and its cached SkuDetails.
 * billingClient must be built by ON_CREATE before any other member touches it.
 */
package com.raltefen.kaizenlanguages.utils.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.billing.BillingManager
import app.billing.BuyFlowTask
import app.billing.BillingErrorHandler
import app.billing.BillingView
import app.billing.PurchaseErrorHandler
import app.billing.PurchaseResultHandler
import app.billing.SaveProductsCompleteHandler
import app.billing.SaveProductsErrorHandler
import app.products.ProductSaver
import app.productinfo.Product
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.network.ProductRepository
import purchase.PurchaseBody
import app.tracking.AnalyticsTracker
import app.billing.SessionCallbacks
import app.billing.QueryTaskHandler
import app.billing.SkuResultsHandler
import app.billing.VerifiedPurchaseHandler
import app.purchases.PurchasesResultCheck
import app.queries.QueryTask
import app.pricing.SubProductMapper
import landara.UserSessionSyncer
import analytics.AnalyticsEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import app.background.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.R
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.max
import kotlin.math.pow

/**
 * Acts as its own purchase listener and connection-state listener, so every billing callback lands
 * in this instance; subscriptions are added to the injected CompositeDisposable, which the class
 * never clears itself.
 */
class BillingManagerImpl(
    private val context: RaltefenApplication,
    val ioScheduler: Scheduler,
    private val disposable: CompositeDisposable,
    val saveProductUseCase: ProductSaver,
    private val subProductMapper: SubProductMapper,
    private val analytics: AnalyticsTracker,
    private val sharedPrefs: AppPreferences,
    val mixpanelAPI: MixpanelAPI,
    val productRepository: ProductRepository,
    @JvmField val userDataSyncer: UserSessionSyncer
) : BillingManager, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Built on each ON_CREATE; refreshProducts, ON_DESTROY and scheduled reconnects read it, so
     * calling them before ON_CREATE throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Receives loading and failure callbacks; set through setView and cleared on ON_DESTROY, so
     * every use goes through a null-safe call.
     */
    @JvmField var view: BillingView? = null
    /**
     * Exponent for the reconnect delay; raised on each scheduled attempt and reset to 0 only after
     * a successful setup.
     */
    private var reconnectAttempts: Int = 0

    /**
     * Written by startPurchaseFlow before the flow runs, then read by onPurchasesUpdated to match
     * the returned purchase and to look up its SkuDetails.
     */
    private var selectedSku: String? = null

    override fun onPurchasesUpdated(billingResult: BillingResult,
                                    purchases: MutableList<Purchase>?) {
        // Shown for every response code, before the outcome is known; each branch below then ends
        // in a failure callback or in the verification handlers.
        view?.onPurchaseLoading()

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    Timber.c("onPurchasesUpdated: null purchase list")
                    view?.onPurchaseFailed()
                    return
                }
                // When selectedSku is null, firstOrNull returns null for any SKU list without
                // nulls, so the comparison holds and the first purchase in the list is taken.
                val purchase = purchases.firstOrNull { candidate ->
                    candidate.skus.firstOrNull { it == selectedSku } == selectedSku
                }
                // Language, variant and attribution id are read when the purchase arrives, not
                // when the flow started.
                val language = LessonTextHelper.getTargetLanguage(sharedPrefs).value
                val variant = LessonTextHelper.getTargetLanguageVariant(sharedPrefs)?.value
                val fbid = LessonTextHelper.fetchFacebookAttributionId(context, analytics)

                // Null when no SKU was selected or when the details query has not yet stored that
                // SKU.
                val sessionDetails = selectedSku?.let { skuDetailsMap[it] }

                if (purchase != null) {
                    // If selectedSku is null, the order id stands in as subscription_id.
                    val body = PurchaseBody(current_target_language = language,
                        target_language_variant = variant,
                        purchase_token = purchase.purchaseToken,
                        subscription_id = selectedSku ?: purchase.orderId,
                        attribution_id = fbid,
                        mixpanel_distinct_id = mixpanelAPI.distinctId,
                        app_version = "2.7.0")

                    // Verification runs on ioScheduler and its result comes back on the main
                    // thread; the handlers are built with this manager, and the completion handler
                    // also gets the SkuDetails found above.
                    productRepository.verifyPurchase(body)
                        .flatMapCompletable(VerifiedPurchaseHandler(this))
                        .subscribeOn(ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = PurchaseResultHandler(this),
                            onComplete = PurchaseErrorHandler(this, sessionDetails))
                        .addTo(disposable)
                } else {
                    // A successful response whose list holds no matching purchase is logged as its
                    // own event and shown as a failure.
                    analytics.logEvent(AnalyticsEvent.paymentSubscribeFailedMissingProduct)
                    view?.onPurchaseFailed()
                }
            }
            else -> {
                view?.onPurchaseFailed()
                Timber.a("onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}  purchases:$purchases")
            }
        }
    }

    /**
     * Only the SKU is stored now; BuyFlowTask runs when the caller subscribes, and doOnError
     * passes any error to BillingErrorHandler without stopping it from reaching the subscriber.
     */
    override fun startPurchaseFlow(sku: String?, activity: Activity?): Completable {
        selectedSku = sku
        return Completable.fromCallable(BuyFlowTask(this, sku, activity))
            .doOnError(BillingErrorHandler(this))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {


        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // A new client is built on every ON_CREATE, with pending purchases enabled and
                // this object as the purchase listener.
                billingClient =
                    BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

                if (!billingClient.isReady) {
                    Timber.d("BillingClient start connection...")
                    // Setup ends in onBillingSetupFinished, which loads the SKU details on
                    // success.
                    billingClient.startConnection(this)
                } else {
                    refreshProducts()
                }

                Timber.d("BillingManager Lifecycle.Event: $event")
            }

            Lifecycle.Event.ON_RESUME -> {
                // Does nothing unless the client is already connected, so the first load after
                // ON_CREATE comes from onBillingSetupFinished.
                refreshProducts()
                Timber.d("BillingManager Lifecycle.Event: $event")
            }

            Lifecycle.Event.ON_DESTROY -> {
                if (billingClient.isReady) {
                    Timber.d("BillingClient closing connection...")
                    // view is cleared afterwards, so no later callback reaches a destroyed screen.
                    billingClient.endConnection()
                }
                view = null
                Timber.d("BillingManager Lifecycle.Event: $event")
            }
            else -> {
                Timber.d("BillingManager Lifecycle.Event: $event")
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // A dropped connection is retried through the same backoff as a failed setup.
        scheduleReconnect()
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("Billing setup completed")
                // Resetting here makes the next outage start again from the smallest delay.
                reconnectAttempts = 0
                querySkuDetails()
            }
            else -> {
                Timber.e("Billing setup finished with result %d (%s)",
                    result.responseCode,
                    result.debugMessage)
                scheduleReconnect()
            }
        }
    }

    /**
     * Cache of SkuDetails keyed by SKU id; each query merges its results in, replacing entries
     * with the same id and never removing older ones.
     */
    @JvmField var skuDetailsMap: Map<String, SkuDetails> = emptyMap()
    private fun querySkuDetails() {
        // The four subscription ids asked for; the response may hold fewer if some are unknown to
        // the store.
        val skuList = mutableListOf(
            "all_languages_1_month", "all_languages_3_month", "all_languages_6_month",
            "all_languages_12_month")

        Timber.a("Querying SKU details for %s", skuList)
        val skuDetailsParams =
            SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                .build()


        val skuDetailsObservable = RxBilling.querySkuDetailsAsync(billingClient, skuDetailsParams)
        val purchaseObservable = RxBilling.queryPurchaseHistoryAsync(billingClient,
            BillingClient.SkuType.SUBS)

        // zip waits for both queries and emits them as one pair; an error in either goes to
        // SkuFetchErrorHandler, and then no products are saved. There is no observeOn, so
        // onSuccess is not moved to the main thread.
        Singles.zip(skuDetailsObservable, purchaseObservable)
            .map(SkuResultsHandler)
            .subscribeOn(ioScheduler)
            .subscribeBy(onError = SkuFetchErrorHandler,
                onSuccess = { details: Pair<List<SkuDetails>, List<PurchaseHistoryRecord>> ->

                    val skuDeets = details.first
                    val jMap = skuDeets.associateBy(keySelector = { it.sku },
                        valueTransform = { it })
                    skuDetailsMap = skuDetailsMap + jMap
                    Timber.a("Fetch SKU Details Success: %s", skuDeets)


                    val purchases = details.second
                    // without a 12 month subscription in the purchase history the user counts as new
                    val newUser = purchases.firstOrNull {
                        // single() needs every history record to list exactly one SKU and throws
                        // otherwise.
                        it.skus.single() == "all_languages_12_month"
                    } == null

                    // savings are calculated against the price of the 1 month plan
                    val longestSub = skuDeets.firstOrNull { it.subscriptionPeriod == "P1M" }
                        ?.let { subProductMapper.getPrice(it.priceAmountMicros) }
                        ?: 0.0

                    val jLangs = skuDeets.map { count ->
                        // if more than 1 month add an S
                        val durationAppend = when (count.subscriptionPeriod) {
                            "P1M" -> subProductMapper.resourcesWrapper.resources.getString(R.string.payment_month)
                            else -> subProductMapper.resourcesWrapper.resources.getString(R.string.payment_months)
                        }

                        // Each SkuDetails becomes one Product; the steps below derive its
                        // per-month price text and its savings label.
                        val sku = count.sku
                        val duration = count.subscriptionPeriod
                        val monthCount = subProductMapper.getMonthCount(duration).toString()
                        val currency = count.priceCurrencyCode
                        // The store's formatted total price, shown with a trailing asterisk.
                        val regularPrice = "${count.price}*"

                        val priceCurrency = count.priceCurrencyCode

                        val price = subProductMapper.getPrice(count.priceAmountMicros)

                        val monthCount2 = subProductMapper.getMonthCount(count.subscriptionPeriod)

                        val monthly = price / monthCount2
                        // Rounds to cents with HALF_EVEN, e.g. a monthly value of 4.99916 becomes
                        // 5.0.
                        val monthlyScale =
                            BigDecimal(monthly).setScale(2, RoundingMode.HALF_EVEN).toDouble()

                        // Only these seven codes get a hard-coded sign; the dollar currencies
                        // share "$", so their codes are not told apart in the text.
                        val sign = mapOf("USD" to "$",
                            "CAD" to "$",
                            "AUD" to "$",
                            "JPY" to "¥",
                            "INR" to "₹",
                            "HKD" to "$",
                            "SGD" to "$",
                        ).get(priceCurrency)

                        // currencies without a known sign use the default currency format
                        val monthlyPrice = if (sign == null) {
                            try {
                                // Currency.getInstance throws IllegalArgumentException for an
                                // unknown code; the catch below turns that into null, so the price
                                // text is left empty.
                                val currency = Currency.getInstance(priceCurrency)
                                // Symbol placement and separators come from the device's default
                                // locale.
                                NumberFormat.getCurrencyInstance().apply {
                                    roundingMode = RoundingMode.HALF_EVEN
                                    maximumFractionDigits = 2
                                    setCurrency(currency)
                                }.format(monthlyScale)
                            } catch (e: Exception) {
                                Timber.forest().forEach {
                                    it.d(e)
                                }
                                null
                            }
                        } else {
                            // e.g. "$" and 5.0 give "$5.00"; %.2f uses the default locale, so the
                            // decimal separator may be a comma.
                            sign + String.format("%.2f", monthlyScale)
                        }

                        val priceString = when {
                            monthlyPrice == null -> ""
                            // One-month plans use the singular resource, longer plans the
                            // monthly-rate resource.
                            monthCount2 == 1 -> String.format(subProductMapper.resourcesWrapper.resources
                                .getString(R.string.payment_month_value, monthlyPrice))
                            else -> String.format(subProductMapper.resourcesWrapper.resources
                                .getString(R.string.payment_monthly_value), monthlyPrice)
                        }

                        // Same per-month value as monthly, but left unrounded for the savings
                        // math.
                        val monthlyPriceFinal =
                            subProductMapper.getPrice(count.priceAmountMicros) / subProductMapper.getMonthCount(count.subscriptionPeriod)

                        val savings = when {
                            // No one-month price was found, so no plan gets a savings label.
                            longestSub == 0.0 -> ""
                            else -> {
                                // e.g. if getPrice gives 10.0 for the one-month plan and 60.0 for
                                // a plan whose month count is 12, the monthly price is 5.0 and
                                // savings is (1 - 5/10) * 100 = 50.
                                val savings = ((1 - monthlyPriceFinal / longestSub) * 100.0)
                                val saveTemp = try {
                                    // BigDecimal rejects NaN and infinite values with
                                    // NumberFormatException, e.g. when a month count of zero makes
                                    // monthlyPriceFinal infinite; such a plan gets an empty label.
                                    BigDecimal(savings).setScale(0, RoundingMode.HALF_EVEN).toDouble()
                                } catch (e: NumberFormatException) {
                                    Timber.forest().forEach {
                                        it.f(e, "Unable to display saving value")
                                    }
                                    null
                                }
                                if (saveTemp == null) {
                                    ""
                                } else {
                                    val saveFinal = saveTemp.toInt()
                                    val locales = ConfigurationCompat.getLocales(
                                        subProductMapper.resourcesWrapper.resources.configuration)
                                    when (saveFinal) {
                                        // The one-month plan compares against itself, so it always
                                        // rounds to 0 and gets no label.
                                        0 -> ""
                                        else -> {
                                            val saveValue = subProductMapper.resourcesWrapper.resources
                                                .getString(R.string.payment_save_value)
                                            // Uses the first locale in the resources
                                            // configuration, or the default locale when that list
                                            // is empty.
                                            val formatter = if (locales.isEmpty) NumberFormat.getPercentInstance()
                                            else NumberFormat.getPercentInstance(locales[0])
                                            // The percent formatter multiplies by 100, so 50 is
                                            // passed as 0.5 and shown as "50%" in an English
                                            // locale.
                                            String.format(saveValue, formatter.format(saveFinal.toDouble() / 100))
                                        }
                                    }
                                }
                            }
                        }

                        // show12MothFreeTrial is true for every product when the history has no
                        // 12-month record.
                        Product(productId = sku,
                            duration = monthCount,
                            productUnitType = durationAppend,
                            currencyCode = currency,
                            totalPrice = regularPrice,
                            pricePerUnitType = priceString,
                            savingTotal = savings,
                            show12MothFreeTrial = newUser)
                    }

                    saveProductUseCase.saveProducts(jLangs).subscribeOn(ioScheduler)
                        .subscribeBy(onError = SaveProductsErrorHandler,
                            onComplete = SaveProductsCompleteHandler)
                        .addTo(disposable)
                })
            .addTo(disposable)

    }

    /**
     * Backoff of 2^attempts seconds with a two-minute floor: attempts 0 through 6 wait 120000 ms,
     * attempt 7 waits 128000 ms, and each attempt after that doubles it.
     */
    private fun scheduleReconnect() {
        // exponential backoff that never waits less than two minutes
        val delay = max(120_000L, 2f.pow(reconnectAttempts).toLong() * 1000)
        Timber.e("Billing service attempting reconnect. Delay: %d", delay)
        // The delay is computed before the increment, so the first wait uses 2^0.
        reconnectAttempts++
        Handler(Looper.getMainLooper()).postDelayed({ billingClient.startConnection(this) }, delay)
    }

    override fun refreshProducts() {
        Timber.d("BillingClient refresh products...")
        // Skipped while disconnected; the setup callback loads the details once a connection
        // succeeds.
        if (billingClient.isReady) querySkuDetails()
    }

    override fun queryPurchases(): Completable {
        // Language, variant and attribution id are read when queryPurchases is called, not when
        // the returned Completable is subscribed.
        val language = LessonTextHelper.getTargetLanguage(sharedPrefs).value
        val variant = LessonTextHelper.getTargetLanguageVariant(sharedPrefs)?.value
        val fbid = LessonTextHelper.fetchFacebookAttributionId(context, analytics)

        // Nothing runs until the caller subscribes, and no scheduler is set here, so the caller
        // picks the threads.
        return Single.create(QueryTask(this)).map(PurchasesResultCheck)
            .map(QueryTaskHandler(language, variant, fbid, this))
            .flatMapCompletable(SessionCallbacks(this))
    }

    override fun setView(purchasesView: BillingView?) {
        this.view = purchasesView
    }

    /**
     * Only logs; skuDetailsMap and saved products keep whatever an earlier successful query left.
     */
    private object SkuFetchErrorHandler : (Throwable) -> Unit {
        override fun invoke(th: Throwable) {
            Timber.a("Fetch SKU Details Error: %s", th.localizedMessage)
        }
    }
}
