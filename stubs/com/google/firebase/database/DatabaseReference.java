// Local replacement of the Firebase Realtime Database for this project (not the real client):
// a location in the local JSON tree. Writes change the tree at once, save the file and notify the
// listeners under the location; the returned task is already complete.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(LocalTree.split(pathString));
        return new DatabaseReference(p);
    }

    /** Replaces the data here; null removes it. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, Values.toTree(value));
        LocalTree.write(writes);
        return Tasks.forResult(null);
    }

    /** Merges: each key (a child path) is set to its value and the other children stay. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(child(e.getKey()).path, Values.toTree(e.getValue()));
        }
        LocalTree.write(writes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
