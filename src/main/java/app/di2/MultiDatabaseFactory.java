/*
 * Opens one of two databases for the Application from provider, or builds a remote settings
 * object. caseIndex 0 gives an ExercisesProgressDb and 1 a UserProgressDb, each through the same
 * builder sequence under its own name. The two-provider constructor, declared after get(), selects
 * 2, which builds the settings object from a b_2 instance and a Context provider. Each get() call
 * builds again.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import td.b_2;
import app.database.DatabaseModule;
import pk.RaltefenRemoteSettings;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.UserProgressDb;
import com.raltefen.kaizenlanguages.data.db.exercises.ExercisesProgressDb;

import app.tasks.b0_2;
import app.tasks.f0_2;

import km.a_2;

import java.util.Objects;

public final class MultiDatabaseFactory implements a_2 {
    // Selects which binding get() provides
    public final int caseIndex;
    public final Object module;
    public final a_2 provider;

    /**
     * Callers should pass 0 or 1, since module holds a DatabaseModule here, and any other value
     * reaches the default branch, which casts module to a_2.
     */
    public MultiDatabaseFactory(DatabaseModule module, a_2 provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.module;
                Application application = (Application) this.provider.get();
                // Throws NullPointerException if the module is null; both database branches do
                // this before building.
                Objects.requireNonNull(databaseModule);
                z1_2.g(application, "application");
                // The database class and the name string are the only values that set this branch
                // apart from case 1.
                f0_2.a_2 databaseBuilder = b0_2.a(application, ExercisesProgressDb.class, "raltefen_exercises_progress_database");
                databaseBuilder.c();
                ExercisesProgressDb build = (ExercisesProgressDb) databaseBuilder.b();
                return build;
            case 1:
                DatabaseModule databaseModule2 = (DatabaseModule) this.module;
                Application application2 = (Application) this.provider.get();
                Objects.requireNonNull(databaseModule2);
                z1_2.g(application2, "application");
                // Uses the same builder calls as case 0 with a different class and name, so the
                // two databases stay separate.
                f0_2.a_2 databaseBuilder2 = b0_2.a(application2, UserProgressDb.class, "USER_PROGRESS_DB");
                databaseBuilder2.c();
                UserProgressDb build2 = (UserProgressDb) databaseBuilder2.b();
                return build2;
            default:
                b_2 remoteConfig = (b_2) this.provider.get();
                // module is a provider only for the two-provider constructor, where it yields the
                // Context passed second to the settings object.
                Context context = (Context) ((a_2) this.module).get();
                return new RaltefenRemoteSettings(remoteConfig, context);
        }
    }

    /**
     * Fixes caseIndex at 2, so get() takes the default branch. provider here yields the b_2
     * instance rather than an Application.
     */
    public MultiDatabaseFactory(a_2 provider, a_2 module) {
        this.caseIndex = 2;
        this.provider = provider;
        this.module = module;
    }
}
