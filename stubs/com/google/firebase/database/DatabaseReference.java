// Stand-in for Firebase Realtime Database (its server can't be had here): a location in the
// in-memory tree that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(List<String> path) {
        super(path);
    }

    /** The path may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(childPath);
    }

    /** Writes the value here, replacing what was there; null removes the node. */
    public Task<Void> setValue(Object value) {
        // The task is done at once, without waiting for a server as the real client does.
        FirebaseDatabase.write(path, value);
        return Tasks.forResult(null);
    }
}
