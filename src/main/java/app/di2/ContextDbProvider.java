/*
 * Builds either the AppPreferences instance for a Context or a SkillExerciseDb for an Application.
 * Kind chooses the branch, and dependency supplies the Context or Application. Kind 0 needs module
 * to be an ApplicationHolder, and every other kind needs a b2.e_2.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.writing.SkillExerciseDb;

import app.lesson.text.AppPreferences;

import java.util.Objects;

public final class ContextDbProvider implements km.a_2 {
    public final int kind;
    public final Object module;
    public final km.a_2 dependency;

    public ContextDbProvider(Object module, km.a_2 dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public Object get() {

        switch (kind) {
            case 0:
                Context context = (Context) dependency.get();
                Objects.requireNonNull((ApplicationHolder) module);
                z1_2.g(context, "context");
                return AppPreferences.Companion.getInstance(context);

            default:
                Application application = (Application) dependency.get();
                Objects.requireNonNull((b2.e_2) module);
                z1_2.g(application, "application");
                e4.f0_2.a_2 builder = e4.b0_2.a(
                        application, SkillExerciseDb.class, "raltefen_skill_exercise_database");
                builder.c();
                return (SkillExerciseDb) builder.b();
        }
    }


}
