/*
 * Supplies BillingManagerImpl instances for dependency injection by pulling one value from each of
 * ten injected providers and passing them, in a fixed order, to the manager's constructor. The
 * providers are stored at construction and only read later, so nothing is resolved until get is
 * called. Each call to get builds a fresh manager and asks every provider again; whether those
 * providers return shared or new objects depends on them, not on this class.
 */
package app.billing;

import com.raltefen.kaizenlanguages.RaltefenApplication;
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import inject.ProviderHolder;

import io.reactivex.Scheduler;

import app.lesson.text.AppPreferences;

/**
 * Implements the raw ProviderHolder type, so get returns Object and callers must cast the result
 * to BillingManagerImpl.
 */
public final class BillingManagerFactory implements ProviderHolder {

    public final ProviderHolder<RaltefenApplication> applicationProvider;

    public final ProviderHolder<Scheduler> schedulerProvider;

    /**
     * Field names here do not match the types they carry; for example, this one yields a
     * CompositeDisposable. Match providers by their type arguments, not by their names.
     */
    public final ProviderHolder<io.reactivex.disposables.CompositeDisposable> networkProvider;

    public final ProviderHolder<app.products.ProductSaver> analyticsProvider;

    public final ProviderHolder<app.pricing.SubProductMapper> storageProvider;

    public final ProviderHolder<app.tracking.AnalyticsTracker> authProvider;

    public final ProviderHolder<AppPreferences> eventBusProvider;

    public final ProviderHolder<com.mixpanel.android.mpmetrics.MixpanelAPI> settingsProvider;

    public final ProviderHolder<app.network.ProductRepository> cacheProvider;

    public final ProviderHolder<landara.UserSessionSyncer> productRepositoryProvider;

    /**
     * Providers are kept as given, with no null checks; a null holder fails only later, with a
     * NullPointerException when get dereferences it.
     */
    public BillingManagerFactory(
            ProviderHolder<RaltefenApplication> applicationProvider,
            ProviderHolder<Scheduler> schedulerProvider,
            ProviderHolder<io.reactivex.disposables.CompositeDisposable> networkProvider,
            ProviderHolder<app.products.ProductSaver> analyticsProvider,
            ProviderHolder<app.pricing.SubProductMapper> storageProvider,
            ProviderHolder<app.tracking.AnalyticsTracker> authProvider,
            ProviderHolder<AppPreferences> eventBusProvider,
            ProviderHolder<com.mixpanel.android.mpmetrics.MixpanelAPI> settingsProvider,
            ProviderHolder<app.network.ProductRepository> cacheProvider,
            ProviderHolder<landara.UserSessionSyncer> productRepositoryProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
        this.authProvider = authProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public Object get() {
        ProviderHolder<RaltefenApplication> applicationHolder = this.applicationProvider;
        ProviderHolder<Scheduler> schedulerHolder = this.schedulerProvider;
        ProviderHolder<io.reactivex.disposables.CompositeDisposable> networkHolder = this.networkProvider;
        ProviderHolder<app.products.ProductSaver> analyticsHolder = this.analyticsProvider;
        ProviderHolder<app.pricing.SubProductMapper> storageHolder = this.storageProvider;
        ProviderHolder<app.tracking.AnalyticsTracker> authHolder = this.authProvider;
        ProviderHolder<AppPreferences> eventBusHolder = this.eventBusProvider;
        ProviderHolder<com.mixpanel.android.mpmetrics.MixpanelAPI> settingsHolder = this.settingsProvider;
        ProviderHolder<app.network.ProductRepository> cacheHolder = this.cacheProvider;
        ProviderHolder<landara.UserSessionSyncer> productRepositoryHolder = this.productRepositoryProvider;
        // Arguments are passed by position, so their order must stay aligned with
        // BillingManagerImpl's constructor parameters. Each holder's get runs left to right, and
        // an exception from any of them aborts construction.
        return new BillingManagerImpl(applicationHolder.get(),
                schedulerHolder.get(),
                networkHolder.get(),
                analyticsHolder.get(),
                storageHolder.get(),
                authHolder.get(),
                eventBusHolder.get(),
                settingsHolder.get(),
                cacheHolder.get(),
                productRepositoryHolder.get());
    }
}
