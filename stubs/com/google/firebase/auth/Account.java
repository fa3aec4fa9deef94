// Stand-in for Firebase Authentication (not served here): one account of the in-memory backend.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

final class Account {
    final String uid;
    final String email;
    String displayName;
    String photoUrl;
    String password;
    /** Provider ids and the account's subject at each, in the order they were linked. */
    final List<String[]> providers = new ArrayList<>();

    Account(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    void linkProvider(String providerId, String subject) {
        providers.add(new String[] {providerId, subject});
    }
}
