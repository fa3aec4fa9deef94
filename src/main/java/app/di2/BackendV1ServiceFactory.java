/*
 * Creates a WritingSessionApi tied to the backend_v1_base_url resource. It uses the ApiModule, a
 * provider of the y_2 instance and a Context provider. It has one fixed result type and typed
 * provider fields, with no caseIndex. Every get() call fetches both providers again.
 */
package app.di2;

import android.content.Context;

import androidx.appcompat.widget.r0_2;

import com.raltefen.kaizenlanguages.R;

import api.WritingSessionApi;

import app.network.ApiModule;

import do_.y_2;

import app.tasks.e0_2;

import el.h_2;

import km.a_2;

import java.util.Objects;

public final class BackendV1ServiceFactory implements a_2 {
    public final a_2<Context> contextProvider;
    public final ApiModule module;
    public final a_2<y_2> retrofitProvider;

    public BackendV1ServiceFactory(ApiModule apiModule, a_2<y_2> retrofitProvider, a_2<Context> contextProvider) {
        this.module = apiModule;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ApiModule apiModule = this.module;
        y_2 retrofit = this.retrofitProvider.get();
        Context context = this.contextProvider.get();
        // Service against the backend base URL with a trailing slash
        WritingSessionApi writingSessionApi = (WritingSessionApi) r0_2.d(retrofit, h_2.c(context, R.string.backend_v1_base_url, e0_2.c(apiModule, retrofit, "retrofit", context, "context"), '/'), WritingSessionApi.class);
        // A null from r0_2.d is turned into a NullPointerException with this message, so callers
        // never receive null.
        Objects.requireNonNull(writingSessionApi, "Cannot return null from a non-@Nullable @Provides method");
        return writingSessionApi;
    }
}
