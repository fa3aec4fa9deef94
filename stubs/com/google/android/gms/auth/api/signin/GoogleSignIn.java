// Stand-in for Google Sign-In (not served here). There is no account picker on this host: the
// sign-in intent (action ACTION_SIGN_IN, carrying the options) is answered by whoever handles it,
// a test for one, with a result intent that names the chosen account in EXTRA_ACCOUNT_ID,
// EXTRA_ACCOUNT_EMAIL and EXTRA_ACCOUNT_NAME and copies the options' extras. A result without an
// account is a cancelled sign-in. The ID token (when the options asked for one) is an unsigned
// JWT naming the account, which the Firebase Authentication stand-in reads.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_REQUEST_EMAIL = "request_email";
    public static final String EXTRA_ACCOUNT_ID = "account_id";
    public static final String EXTRA_ACCOUNT_EMAIL = "account_email";
    public static final String EXTRA_ACCOUNT_NAME = "account_name";
    /** The status code of a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (id == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        String email = data.getBooleanExtra(EXTRA_REQUEST_EMAIL, false) ? data.getStringExtra(EXTRA_ACCOUNT_EMAIL) : null;
        String name = data.getStringExtra(EXTRA_ACCOUNT_NAME);
        String clientId = data.getStringExtra(EXTRA_SERVER_CLIENT_ID);
        String idToken = null;
        if (clientId != null) {
            try {
                // The claims carry no exp or iat, which Google ID tokens always include.
                JSONObject claims = new JSONObject().put("iss", "accounts.google.com").put("aud", clientId).put("sub", id);
                if (email != null) claims.put("email", email);
                if (name != null) claims.put("name", name);
                Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
                idToken = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                        + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return Tasks.forResult(new GoogleSignInAccount(id, idToken));
    }
}
