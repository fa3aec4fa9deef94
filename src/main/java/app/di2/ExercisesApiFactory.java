/*
 * Returns either an ExerciseApi built against exercises_base_url (case 0, ApiModule constructor)
 * or a RemoteUserStatusSourceImpl (case 1, three-provider constructor). In case 1,
 * retrofitProvider supplies a UserSettingsApi, contextProvider supplies AppPreferences, and module
 * is a Context provider, so the field names do not match their contents. Each call fetches the
 * inputs again and builds a new result.
 */
package app.di2;

import android.content.Context;

import api.ExerciseApi;
import api.UserSettingsApi;

import app.lesson.text.AppPreferences;
import app.network.ApiModule;
import app.userstatus.remote.RemoteUserStatusSourceImpl;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;

import do_.y_2;

import km.a_2;

import java.util.Objects;

public final class ExercisesApiFactory implements a_2 {
    public final int caseIndex;
    public final a_2 contextProvider;
    public final Object module;
    public final a_2 retrofitProvider;

    public ExercisesApiFactory(ApiModule apiModule, a_2 retrofitProvider, a_2 contextProvider) {
        this.caseIndex = 0;
        this.module = apiModule;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
    }

    public ExercisesApiFactory(a_2 retrofitProvider, a_2 contextProvider, a_2 module) {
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
                // Throws NullPointerException if the module is null; the module is not otherwise
                // read in this branch.
                Objects.requireNonNull(apiModule);
                z1_2.g(retrofit, "retrofit");
                z1_2.g(context, "context");
                // The '/' is appended unconditionally to the exercises_base_url resource before it
                // reaches the builder through a(...).
                String str = context.getString(R.string.exercises_base_url) + '/';
                y_2.b_2 newBuilder = new y_2.b_2(retrofit);
                newBuilder.a(str);
                Object create = newBuilder.b().b(ExerciseApi.class);
                // A null from b(ExerciseApi.class) is rejected with a NullPointerException
                // carrying this message.
                Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                return create;
            default:
                UserSettingsApi userSettingsApi = (UserSettingsApi) this.retrofitProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.contextProvider.get();
                // Here module must be an a_2 yielding a Context. The constructor arguments go in
                // the order settings API, preferences, context.
                Context context2 = (Context) ((a_2) this.module).get();
                return new RemoteUserStatusSourceImpl(userSettingsApi, appPreferences, context2);
        }
    }
}
