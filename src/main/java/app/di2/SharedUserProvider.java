/*
 * For kind 0, returns the RaltefenApplication the dependency yields. For any other kind, asks the
 * SharedUserDb from the dependency for its shared UserDao. module is only cast and null-checked,
 * as an ApplicationHolder or a b2.e_2.
 */
package app.di2;

import ads.z1_2;

import com.raltefen.kaizenlanguages.RaltefenApplication;
import com.raltefen.kaizenlanguages.data.db.user.SharedUserDb;

import app.user.UserDao;

import java.util.Objects;

public final class SharedUserProvider implements km.a_2 {
    public final int kind;
    public final Object module;
    public final km.a_2 dependency;

    public SharedUserProvider(Object module, km.a_2 dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        switch (kind) {

            case 0:
                // The cast needs dependency to yield a RaltefenApplication, not just any
                // Application.
                RaltefenApplication application = (RaltefenApplication) dependency.get();
                Objects.requireNonNull((ApplicationHolder) module);
                z1_2.g(application, "application");
                return application;

            default:
                SharedUserDb sharedUserDb = (SharedUserDb) dependency.get();
                Objects.requireNonNull((b2.e_2) module);
                z1_2.g(sharedUserDb, "sharedUserDb");
                UserDao sharedUserDao = sharedUserDb.getSharedUserDao();
                // getSharedUserDao returning null raises NullPointerException with this message.
                Objects.requireNonNull(sharedUserDao, "Cannot return null from a non-@Nullable @Provides method");
                return sharedUserDao;

        }
    }
}
