// Local replacement of the Firebase Realtime Database for this project (not the real client):
// the one JSON tree. It is read at first use from the file named by the system property
// "cmeedition.database" (no property or no file: an empty tree) and the whole tree is written back
// to that file after each change (no property: kept in memory only). When the property names
// another file than the one read, that file is read instead and the earlier listeners are dropped.
// Listeners get the current data once and again after each change that alters what they see, on
// the main looper, until removed. ".info/connected" reads true.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class LocalTree {
    static final String PROPERTY = "cmeedition.database";

    private static boolean loaded;
    private static String file;
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();

    private LocalTree() {
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return Collections.unmodifiableList(out);
    }

    /** The node at path under node, or null. */
    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static void load() {
        String name = System.getProperty(PROPERTY);
        if (loaded && Objects.equals(name, file)) {
            return;
        }
        loaded = true;
        file = name;
        root = null;
        registrations.clear();
        if (name != null && new File(name).isFile()) {
            try {
                root = Json.parse(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new DatabaseException("Cannot read " + name, e);
            }
        }
    }

    private static Object read(List<String> path) {
        load();
        if (!path.isEmpty() && path.get(0).equals(".info")) {
            Map<String, Object> info = Collections.singletonMap("connected", Boolean.TRUE);
            return at(info, path.subList(1, path.size()));
        }
        return at(root, path);
    }

    /** Sets each path to its tree value (null removes), saves the file, then tells listeners. */
    static synchronized void write(Map<List<String>, Object> writes) {
        load();
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            root = set(root, w.getKey(), 0, w.getValue());
        }
        if (file != null) {
            try {
                Files.write(new File(file).toPath(), Json.write(root).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new DatabaseException("Cannot write " + file, e);
            }
        }
        for (Registration r : new ArrayList<>(registrations)) {
            for (List<String> changed : writes.keySet()) {
                if (related(r.query.path, changed)) {
                    r.refresh();
                    break;
                }
            }
        }
    }

    /** A copy of node with value at path; maps on the path are copied, so snapshots stay as they were. */
    private static Object set(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> m = node instanceof Map ? new LinkedHashMap<>((Map<String, Object>) node) : new LinkedHashMap<>();
        String key = path.get(i);
        Object child = set(m.get(key), path, i + 1, value);
        if (child == null) {
            m.remove(key);
        } else {
            m.put(key, child);
        }
        return m.isEmpty() ? null : m;
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    static synchronized void addValueListener(Query query, ValueEventListener listener, boolean once) {
        load();
        Registration r = new Registration(query, listener, null);
        if (!once) {
            registrations.add(r);
        }
        r.refresh();
    }

    static synchronized void addChildListener(Query query, ChildEventListener listener) {
        load();
        Registration r = new Registration(query, null, listener);
        registrations.add(r);
        r.refresh();
    }

    static synchronized void removeListener(Query query, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if ((r.value == listener || r.child == listener) && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        volatile boolean active = true;
        boolean delivered;
        Object lastValue;
        Map<String, Object> lastChildren = new LinkedHashMap<>();

        Registration(Query query, ValueEventListener value, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.child = child;
        }

        /** Works out what the listener must hear about the current tree and posts it. */
        void refresh() {
            Object node = read(query.path);
            Map<String, Object> now = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : query.select(node)) {
                now.put(e.getKey(), e.getValue());
            }
            List<Runnable> events = new ArrayList<>();
            DatabaseReference ref = query.getRef();
            if (value != null) {
                Object result = query.hasParams() ? (now.isEmpty() ? null : now) : node;
                if (delivered && Objects.equals(result, lastValue)) {
                    return;
                }
                delivered = true;
                lastValue = result;
                DataSnapshot snapshot = new DataSnapshot(ref, result, query);
                events.add(() -> value.onDataChange(snapshot));
            } else {
                childEvents(ref, now, events);
                lastChildren = now;
            }
            if (!events.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (Runnable event : events) {
                        if (active) {
                            event.run();
                        }
                    }
                });
            }
        }

        /**
         * Removed children first; then, walking the new order, each child that is new is added and
         * each that left the longest run still in order is moved, after the child before it; a
         * child whose data differs is changed. The listener's list then matches the new order.
         */
        private void childEvents(DatabaseReference ref, Map<String, Object> now, List<Runnable> events) {
            List<String> kept = new ArrayList<>();
            for (Map.Entry<String, Object> e : lastChildren.entrySet()) {
                if (now.containsKey(e.getKey())) {
                    kept.add(e.getKey());
                } else {
                    DataSnapshot gone = snapshot(ref, e.getKey(), e.getValue());
                    events.add(() -> child.onChildRemoved(gone));
                }
            }
            Map<String, Integer> position = new HashMap<>();
            for (String key : kept) {
                position.put(key, position.size());
            }
            List<String> order = new ArrayList<>(now.keySet());
            int[] oldIndex = new int[order.size()];
            for (int i = 0; i < order.size(); i++) {
                oldIndex[i] = position.getOrDefault(order.get(i), -1);
            }
            boolean[] inPlace = longestRun(oldIndex);
            String previous = null;
            for (int i = 0; i < order.size(); i++) {
                String key = order.get(i);
                DataSnapshot snapshot = snapshot(ref, key, now.get(key));
                String before = previous;
                if (oldIndex[i] < 0) {
                    events.add(() -> child.onChildAdded(snapshot, before));
                } else {
                    if (!inPlace[i]) {
                        events.add(() -> child.onChildMoved(snapshot, before));
                    }
                    if (!Objects.equals(lastChildren.get(key), now.get(key))) {
                        events.add(() -> child.onChildChanged(snapshot, before));
                    }
                }
                previous = key;
            }
        }

        private static DataSnapshot snapshot(DatabaseReference ref, String key, Object node) {
            DatabaseReference childRef = ref.child(key);
            return new DataSnapshot(childRef, node, childRef);
        }

        /** Marks the longest increasing run of old positions (kept children that need no move). */
        private static boolean[] longestRun(int[] oldIndex) {
            int n = oldIndex.length;
            int[] length = new int[n];
            int[] from = new int[n];
            int best = -1;
            for (int i = 0; i < n; i++) {
                from[i] = -1;
                if (oldIndex[i] < 0) {
                    continue;
                }
                length[i] = 1;
                for (int j = 0; j < i; j++) {
                    if (oldIndex[j] >= 0 && oldIndex[j] < oldIndex[i] && length[j] + 1 > length[i]) {
                        length[i] = length[j] + 1;
                        from[i] = j;
                    }
                }
                if (best < 0 || length[i] > length[best]) {
                    best = i;
                }
            }
            boolean[] inPlace = new boolean[n];
            for (int i = best; i >= 0; i = from[i]) {
                inPlace[i] = true;
            }
            return inPlace;
        }
    }
}
