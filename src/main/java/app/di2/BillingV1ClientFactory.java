/*
 * Returns either an EventsApi built against billing_v1_base_url (case 0, ApiModule constructor) or
 * a TrackingRepository (case 1, three-provider constructor). In case 1, retrofitProvider supplies
 * a Scheduler, contextProvider a CompositeDisposable, and module a provider of an EventsApi.
 * Because a case-0 instance is an a_2 whose get() yields an EventsApi, it fits as the module of a
 * case-1 instance. Nothing is cached between calls.
 */
package app.di2;

import android.content.Context;

import api.EventsApi;

import app.network.ApiModule;
import app.tracking.TrackingRepository;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;

import do_.y_2;

import km.a_2;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public final class BillingV1ClientFactory implements a_2 {
    public final int caseIndex;
    public final a_2 contextProvider;
    public final Object module;
    public final a_2 retrofitProvider;

    public BillingV1ClientFactory(ApiModule apiModule, a_2 retrofitProvider, a_2 contextProvider) {
        this.caseIndex = 0;
        this.module = apiModule;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
    }

    public BillingV1ClientFactory(a_2 retrofitProvider, a_2 contextProvider, a_2 module) {
        this.caseIndex = 1;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                ApiModule apiModule = (ApiModule) this.module;
                y_2 retrofit = (y_2) this.retrofitProvider.get();
                Context context = (Context) this.contextProvider.get();
                // Throws NullPointerException if no module was given; the module is not used
                // further here.
                Objects.requireNonNull(apiModule);
                z1_2.g(retrofit, "retrofit");
                z1_2.g(context, "context");
                // The same billing_v1_base_url resource also backs PurchaseApi and OnboardingApi
                // in the other factories. The '/' is always appended.
                String str = context.getString(R.string.billing_v1_base_url) + '/';
                y_2.b_2 newBuilder = new y_2.b_2(retrofit);
                newBuilder.a(str);
                Object create = newBuilder.b().b(EventsApi.class);
                // Converts a null result from b(EventsApi.class) into a NullPointerException with
                // this message.
                Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                return create;
            default:
                Scheduler scheduler = (Scheduler) this.retrofitProvider.get();
                CompositeDisposable compositeDisposable = (CompositeDisposable) this.contextProvider.get();
                // The cast to a_2 holds only for the three-provider constructor. The EventsApi it
                // yields is passed third to TrackingRepository, after the scheduler and
                // disposable.
                EventsApi eventsApi = (EventsApi) ((a_2) this.module).get();
                return new TrackingRepository(scheduler, compositeDisposable, eventsApi);
        }
    }
}
