/*
 * Assembles a ScreenFactoryImpl from six injected providers. Each call to get() asks every
 * provider for its value, in the order products, scheduler, billing store, disposables, analytics
 * tracker and tracker, and passes them straight to the constructor. Nothing is cached here, so
 * what each call receives depends only on what the providers return at that moment.
 */
package app.di3;

import app.billing.BillingStore;

import app.monitoring.Tracker;

import app.products.ProductProvider;

import app.tracking.AnalyticsTracker;

public final class ScreenFactory implements km.a_2 {
    public final km.a_2<ProductProvider> productProvider;
    public final km.a_2<io.reactivex.Scheduler> schedulerProvider;
    public final km.a_2<BillingStore> billingStoreProvider;
    public final km.a_2<io.reactivex.disposables.CompositeDisposable> disposableProvider;
    public final km.a_2<AnalyticsTracker> analyticsTrackerProvider;
    public final km.a_2<Tracker> trackerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs, so constructing this never
     * touches the collaborators.
     */
    public ScreenFactory(km.a_2<ProductProvider> productProvider, km.a_2<io.reactivex.Scheduler> schedulerProvider, km.a_2<BillingStore> billingStoreProvider, km.a_2<io.reactivex.disposables.CompositeDisposable> disposableProvider, km.a_2<AnalyticsTracker> analyticsTrackerProvider, km.a_2<Tracker> trackerProvider) {
        this.productProvider = productProvider;
        this.schedulerProvider = schedulerProvider;
        this.billingStoreProvider = billingStoreProvider;
        this.disposableProvider = disposableProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        ProductProvider products = productProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        BillingStore billingStore = billingStoreProvider.get();
        io.reactivex.disposables.CompositeDisposable disposables = disposableProvider.get();
        AnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();
        Tracker tracker = trackerProvider.get();
        // The result is typed as Object, so callers must cast it to use it as a ScreenFactoryImpl.
        return new ScreenFactoryImpl(products, scheduler, billingStore, disposables, analyticsTracker, tracker);
    }
}
