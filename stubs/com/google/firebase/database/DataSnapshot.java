// Stand-in for Firebase Realtime Database (its server can't be had here): an immutable copy of a
// location's data in the in-memory tree.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    /** String, Boolean, Long, Double or a key-ordered map of children; null when absent. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The path may hold several segments separated by '/'. */
    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        // Segments are not checked for characters the real client rejects, such as '.', '#', '$',
        // '[' and ']'.
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            childKey = segment;
        }
        return new DataSnapshot(childKey, node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            // A map converts only to a type that HashMap fits; the real client would also fill a
            // bean class, which throws here.
            if (valueType.isAssignableFrom(HashMap.class)) {
                return (T) toHashMap((Map<String, Object>) value);
            }
        } else if (valueType.isInstance(value)) {
            return (T) value;
        } else if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Long.class) {
                return (T) Long.valueOf(number.longValue());
            } else if (valueType == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            } else if (valueType == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
        }
        throw new DatabaseException("Failed to convert value of type "
                + value.getClass().getName() + " to " + valueType.getName());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toHashMap(Map<String, Object> node) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : node.entrySet()) {
            Object child = entry.getValue();
            copy.put(entry.getKey(), child instanceof Map ? toHashMap((Map<String, Object>) child) : child);
        }
        return copy;
    }
}
