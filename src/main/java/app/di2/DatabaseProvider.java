/*
 * Gives either the root reference of the default FirebaseDatabase (kind 0) or a new
 * UserStatusSourceImpl. That UserStatusSourceImpl is built from the AuthStateProvider that module,
 * read as a km.a_2, yields.
 */
package app.di2;


import app.userstatus.UserStatusSourceImpl;

import auth.AuthStateProvider;


import java.util.Objects;

public final class DatabaseProvider implements km.a_2 {
    public final int kind;
    public final Object module;

    public DatabaseProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {

        switch (kind) {

            case 0:
                Objects.requireNonNull((ApplicationHolder) module);
                // The root of the app's Realtime Database.
                return com.google.firebase.database.FirebaseDatabase.getInstance().getReference();

            default:
                // Here module is itself a provider, and its get() is called each time, so each
                // UserStatusSourceImpl wraps whatever that provider returns at that moment.
                AuthStateProvider stateProvider = (AuthStateProvider) ((km.a_2) module).get();
                return new UserStatusSourceImpl(stateProvider);

        }
    }
}
