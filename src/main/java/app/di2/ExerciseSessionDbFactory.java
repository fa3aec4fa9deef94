/*
 * Opens an ExerciseSessionDb for the Application supplied by applicationProvider, under a fixed
 * database name. Each get() call repeats b0_2.a, c() and b() and returns what b() produces, with
 * nothing kept in this class.
 */
package app.di2;

import android.app.Application;

import app.database.DatabaseModule;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.exercises.ExerciseSessionDb;

import app.tasks.b0_2;
import app.tasks.f0_2;

import km.a_2;

import java.util.Objects;

public final class ExerciseSessionDbFactory implements a_2 {
    public final a_2<Application> applicationProvider;
    public final DatabaseModule module;

    public ExerciseSessionDbFactory(DatabaseModule module, a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        DatabaseModule databaseModule = this.module;
        Application application = this.applicationProvider.get();
        // Throws NullPointerException if the module is missing, although the module takes no
        // further part in building the database.
        Objects.requireNonNull(databaseModule);
        z1_2.g(application, "application");
        // The database class and the name string are the only values that differ between the
        // database branches in these factories. Each branch otherwise runs the same a, c, b
        // sequence.
        f0_2.a_2 databaseBuilder = b0_2.a(application, ExerciseSessionDb.class, "raltefen_exercises_session_database");
        databaseBuilder.c();
        // b() returns the built object, which is cast to ExerciseSessionDb.
        ExerciseSessionDb build = (ExerciseSessionDb) databaseBuilder.b();
        return build;
    }
}
