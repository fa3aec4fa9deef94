// Stand-in for Firebase Realtime Database (not served here): a location in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    final Repo repo;
    /** Slash-separated, with no leading or trailing slash; "" is the root. */
    final String path;

    DatabaseReference(Repo repo, String path) {
        this.repo = repo;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = Repo.normalize(pathString);
        if (child.isEmpty()) return this;
        return new DatabaseReference(repo, path.isEmpty() ? child : path + "/" + child);
    }

    /** A child with a new key, later keys sorting after earlier ones. */
    public DatabaseReference push() {
        return child(repo.nextPushId());
    }

    public Task<Void> setValue(Object value) {
        repo.write(path, CustomClassMapper.serialize(value));
        // The task is already complete when returned, unlike the real database, whose task
        // completes only when the server confirms the write.
        return Tasks.forResult(null);
    }

    /** Reports each child already here as added, then each later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addListener(path, listener);
        return listener;
    }

    /** Stops reporting changes to the listener. */
    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(listener);
    }
}
