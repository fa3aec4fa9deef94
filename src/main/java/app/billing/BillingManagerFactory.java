package app.billing;

import com.raltefen.kaizenlanguages.RaltefenApplication;
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import km.ProviderHolder;

import ll.s_2;

import app.lesson.text.EventPublisher;

/**
 * Builds a new BillingManagerImpl on every get() call from the ten providers. The argument order
 * must match the BillingManagerImpl constructor parameter for parameter.
 */
public final class BillingManagerFactory implements ProviderHolder {

    public final ProviderHolder<RaltefenApplication> applicationProvider;

    public final ProviderHolder<s_2> schedulerProvider;

    public final ProviderHolder<nl.b_2> networkProvider;

    public final ProviderHolder<app.products.ProductSaver> analyticsProvider;

    public final ProviderHolder<rk.LocalStorage> storageProvider;

    public final ProviderHolder<app.tracking.AuthenticationManager> authProvider;

    public final ProviderHolder<EventPublisher> eventBusProvider;

    public final ProviderHolder<xk.SettingsStore> settingsProvider;

    public final ProviderHolder<app.network.ProductRepository> cacheProvider;

    public final ProviderHolder<sk.ProductStore> productRepositoryProvider;

    public BillingManagerFactory(
            ProviderHolder<RaltefenApplication> applicationProvider,
            ProviderHolder<s_2> schedulerProvider,
            ProviderHolder<nl.b_2> networkProvider,
            ProviderHolder<app.products.ProductSaver> analyticsProvider,
            ProviderHolder<rk.LocalStorage> storageProvider,
            ProviderHolder<app.tracking.AuthenticationManager> authProvider,
            ProviderHolder<EventPublisher> eventBusProvider,
            ProviderHolder<xk.SettingsStore> settingsProvider,
            ProviderHolder<app.network.ProductRepository> cacheProvider,
            ProviderHolder<sk.ProductStore> productRepositoryProvider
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
        ProviderHolder<s_2> schedulerHolder = this.schedulerProvider;
        ProviderHolder<nl.b_2> networkHolder = this.networkProvider;
        ProviderHolder<app.products.ProductSaver> analyticsHolder = this.analyticsProvider;
        ProviderHolder<rk.LocalStorage> storageHolder = this.storageProvider;
        ProviderHolder<app.tracking.AuthenticationManager> authHolder = this.authProvider;
        ProviderHolder<EventPublisher> eventBusHolder = this.eventBusProvider;
        ProviderHolder<xk.SettingsStore> settingsHolder = this.settingsProvider;
        ProviderHolder<app.network.ProductRepository> cacheHolder = this.cacheProvider;
        ProviderHolder<sk.ProductStore> productRepositoryHolder = this.productRepositoryProvider;
        // Each provider is read at this point, so every dependency is resolved when the manager is
        // created, not when the factory is constructed.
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
