/*
 * Resolves objects for injection through get(). The kind fixed at construction decides both what
 * is returned and how module is read: as an ApplicationHolder, an h6.d_2 or a km.a_2. A module of
 * the wrong type for its kind throws ClassCastException on the first get().
 */
package app.di2;

import com.raltefen.kaizenlanguages.RaltefenApplication;

import app.provider.RepositoryUserListWriter;

import tutor.TutorDataSource;

import java.util.Objects;

public final class ApplicationProvider implements km.a_2 {
    public final int kind;
    public final Object module;

    public ApplicationProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        // kind 0 returns the held application, 1 a new io.reactivex.disposables.CompositeDisposable, anything else a new
        // RepositoryUserListWriter.
        switch (kind) {

            case 0:
                RaltefenApplication application = ((ApplicationHolder) module).application;
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;

            case 1:
                Objects.requireNonNull((h6.d_2) module);
                // Case 1 and the default build a new object on every get(), so callers never share
                // one instance through this provider.
                return new io.reactivex.disposables.CompositeDisposable();

            default:
                TutorDataSource tutorDataSource = (TutorDataSource) ((km.a_2) module).get();
                return new RepositoryUserListWriter(tutorDataSource);

        }
    }
}
