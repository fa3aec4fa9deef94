/*
 * Forwards both success arguments unchanged to firebaseAuth.f with both flags true. On a Status
 * call, it calls firebaseAuth.d() for listed codes.
 */
package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import app.auth2.je_2;

public final class ReauthenticationCallback implements zb.x_2, zb.j_2 {

    public final FirebaseAuth firebaseAuth;

    public ReauthenticationCallback(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void a(je_2 tokenResponse, FirebaseUser firebaseUser) {
        firebaseAuth.f(firebaseUser, tokenResponse, true, true);
    }

    @Override
    public final void b(Status status) {
        int statusCode = status.E;
        // Only three codes trigger d() here; LinkCallback also includes 17091.
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            firebaseAuth.d();
        }
    }
}
