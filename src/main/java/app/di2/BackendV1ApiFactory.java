/*
 * Returns from get() either a FeedbackApi built against backend_v1_base_url (case 0, from the
 * ApiModule constructor) or a new SessionResultsViewModel (case 1, from the three-provider
 * constructor). The field names describe only case 0. In case 1, retrofitProvider yields a
 * KanaWritingRepository, contextProvider yields a Scheduler, and module is a provider of a
 * CompositeDisposable. Every call fetches from the providers again and builds a new result.
 */
package app.di2;

import android.content.Context;

import api.FeedbackApi;

import app.exercise.content.SessionResultsViewModel;
import app.network.ApiModule;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;

import do_.y_2;

import km.a_2;

import kana.writing2.KanaWritingRepository;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public final class BackendV1ApiFactory implements a_2 {
    public final int caseIndex;
    public final a_2 contextProvider;
    public final Object module;
    public final a_2 retrofitProvider;

    public BackendV1ApiFactory(ApiModule apiModule, a_2 retrofitProvider, a_2 contextProvider) {
        this.caseIndex = 0;
        this.module = apiModule;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
    }

    public BackendV1ApiFactory(a_2 retrofitProvider, a_2 contextProvider, a_2 module) {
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
                // Throws NullPointerException first if the module is missing, before the y_2 and
                // context values are used.
                Objects.requireNonNull(apiModule);
                z1_2.g(retrofit, "retrofit");
                z1_2.g(context, "context");
                // Appends '/' to the backend_v1_base_url resource whatever it ends with, then
                // hands the string to the builder through a(...).
                String str = context.getString(R.string.backend_v1_base_url) + '/';
                y_2.b_2 newBuilder = new y_2.b_2(retrofit);
                newBuilder.a(str);
                Object create = newBuilder.b().b(FeedbackApi.class);
                // If b(FeedbackApi.class) yields null, this throws NullPointerException with the
                // message instead of passing null on.
                Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                return create;
            default:
                KanaWritingRepository kanaWritingRepository = (KanaWritingRepository) this.retrofitProvider.get();
                Scheduler scheduler = (Scheduler) this.contextProvider.get();
                // Only this branch treats module as an a_2. With the first constructor, module
                // holds the ApiModule itself, and this cast would fail.
                CompositeDisposable compositeDisposable = (CompositeDisposable) ((a_2) this.module).get();
                return new SessionResultsViewModel(kanaWritingRepository, scheduler, compositeDisposable);
        }
    }
}
