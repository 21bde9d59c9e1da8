// Stand-in for Firebase Realtime Database (its server can't be had here): one in-memory tree for
// the process; writes reach the registered listeners, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Firebase's key order: 32-bit integer keys first, numerically, then the others as strings. */
    private static final Pattern INTEGER_KEY = Pattern.compile("0|-?[1-9][0-9]{0,9}");
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long intA = integerKey(a);
        Long intB = integerKey(b);
        if (intA != null && intB != null) {
            return intA.compareTo(intB);
        } else if (intA != null) {
            return -1;
        } else if (intB != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    /**
     * The whole tree. Nodes are never changed once stored: a write copies the maps along its path,
     * so snapshots can share them.
     */
    private static Object root;
    /**
     * Registrations are never removed, as there is no removeEventListener, and none ever gets
     * onCancelled, which the real client sends when access is denied.
     */
    private static final List<ChildListener> childListeners = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    static synchronized void readOnce(List<String> path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(keyOf(path), nodeAt(root, path));
        post(() -> listener.onDataChange(snapshot));
    }

    static synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        ChildListener registration = new ChildListener(path, listener);
        childListeners.add(registration);
        registration.report(null, nodeAt(root, path));
    }

    static synchronized void write(List<String> path, Object value) {
        Object before = root;
        // The tree lives only in this process and is lost with it, where the real client syncs it
        // with a server.
        root = replace(root, path, 0, normalize(value));
        for (ChildListener registration : childListeners) {
            registration.report(nodeAt(before, registration.path), nodeAt(root, registration.path));
        }
    }

    private static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>(children(node));
        String key = path.get(depth);
        Object child = replace(children.get(key), path, depth + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    /** The stored form of a written value: String, Boolean, Long, Double or a map of children. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        } else if (value instanceof Float) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Map) {
            TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    children.put(String.valueOf(entry.getKey()), child);
                }
            }
            return children.isEmpty() ? null : children;
        }
        // Lists and bean objects, which the real client stores as integer-keyed children or by
        // their properties, throw here.
        throw new DatabaseException("Failed to parse node with class " + value.getClass());
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof Map ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static String keyOf(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static Long integerKey(String key) {
        if (!INTEGER_KEY.matcher(key).matches()) {
            return null;
        }
        long number = Long.parseLong(key);
        return number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE ? number : null;
    }

    private static final class ChildListener {
        final List<String> path;
        final ChildEventListener listener;

        ChildListener(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Posts the added, changed and removed children between two versions of this location. */
        void report(Object before, Object after) {
            TreeMap<String, Object> old = children(before);
            TreeMap<String, Object> now = children(after);
            TreeSet<String> keys = new TreeSet<>(KEY_ORDER);
            keys.addAll(old.keySet());
            keys.addAll(now.keySet());
            for (String key : keys) {
                Object oldChild = old.get(key);
                Object newChild = now.get(key);
                String previousKey = now.lowerKey(key);
                if (oldChild == null && newChild != null) {
                    DataSnapshot snapshot = new DataSnapshot(key, newChild);
                    post(() -> listener.onChildAdded(snapshot, previousKey));
                } else if (oldChild != null && newChild == null) {
                    DataSnapshot snapshot = new DataSnapshot(key, oldChild);
                    post(() -> listener.onChildRemoved(snapshot));
                } else if (!Objects.equals(oldChild, newChild)) {
                    DataSnapshot snapshot = new DataSnapshot(key, newChild);
                    post(() -> listener.onChildChanged(snapshot, previousKey));
                }
            }
        }
    }
}
