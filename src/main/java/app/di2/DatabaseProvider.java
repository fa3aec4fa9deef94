package app.di2;

import android.text.TextUtils;

import app.userstatus.UserStatusSourceImpl;

import auth.AuthStateProvider;

import com.google.firebase.database.DatabaseException;

import java.util.Objects;

public final class DatabaseProvider implements km.a_2 {
    public final int kind;
    public final Object module;

    public DatabaseProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {

        switch (kind) {

            case 0:
                Objects.requireNonNull((ApplicationHolder) module);
                qb.d_2 instance = qb.d_2.d();
                instance.b();
                String str = instance.c.c;
                if (str == null) {
                    instance.b();
                    if (instance.c.g == null) {
                        throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                    }
                    instance.b();
                    str = "https://" + instance.c.g + "-default-rtdb.firebaseio.com";
                }
                pc.e_2 repo = null;
                // Lookup runs under the pc.e_2 class lock so concurrent callers share one repo per
                // parsed URL.
                synchronized (pc.e_2.class) {
                    if (TextUtils.isEmpty(str)) {
                        throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                    }
                    instance.b();
                    pc.f_2 component = (pc.f_2) instance.d.a(pc.f_2.class);
                    s8.q_2.i(component, "Firebase Database component is not present.");
                    xc.e_2 parsedUrl = xc.i.c(str);
                    // The URL must point at the database root; any path part is rejected.
                    if (parsedUrl.b.isEmpty()) {
                        repo = component.a(parsedUrl.a);
                    } else {
                        throw new DatabaseException("Specified Database URL '" + str + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.b.toString());
                    }
                }
                // The inner object is created lazily once per repo, guarded by the repo's own
                // lock.
                synchronized (repo) {
                    if (repo.c == null) {
                        Objects.requireNonNull(repo.a);
                        repo.c = uc.s_2.a(repo.b, repo.a, repo);
                    }
                }
                return new pc.c_2(repo.c, uc.j_2.G);

            default:
                // Any kind other than 0 builds a new UserStatusSourceImpl per call.
                AuthStateProvider stateProvider = (AuthStateProvider) ((km.a_2) module).get();
                return new UserStatusSourceImpl(stateProvider);

        }
    }
}
