/*
 * Returns one of three objects from get(), chosen by caseIndex, which is fixed when the object is
 * constructed. Case 0 creates a LessonApi against the backend_v2_base_url string resource. Case 1
 * creates a PurchaseApi against billing_v1_base_url. The three-provider constructor selects a
 * branch that constructs a TutorService. The three fields hold different things in that branch, so
 * their names fit only cases 0 and 1. Nothing is cached, so every call repeats the provider
 * lookups and the construction.
 */
package app.di2;

import android.content.Context;

import app.lesson.text.AppPreferences;
import app.network.ApiModule;

import api.LessonApi;
import api.PurchaseApi;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;

import do_.y_2;

import km.a_2;

import tutor.TutorRepository;
import tutor.service.TutorService;

import java.util.Objects;

public final class ApiServiceFactory implements a_2 {
    public final int caseIndex;
    public final a_2 contextProvider;
    /**
     * Declared as Object because it holds the ApiModule itself in cases 0 and 1, but an a_2 that
     * yields AppPreferences in the branch set up by the second constructor.
     */
    public final Object module;
    public final a_2 retrofitProvider;

    /**
     * caseIndex is stored as given, and only 0 and 1 fit the way this constructor fills module.
     * Any other value reaches the default branch, which casts module to a_2.
     */
    public ApiServiceFactory(ApiModule apiModule, a_2 retrofitProvider, a_2 contextProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = apiModule;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * caseIndex 2 is handled by the default branch. Here retrofitProvider carries the
     * TutorRepository provider and module carries the preferences provider, despite the field
     * names.
     */
    public ApiServiceFactory(a_2 contextProvider, a_2 tutorRepositoryProvider, a_2 preferencesProvider) {
        this.caseIndex = 2;
        this.contextProvider = contextProvider;
        this.retrofitProvider = tutorRepositoryProvider;
        this.module = preferencesProvider;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                ApiModule apiModule = (ApiModule) this.module;
                y_2 retrofit = (y_2) this.retrofitProvider.get();
                Context context = (Context) this.contextProvider.get();
                // Throws NullPointerException at once if the factory was built without a module.
                // The module is not otherwise read in this branch.
                Objects.requireNonNull(apiModule);
                z1_2.g(retrofit, "retrofit");
                z1_2.g(context, "context");
                // The '/' is appended to the resource value unconditionally, and the result is
                // passed to the fresh builder through a(...).
                String str = context.getString(R.string.backend_v2_base_url) + '/';
                y_2.b_2 newBuilder = new y_2.b_2(retrofit);
                newBuilder.a(str);
                Object create = newBuilder.b().b(LessonApi.class);
                // A null from b(LessonApi.class) becomes a NullPointerException carrying this
                // message, so get() never returns null in this branch.
                Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                return create;
            case 1:
                ApiModule apiModule2 = (ApiModule) this.module;
                y_2 retrofit2 = (y_2) this.retrofitProvider.get();
                Context context2 = (Context) this.contextProvider.get();
                Objects.requireNonNull(apiModule2);
                z1_2.g(retrofit2, "retrofit");
                z1_2.g(context2, "context");
                String str2 = context2.getString(R.string.billing_v1_base_url) + '/';
                y_2.b_2 newBuilder2 = new y_2.b_2(retrofit2);
                newBuilder2.a(str2);
                Object create2 = newBuilder2.b().b(PurchaseApi.class);
                Objects.requireNonNull(create2, "Cannot return null from a non-@Nullable @Provides method");
                return create2;
            default:
                Context context3 = (Context) this.contextProvider.get();
                TutorRepository tutorRepository = (TutorRepository) this.retrofitProvider.get();
                // module is unwrapped as a provider here. The arguments reach TutorService in the
                // order context, repository, preferences.
                AppPreferences appPreferences = (AppPreferences) ((a_2) this.module).get();
                return new TutorService(context3, tutorRepository, appPreferences);
        }
    }
}
