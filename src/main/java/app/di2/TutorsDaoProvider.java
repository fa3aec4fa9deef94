/*
 * Hands out one of two DAOs through get(), both taken from the same dependency. Kind 0 returns the
 * ExerciseProgressDao of an ExercisesProgressDb, and other kinds return the TutorDao of a
 * TutorsDb. The dependency must yield the database type the kind expects; otherwise the cast
 * throws ClassCastException.
 */
package app.di2;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.TutorsDb;
import com.raltefen.kaizenlanguages.data.db.exercises.ExercisesProgressDb;

import app.exercises.ExerciseProgressDao;
import app.tutor.TutorDao;

import java.util.Objects;

public final class TutorsDaoProvider implements km.a_2 {

    public final int kind;
    public final b2.e_2 module;
    public final km.a_2 dependency;

    public TutorsDaoProvider(b2.e_2 module,
                             km.a_2 dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public Object get() {

        switch(kind) {

            case 0:
                // This branch never touches module, so a null module is rejected only on other
                // kinds.
                ExerciseProgressDao progressDao = ((ExercisesProgressDb) dependency.get()).getExercisesProgressDao();
                Objects.requireNonNull(progressDao, "Cannot return null from a non-@Nullable @Provides method");
                return progressDao;

            default:
                    TutorsDb tutorsDao = (TutorsDb) dependency.get();
                    Objects.requireNonNull(module);
                    z1_2.g(tutorsDao, "tutorsDb");
                    TutorDao tutorDao = tutorsDao.getTutorDao();
                    // Either DAO getter returning null ends in a NullPointerException, never a
                    // null result.
                    Objects.requireNonNull(tutorDao, "Cannot return null from a non-@Nullable @Provides method");
                    return tutorDao;
                }

    }

}
