/*
 * Case 0 assembles an OkHttpClient with 20-second connect and read timeouts, an AuthInterceptor
 * over the FirebaseAuth from authProvider, and optionally one more interceptor from
 * interceptorProvider. Case 1, chosen by the three-provider constructor, builds a
 * UserProgressViewModel instead. There, authProvider yields a CompositeDisposable,
 * interceptorProvider a UserProgressRepository, and module a Scheduler provider. Each call builds
 * a new client or view model.
 */
package app.di2;

import api2.AuthInterceptor;

import app.network.ApiModule;
import app.progress.update.UserProgressViewModel;
import app.progress3.UserProgressRepository;

import ads.z1_2;

import com.google.firebase.auth.FirebaseAuth;

import km.a_2;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HttpClientFactory implements a_2 {
    public final int caseIndex;
    public final a_2 authProvider;
    public final Object module;
    public final a_2 interceptorProvider;

    public HttpClientFactory(ApiModule apiModule, a_2 authProvider, a_2 interceptorProvider) {
        this.caseIndex = 0;
        this.module = apiModule;
        this.authProvider = authProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public HttpClientFactory(a_2 authProvider, a_2 interceptorProvider, a_2 module) {
        this.caseIndex = 1;
        this.authProvider = authProvider;
        this.interceptorProvider = interceptorProvider;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                ApiModule apiModule = (ApiModule) this.module;
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.authProvider.get();
                okhttp3.Interceptor interceptor = (okhttp3.Interceptor) this.interceptorProvider.get();
                // Both timeouts below use this unit with the value 20, so connect and read each
                // wait up to 20 seconds. The write timeout is not set here.
                TimeUnit unit = TimeUnit.SECONDS;
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                        .connectTimeout(20L, unit)
                        .readTimeout(20L, unit);
                AuthInterceptor authInterceptor = new AuthInterceptor(firebaseAuth);
                // OkHttp runs application interceptors in the order they are added. So
                // AuthInterceptor handles each request first, and the extra interceptor receives
                // the request as AuthInterceptor passes it on.
                builder.addInterceptor(authInterceptor);
                // A null from interceptorProvider leaves AuthInterceptor as the only added
                // interceptor.
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
                return builder.build();
            default:
                CompositeDisposable compositeDisposable = (CompositeDisposable) this.authProvider.get();
                UserProgressRepository userProgressRepository = (UserProgressRepository) this.interceptorProvider.get();
                // module is read as a provider only in this branch; with the first constructor it
                // holds the ApiModule.
                Scheduler scheduler = (Scheduler) ((a_2) this.module).get();
                return new UserProgressViewModel(compositeDisposable, userProgressRepository, scheduler);
        }
    }
}
