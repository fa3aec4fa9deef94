// Stand-in for Firebase Authentication (not served here): credentials from a Google sign-in. An ID
// token that is a JWT names the Google account by its "sub", "email" and "name" claims; any other
// token names an account by itself.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        String token = idToken != null ? idToken : accessToken;
        if (token == null) throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        String[] parts = token.split("\\.");
        if (parts.length >= 2) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                if (claims.has("sub")) {
                    return new AuthCredential(PROVIDER_ID, claims.getString("sub"),
                            claims.optString("email", null), claims.optString("name", null));
                }
            } catch (JSONException | IllegalArgumentException notJwt) {
                // an opaque token: it names the account itself
            }
        }
        return new AuthCredential(PROVIDER_ID, token, null, null);
    }
}
