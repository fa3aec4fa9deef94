/*
 * On a success call, stores the token response on the user and passes both to firebaseAuth.f. On a
 * Status call, it calls firebaseAuth.d() for four listed codes.
 */
package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import app.auth2.je_2;

import java.util.Objects;

public final class LinkCallback implements zb.x_2, zb.j_2 {

    public final FirebaseAuth firebaseAuth;

    public LinkCallback(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void a(je_2 tokenResponse, FirebaseUser firebaseUser) {
        Objects.requireNonNull(tokenResponse, "null reference");
        Objects.requireNonNull(firebaseUser, "null reference");
        // The token is set on the user first, so f receives a user that already holds it; both
        // flags passed are true.
        firebaseUser.setTokenResponse(tokenResponse);
        firebaseAuth.f(firebaseUser, tokenResponse, true, true);
    }

    @Override
    public final void b(Status status) {
        int statusCode = status.E;
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005 || statusCode == 17091) {
            firebaseAuth.d();
        }
    }
}
