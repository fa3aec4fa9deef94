/*
 * With caseIndex 0, module is a DatabaseModule and provider yields a LessonDb, whose LessonDao is
 * returned. Any other caseIndex treats module as an ApiModule and provider as the y_2 instance. It
 * returns b(UserSettingsApi.class) called directly on that instance, without a fresh builder or
 * base URL as the other API branches use. The caller's caseIndex must match the module type passed
 * in.
 */
package app.di2;

import app.database.DatabaseModule;
import app.lesson.LessonDao;
import app.network.ApiModule;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.LessonDb;

import api.UserSettingsApi;

import do_.y_2;

import km.a_2;

import java.util.Objects;

public final class LessonDaoFactory implements a_2 {
    public final int caseIndex;
    public final Object module;
    public final a_2 provider;

    public LessonDaoFactory(Object module, a_2 provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.module;
                LessonDb lessonDb = (LessonDb) this.provider.get();
                // Throws NullPointerException if the module is null; the module plays no further
                // part.
                Objects.requireNonNull(databaseModule);
                z1_2.g(lessonDb, "lessonDb");
                LessonDao lessonDao = lessonDb.getLessonDao();
                // A null DAO from getLessonDao() becomes a NullPointerException with this message.
                Objects.requireNonNull(lessonDao, "Cannot return null from a non-@Nullable @Provides method");
                return lessonDao;
            default:
                ApiModule apiModule = (ApiModule) this.module;
                y_2 retrofit = (y_2) this.provider.get();
                Objects.requireNonNull(apiModule);
                z1_2.g(retrofit, "retrofit");
                // Uses the y_2 instance as supplied, so the UserSettingsApi inherits whatever base
                // URL that instance already has.
                Object create = retrofit.b(UserSettingsApi.class);
                Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                return create;
        }
    }
}
