// Stand-in for Firebase Authentication (not served here). The accounts live in memory for the life
// of the process (shared by all FirebaseAuth instances, as the auth backend would be): e-mail and
// password accounts, and accounts reached through a Google, Facebook or other provider credential.
// Each call completes its task at once; listeners run as the Task stand-in says.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Patterns;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> instances = new HashMap<>();
    /** The accounts, by uid, by lower-cased e-mail and by "provider:subject". */
    private static final Map<String, Account> accountsByUid = new HashMap<>();
    private static final Map<String, Account> accountsByEmail = new HashMap<>();
    private static final Map<String, Account> accountsByProvider = new HashMap<>();

    /**
     * Kept only in memory, so each new process starts signed out, whereas Firebase keeps the
     * signed-in user on the device across restarts.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = instances.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            instances.put(app, auth);
        }
        return auth;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (FirebaseAuth.class) {
            if (!isEmail(email)) return Tasks.forException(badEmail());
            if (accountsByEmail.containsKey(key(email))) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            FirebaseAuthWeakPasswordException weak = checkPassword(password);
            if (weak != null) return Tasks.forException(weak);
            Account account = newAccount(email, null);
            account.password = password;
            account.linkProvider("password", email);
            return Tasks.forResult(signIn(account, "password"));
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        synchronized (FirebaseAuth.class) {
            if (!isEmail(email)) return Tasks.forException(badEmail());
            Account account = accountsByEmail.get(key(email));
            if (account == null) return Tasks.forException(noUser());
            if (account.password == null || !account.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
            return Tasks.forResult(signIn(account, "password"));
        }
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (FirebaseAuth.class) {
            if (!isEmail(email)) return Tasks.forException(badEmail());
            if (!accountsByEmail.containsKey(key(email))) return Tasks.forException(noUser());
            // No mail is sent here; the task succeeds whenever the address names an account.
            return Tasks.forResult(null);
        }
    }

    /** Signs in to the account of the credential's subject at its provider, made on first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            // The credential is not checked with its provider here: any subject signs in, and a
            // subject not seen before gets a new account.
            String providerKey = credential.getProvider() + ":" + credential.subject;
            Account account = accountsByProvider.get(providerKey);
            if (account == null) {
                // A provider that names an e-mail already in use joins that account.
                String email = credential.email;
                // Firebase, with its one-account-per-e-mail setting, instead fails most providers
                // here with FirebaseAuthUserCollisionException.
                account = email == null ? null : accountsByEmail.get(key(email));
                if (account == null) account = newAccount(email, credential.displayName);
                account.linkProvider(credential.getProvider(), credential.subject);
                accountsByProvider.put(providerKey, account);
            }
            return Tasks.forResult(signIn(account, credential.getProvider()));
        }
    }

    /**
     * With no identity provider's web page here, the provider signs in this device's one account
     * for that provider.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        // The activity's package name serves as the subject, so every call from one app reaches
        // the same account; no browser or Custom Tab opens, as Firebase's would.
        return signInWithCredential(new AuthCredential(provider.getProviderId(), activity.getPackageName(), null, null));
    }

    private AuthResult signIn(Account account, String providerId) {
        FirebaseUser user = new FirebaseUser(account);
        synchronized (this) {
            currentUser = user;
        }
        // What the provider told of the user: the account's e-mail and name.
        Map<String, Object> profile = new HashMap<>();
        if (account.email != null) profile.put("email", account.email);
        if (account.displayName != null) profile.put("name", account.displayName);
        return new AuthResult(user, new AdditionalUserInfo(providerId, profile));
    }

    static FirebaseAuthWeakPasswordException checkPassword(String password) {
        if (password != null && password.length() >= 6) return null;
        return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]",
                "Password should be at least 6 characters");
    }

    private static Account newAccount(String email, String displayName) {
        Account account = new Account(newUid(), email, displayName);
        accountsByUid.put(account.uid, account);
        if (email != null) accountsByEmail.put(key(email), account);
        return account;
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        java.util.Random random = new java.security.SecureRandom();
        String uid;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 28; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
            uid = sb.toString();
        } while (accountsByUid.containsKey(uid));
        return uid;
    }

    private static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private static FirebaseAuthInvalidCredentialsException badEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    private static FirebaseAuthInvalidUserException noUser() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }
}
