// Local replacement of the Firebase Realtime Database for this project (not the real client):
// an immutable copy of the data at a location or query. getValue(Class) maps onto the project's
// classes in firebase/ (see Values); children come in the query's order, else in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;
    private final Query order;

    DataSnapshot(DatabaseReference ref, Object node, Query order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, LocalTree.at(node, LocalTree.split(path)), childRef);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : order.select(node)) {
            DatabaseReference childRef = ref.child(e.getKey());
            out.add(new DataSnapshot(childRef, e.getValue(), childRef));
        }
        return out;
    }

    public String getKey() {
        return ref.path.isEmpty() ? null : ref.path.get(ref.path.size() - 1);
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The data as Map, List, Long, Double, String or Boolean; null when nothing is here. */
    public Object getValue() {
        return Values.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) Values.convert(node, valueType);
    }
}
