// Stand-in for Firebase Realtime Database (not served here): an unchanging copy of the data at a
// location.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    /** The stored node: null, String, Boolean, Long, Double or a sorted map of children. */
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        Object n = node;
        for (String segment : Repo.normalize(path).split("/")) {
            if (!segment.isEmpty()) n = n instanceof Map ? ((Map<?, ?>) n).get(segment) : null;
        }
        return new DataSnapshot(n);
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The data as String, Boolean, Long, Double, Map or (for array-like children) List. */
    public Object getValue() {
        return Repo.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convert(getValue(), valueType);
    }
}
