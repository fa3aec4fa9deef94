/*
 * Builds one of three objects, chosen by kind: 0 gives a ProductRepositoryImpl from a mapper, a
 * product data source and a PurchaseApi; 1 gives a FeedbackViewModel from a scheduler, a
 * disposable set and a FeedbackService; any other kind gives a UserProgressApi. The three-argument
 * constructor fixes kind at 2 and keeps the NetworkModule in extra, while the four-argument one
 * keeps a third provider there. get() therefore casts extra differently per branch, and primary
 * and secondary hold different types depending on kind.
 */
package app.network;

import android.content.Context;

import api.PurchaseApi;
import api.UserProgressApi;

import app.feedback.FeedbackService;

import app.productinfo.ProductDataSourceDb;

import com.raltefen.kaizenlanguages.R;

import do_.y_2;

import feedback2.FeedbackViewModel;

import java.util.Objects;

import app.exercises2.ProductMapper;

import module.NetworkModule;

public final class ServiceFactory implements km.a_2 {
    public final int kind;
    public final km.a_2 primary;
    public final km.a_2 secondary;
    public final Object extra;

    /**
     * Use only with kind 0 or 1: any other kind reaches the default branch, which casts extra to
     * NetworkModule and fails with a ClassCastException when extra holds a provider.
     */
    public ServiceFactory(km.a_2 primaryProvider, km.a_2 secondaryProvider, km.a_2 tertiaryProvider, int kind) {
        this.kind = kind;
        this.primary = primaryProvider;
        this.secondary = secondaryProvider;
        this.extra = tertiaryProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                ProductMapper productMapper = (ProductMapper) this.primary.get();
                ProductDataSourceDb productDataSource = (ProductDataSourceDb) this.secondary.get();
                PurchaseApi purchaseApi = (PurchaseApi) ((km.a_2) this.extra).get();
                return new ProductRepositoryImpl(productMapper, productDataSource, purchaseApi);
            }
            case 1: {
                io.reactivex.Scheduler scheduler = (io.reactivex.Scheduler) this.primary.get();
                io.reactivex.disposables.CompositeDisposable compositeDisposable = (io.reactivex.disposables.CompositeDisposable) this.secondary.get();
                FeedbackService feedbackService = (FeedbackService) ((km.a_2) this.extra).get();
                return new FeedbackViewModel(scheduler, compositeDisposable, feedbackService);
            }
            default: {
                NetworkModule module = (NetworkModule) this.extra;
                y_2 retrofit = (y_2) this.primary.get();
                Context context = (Context) this.secondary.get();
                Objects.requireNonNull(module);
                // The base URL comes from a string resource read through the injected Context on
                // every call, with a slash appended.
                String baseUrl = context.getString(R.string.backend_v2_base_url) + "/";
                // Derives a Retrofit instance pointing at the v2 backend
                y_2.b_2 builder = new y_2.b_2(retrofit);
                builder.a(baseUrl);
                UserProgressApi api = builder.b().b(UserProgressApi.class);
                // Throws NullPointerException with this message if the built service is null.
                Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                return api;
            }
        }
    }

    public ServiceFactory(NetworkModule module, km.a_2 retrofitProvider, km.a_2 contextProvider) {
        this.kind = 2;
        this.extra = module;
        this.primary = retrofitProvider;
        this.secondary = contextProvider;
    }
}
