/*
 * Provides a MixpanelAPI for a Context or the SkillExerciseDao of a SkillExerciseDb, depending on
 * kind. In both branches dependency supplies the input: a Context for kind 0 and a SkillExerciseDb
 * otherwise. module is cast only to be checked for null, as an ApplicationHolder or a b2.e_2.
 */
package app.di2;

import android.content.Context;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.data.db.writing.SkillExerciseDb;

import app.writing.skill.SkillExerciseDao;

import java.util.Objects;

public final class MixpanelProvider implements km.a_2 {
    public final int kind;
    public final Object module;
    public final km.a_2 dependency;

    public MixpanelProvider(Object module, km.a_2 dependency, int kind) {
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
                // The project token is read from the string resource mixpanelAppToken through the
                // given Context, so that resource must be defined.
                com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(
                        context, context.getString(R.string.mixpanelAppToken));
                z1_2.f(mixpanel, "getInstance(context, con\u2026string.mixpanelAppToken))");
                return mixpanel;

            default:
                SkillExerciseDb skillExerciseDb = (SkillExerciseDb) dependency.get();
                Objects.requireNonNull((b2.e_2) module);
                z1_2.g(skillExerciseDb, "db");
                // The DAO comes from getGarreNixDao; a null result throws NullPointerException
                // with the given message rather than being returned.
                SkillExerciseDao garreNixDao = skillExerciseDb.getGarreNixDao();
                Objects.requireNonNull(garreNixDao, "Cannot return null from a non-@Nullable @Provides method");
                return garreNixDao;

        }
    }
}
