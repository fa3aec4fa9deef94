/*
 * Resolves FirebaseAuth or a ProductMapper through get(), picked by kind, and module is cast to
 * the type each branch expects.
 */
package app.di2;

import ads.c80;
import ads.z1_2;

import app.exercises2.ProductMapper;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class AuthProvider implements km.a_2 {

    public final int kind;
    public final Object module;

    public AuthProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    /**
     * Static, so it can be called without a provider instance; module is only checked for null,
     * and the result is the default FirebaseAuth.getInstance() object.
     */
    public static FirebaseAuth provideFirebaseAuth(ApplicationHolder module) {
        Objects.requireNonNull(module);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        z1_2.f(instance, "getInstance()");
        return instance;
    }

    @Override
    public Object get() {

        switch (kind) {

            case 0:
                return provideFirebaseAuth((ApplicationHolder) module);

            case 1:
                Objects.requireNonNull((c80) module);
                // A new ProductMapper is made on each call.
                return new ProductMapper();

            default:
                Objects.requireNonNull((wm.w_2) module);
                return null;

        }
    }
}
