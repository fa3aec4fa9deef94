/*
 * The DatabaseModule constructor selects case 0, which opens a LessonDb for the Application under
 * a fixed name. The two-provider constructor selects case 1, which builds an
 * ExerciseProgressRepository from a Scheduler (held in applicationProvider) and an
 * ExercisesRepository provider (held in module). Overload resolution on the static type of the
 * first argument decides the branch. Each get() call builds again.
 */
package app.di2;

import android.app.Application;

import app.database.DatabaseModule;
import app.exercises.progress.ExerciseProgressRepository;
import app.exercise.ExercisesRepository;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.LessonDb;

import app.tasks.b0_2;
import app.tasks.f0_2;

import km.a_2;

import io.reactivex.Scheduler;

import java.util.Objects;

public final class LessonDbFactory implements a_2 {
    public final int caseIndex;
    public final a_2 applicationProvider;
    public final Object module;

    public LessonDbFactory(a_2 applicationProvider, a_2 module) {
        // In this branch applicationProvider supplies the Scheduler and module supplies the
        // ExercisesRepository provider, despite the field names.
        this.caseIndex = 1;
        this.applicationProvider = applicationProvider;
        this.module = module;
    }

    public LessonDbFactory(DatabaseModule module, a_2 applicationProvider) {
        this.caseIndex = 0;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.module;
                Application application = (Application) this.applicationProvider.get();
                // Throws NullPointerException if the module is missing, before the builder is
                // made.
                Objects.requireNonNull(databaseModule);
                z1_2.g(application, "application");
                // The name string is what separates this database from the others opened the same
                // way in these factories.
                f0_2.a_2 databaseBuilder = b0_2.a(application, LessonDb.class, "raltefen_lesson_database");
                databaseBuilder.c();
                LessonDb build = (LessonDb) databaseBuilder.b();
                return build;
            default:
                Scheduler scheduler = (Scheduler) this.applicationProvider.get();
                // module is treated as an a_2 only here. The scheduler is passed first, then the
                // repository.
                ExercisesRepository exercisesRepository = (ExercisesRepository) ((a_2) this.module).get();
                return new ExerciseProgressRepository(scheduler, exercisesRepository);
        }
    }
}
