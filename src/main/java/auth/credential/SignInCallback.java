/*
 * Handles only the success call: after the null checks, it stores the token response on the user
 * and passes both to firebaseAuth.f.
 */
package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

import app.auth2.je_2;

import java.util.Objects;

public class SignInCallback implements zb.x_2 {

    public final FirebaseAuth firebaseAuth;

    public SignInCallback(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void a(je_2 tokenResponse, FirebaseUser firebaseUser) {
        Objects.requireNonNull(tokenResponse, "null reference");
        Objects.requireNonNull(firebaseUser, "null reference");
        firebaseUser.setTokenResponse(tokenResponse);
        // Unlike the link and reauthentication callbacks, the last flag passed is false.
        firebaseAuth.f(firebaseUser, tokenResponse, true, false);
    }
}
