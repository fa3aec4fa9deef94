// Stand-in for Firebase Authentication (not served here): what a user has at one provider.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getEmail();

    String getDisplayName();
}
