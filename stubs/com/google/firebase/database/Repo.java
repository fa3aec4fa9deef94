// Stand-in for Firebase Realtime Database (not served here): the in-memory tree and its listeners.
// Nodes are null, String, Boolean, Long, Double or a sorted map of non-empty children; a write
// copies the maps along its path, so snapshots already handed out never change.
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Repo {
    /** Firebase key order: keys that are 32-bit integers first, by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private long pushCounter;

    private static final class Registration {
        final String path;
        final ChildEventListener listener;

        Registration(String path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(segment);
        }
        return sb.toString();
    }

    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
        lastPushTime = now;
        char[] id = new char[20];
        long t = now;
        for (int i = 7; i >= 0; i--, t >>>= 6) id[i] = PUSH_CHARS.charAt((int) (t & 63));
        // The last twelve characters hold a counter that restarts at zero in each new millisecond,
        // whereas real push ids put random characters there and bump them by one within the same
        // millisecond.
        long c = pushCounter;
        for (int i = 19; i >= 8; i--, c >>>= 6) id[i] = PUSH_CHARS.charAt((int) (c & 63));
        return new String(id);
    }

    void addListener(String path, ChildEventListener listener) {
        Object node;
        synchronized (this) {
            registrations.add(new Registration(path, listener));
            node = nodeAt(root, path);
        }
        // No read rules are checked here, so onCancelled is never called, while the real database
        // calls it when a read is denied.
        dispatch(listener, children(null), children(node));
    }

    synchronized void removeListener(ChildEventListener listener) {
        registrations.removeIf(r -> r.listener == listener);
    }

    void write(String path, Object value) {
        Map<Registration, Object[]> changes = new HashMap<>();
        synchronized (this) {
            Object oldRoot = root;
            root = setAt(root, path.isEmpty() ? new String[0] : path.split("/"), 0, value);
            for (Registration r : registrations) {
                if (related(r.path, path)) changes.put(r, new Object[] {nodeAt(oldRoot, r.path), nodeAt(root, r.path)});
            }
        }
        for (Map.Entry<Registration, Object[]> e : changes.entrySet()) {
            dispatch(e.getKey().listener, children(e.getValue()[0]), children(e.getValue()[1]));
        }
    }

    /** Calls the listener, on the main thread, for each child removed, added or changed. */
    private static void dispatch(ChildEventListener listener, Map<String, Object> before, Map<String, Object> after) {
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                DataSnapshot removed = new DataSnapshot(e.getValue());
                TaskExecutors.MAIN_THREAD.execute(() -> listener.onChildRemoved(removed));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : after.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(e.getValue());
            String prev = previous;
            if (!before.containsKey(e.getKey())) {
                TaskExecutors.MAIN_THREAD.execute(() -> listener.onChildAdded(snapshot, prev));
            } else if (!before.get(e.getKey()).equals(e.getValue())) {
                TaskExecutors.MAIN_THREAD.execute(() -> listener.onChildChanged(snapshot, prev));
            }
            previous = e.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static Object nodeAt(Object node, String path) {
        if (path.isEmpty()) return node;
        for (String segment : path.split("/")) node = children(node).get(segment);
        return node;
    }

    private static Object setAt(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        copy.putAll(children(node));
        Object child = setAt(copy.get(segments[i]), segments, i + 1, value);
        if (child == null) copy.remove(segments[i]);
        else copy.put(segments[i], child);
        return copy.isEmpty() ? null : copy;
    }

    /** A node as plain values; children keyed 0..n-1 (at least half present) read as a List. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> children = children(node);
        int max = -1;
        boolean arrayLike = true;
        for (String key : children.keySet()) {
            Integer index = asInt(key);
            if (index == null || index < 0) {
                arrayLike = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (arrayLike && max < 2 * children.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(children.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) map.put(e.getKey(), toPlain(e.getValue()));
        return map;
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?[0-9]{1,10}")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }
}
