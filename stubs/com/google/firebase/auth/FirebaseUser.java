// Stand-in for Firebase Authentication (not served here): the signed-in user, a view of one
// in-memory account. ID tokens are unsigned JWTs (alg "none") whose payload names the user, so
// that a local backend stand-in can read who is calling.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser implements UserInfo {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final Account account;
    private String idToken;
    private long idTokenExpiry;

    FirebaseUser(Account account) {
        this.account = account;
    }

    @Override
    public String getUid() {
        return account.uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getEmail() {
        return account.email;
    }

    @Override
    public String getDisplayName() {
        synchronized (FirebaseAuth.class) {
            return account.displayName;
        }
    }

    public Uri getPhotoUrl() {
        synchronized (FirebaseAuth.class) {
            return account.photoUrl == null ? null : Uri.parse(account.photoUrl);
        }
    }

    /** The firebase entry first, then one entry per linked provider. */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(this);
        synchronized (FirebaseAuth.class) {
            for (String[] provider : account.providers) data.add(new ProviderInfo(provider[0], provider[1]));
        }
        return data;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || idToken == null || now >= idTokenExpiry) {
            idTokenExpiry = now + TOKEN_LIFETIME_SECONDS;
            idToken = newIdToken(now);
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        synchronized (FirebaseAuth.class) {
            if (request.displayNameSet) account.displayName = request.displayName;
            if (request.photoUriSet) account.photoUrl = request.photoUri == null ? null : request.photoUri.toString();
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String password) {
        FirebaseAuthWeakPasswordException weak = FirebaseAuth.checkPassword(password);
        if (weak != null) return Tasks.forException(weak);
        // There is no recent-sign-in check here; Firebase fails this with
        // FirebaseAuthRecentLoginRequiredException when the last sign-in is too old.
        synchronized (FirebaseAuth.class) {
            account.password = password;
            boolean hasPassword = false;
            for (String[] provider : account.providers) hasPassword |= provider[0].equals("password");
            if (!hasPassword && account.email != null) account.linkProvider("password", account.email);
        }
        return Tasks.forResult(null);
    }

    private String newIdToken(long now) {
        try {
            JSONObject payload = new JSONObject()
                    .put("sub", account.uid)
                    .put("user_id", account.uid)
                    .put("iat", now)
                    .put("exp", idTokenExpiry);
            synchronized (FirebaseAuth.class) {
                if (account.email != null) payload.put("email", account.email);
                if (account.displayName != null) payload.put("name", account.displayName);
                // The first linked provider is named here; Firebase names the provider used for
                // the current sign-in.
                String method = account.providers.isEmpty() ? "custom" : account.providers.get(0)[0];
                payload.put("firebase", new JSONObject().put("sign_in_provider", method));
            }
            Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
            return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class ProviderInfo implements UserInfo {
        private final String providerId;
        private final String uid;

        ProviderInfo(String providerId, String uid) {
            this.providerId = providerId;
            this.uid = uid;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getEmail() {
            return FirebaseUser.this.getEmail();
        }

        @Override
        public String getDisplayName() {
            return FirebaseUser.this.getDisplayName();
        }
    }
}
