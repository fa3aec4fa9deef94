/*
 * Creates, once when the class loads, the shared API descriptor for the internal auth API from a
 * fresh client builder and client key.
 */
package app.auth2;

public final class AuthApiHolder {
    public static final com.google.android.gms.common.api.a_2<AuthApiOptions> FIREBASE_AUTH_API;

    static {
        com.google.android.gms.common.api.a_2.g clientKey = new com.google.android.gms.common.api.a_2.g<>();
        AuthClientBuilder clientBuilder = new AuthClientBuilder();
        FIREBASE_AUTH_API = new com.google.android.gms.common.api.a_2<AuthApiOptions>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);
    }
}
