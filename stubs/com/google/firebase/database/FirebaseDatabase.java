// Stand-in for Firebase Realtime Database (not served here): one database per process, whose tree
// lives in memory. Writes through any reference call the child listeners registered on the
// locations they change.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
