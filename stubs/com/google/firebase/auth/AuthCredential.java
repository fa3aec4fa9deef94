// Stand-in for Firebase Authentication (not served here): a provider's proof of who the user is.
// The subject names the user at that provider; e-mail and name are what the provider told.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String subject;
    final String email;
    final String displayName;

    AuthCredential(String provider, String subject, String email, String displayName) {
        this.provider = provider;
        this.subject = subject;
        this.email = email;
        this.displayName = displayName;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}
