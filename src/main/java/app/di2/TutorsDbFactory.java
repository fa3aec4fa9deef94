/*
 * The DatabaseModule constructor selects case 0, which opens a TutorsDb for the Application under
 * a fixed name. The two-provider constructor selects case 1, which builds a WordsViewModel. There,
 * applicationProvider yields an ExercisesRepository and module yields a Scheduler provider, so the
 * field names describe only case 0. Each get() call repeats the provider lookups and construction.
 */
package app.di2;

import android.app.Application;

import app.database.DatabaseModule;
import app.exercise.ExercisesRepository;
import app.exercises3.WordsViewModel;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.TutorsDb;

import app.tasks.b0_2;
import app.tasks.f0_2;

import km.a_2;

import io.reactivex.Scheduler;

import java.util.Objects;

public final class TutorsDbFactory implements a_2 {
    public final int caseIndex;
    public final a_2 applicationProvider;
    public final Object module;

    public TutorsDbFactory(DatabaseModule module, a_2 applicationProvider) {
        this.caseIndex = 0;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public TutorsDbFactory(a_2 applicationProvider, a_2 module) {
        // In this branch the fields carry the repository provider and the scheduler provider, not
        // an application and a module.
        this.caseIndex = 1;
        this.applicationProvider = applicationProvider;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.module;
                Application application = (Application) this.applicationProvider.get();
                // Throws NullPointerException if the module is null, before the database builder
                // is created.
                Objects.requireNonNull(databaseModule);
                z1_2.g(application, "application");
                // As in the other database factories, only the class and the name string vary; c()
                // is called on the builder before b() builds it.
                f0_2.a_2 databaseBuilder = b0_2.a(application, TutorsDb.class, "raltefen_tutors_database");
                databaseBuilder.c();
                TutorsDb build = (TutorsDb) databaseBuilder.b();
                return build;
            default:
                ExercisesRepository exercisesRepository = (ExercisesRepository) this.applicationProvider.get();
                // module is cast to a_2 only in this branch. With the first constructor it holds
                // the DatabaseModule, which is not a provider.
                Scheduler scheduler = (Scheduler) ((a_2) this.module).get();
                return new WordsViewModel(exercisesRepository, scheduler);
        }
    }
}
