package app.di2;

import api2.AuthInterceptor;

import app.network.ApiModule;
import app.progress.update.UserProgressViewModel;
import app.progress3.UserProgressRepository;

import ads.z1_2;

import com.google.firebase.auth.FirebaseAuth;

import km.a_2;

import ll.s_2;

import nl.b_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * caseIndex 0 builds the HTTP client with auth and 20-second timeouts; 1 builds
 * UserProgressViewModel from the same three fields.
 */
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
                // This interceptor may be null; it is added only when present.
                on.t_2 interceptor = (on.t_2) this.interceptorProvider.get();
                Objects.requireNonNull(apiModule);
                z1_2.g(firebaseAuth, "auth");
                // Start from the settings of a default client
                on.w_2 build = new on.w_2(new on.w_2.a_2());
                // Every setting is copied field by field into a fresh builder, so new builder
                // fields must be copied here too.
                on.w_2.a_2 builder = new on.w_2.a_2();
                builder.a = build.D;
                builder.b = build.E;
                // Interceptor lists are appended into the builder's own lists rather than
                // replacing them.
                mm.o_2.R(builder.c, build.F);
                mm.o_2.R(builder.d, build.G);
                builder.e = build.H;
                builder.f = build.I;
                builder.g = build.J;
                builder.h = build.K;
                builder.i = build.L;
                builder.j = build.M;
                builder.k_3 = build.N;
                builder.l = build.O;
                builder.m = build.P;
                builder.n = build.Q;
                builder.o = com.raltefen.kaizenlanguages.R;
                builder.p = build.S;
                builder.q = build.T;
                builder.r = build.U;
                builder.s = build.V;
                builder.t = build.W;
                builder.u = build.X;
                builder.v = build.Y;
                builder.w = build.Z;
                builder.x = build.a0;
                builder.y = build.b0;
                builder.z = build.c0;
                builder.A = build.d0;
                builder.B = build.e0;
                builder.C = build.f0;
                // The timeout unit is seconds, so 20 means 20 seconds.
                TimeUnit unit = TimeUnit.SECONDS;
                z1_2.g(unit, "unit");
                // 20 second timeouts
                builder.x = pn.c_2.b("timeout", 20L, unit);
                builder.y = pn.c_2.b("timeout", 20L, unit);
                AuthInterceptor authInterceptor = new AuthInterceptor(firebaseAuth);
                // The auth interceptor is added first, so it runs before the optional interceptor.
                builder.c.add(authInterceptor);
                if (interceptor != null) {
                    builder.c.add(interceptor);
                }
                return new on.w_2(builder);
            default:
                // In this branch authProvider supplies the CompositeDisposable and
                // interceptorProvider the repository.
                b_2 compositeDisposable = (b_2) this.authProvider.get();
                UserProgressRepository userProgressRepository = (UserProgressRepository) this.interceptorProvider.get();
                s_2 scheduler = (s_2) ((a_2) this.module).get();
                return new UserProgressViewModel(compositeDisposable, userProgressRepository, scheduler);
        }
    }
}
