/*
 * Supplies one of two objects through get(), chosen by the kind fixed at construction. Kind 0
 * turns the Application from the dependency into an AppDatabase built with a fixed name. Every
 * other kind asks a UserProgressDb from the dependency for its ProgressDao. The dependency must
 * yield an Application for kind 0 and a UserProgressDb otherwise, or the cast throws
 * ClassCastException.
 */
package app.di2;

import android.app.Application;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.AppDatabase;
import com.raltefen.kaizenlanguages.data.db.UserProgressDb;

import progress.ProgressDao;

import java.util.Objects;

public final class AppDatabaseProvider implements km.a_2 {

    public final int kind;
    public final b2.e_2 module;
    public final km.a_2 dependency;

    public AppDatabaseProvider(b2.e_2 module,
                                         km.a_2 dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public Object get() {

        switch (kind) {

            case 0:
                 Application application = (Application) dependency.get();

                Objects.requireNonNull(module);
                z1_2.g(application, "application");
                // The name "raltefen_app_database" selects the file on disk; renaming it loses
                // access to existing data.
                e4.f0_2.a_2 builder = e4.b0_2.a(
                        application, AppDatabase.class, "raltefen_app_database");
                builder.c();
                return (AppDatabase) builder.b();

            // Any kind other than 0, such as 1 or 5, lands here.
            default:
                ProgressDao progressDao = ((UserProgressDb) dependency.get()).getUserProgressDao();
                // A null DAO throws NullPointerException with this message instead of being handed
                // on.
                Objects.requireNonNull(progressDao, "Cannot return null from a non-@Nullable @Provides method");
                return progressDao;

        }
    }

}
