// Local replacement of the Firebase Realtime Database for this project (not the real client):
// a location with the orderings, ranges and limits the app uses, in Firebase's order (missing
// values first, then false, true, numbers, strings, maps; ties by key; keys that are 32-bit
// integers first, in numeric order, then the others as strings). Listeners go to LocalTree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    private static final int BY_PRIORITY = 0;
    private static final int BY_KEY = 1;
    private static final int BY_CHILD = 2;

    final List<String> path;
    private int orderBy = BY_PRIORITY;
    private List<String> orderPath;
    private boolean hasStart;
    private Object start;
    private boolean hasEnd;
    private Object end;
    private int limit;
    private boolean limitLast;

    Query(List<String> path) {
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(path);
        q.orderBy = orderBy;
        q.orderPath = orderPath;
        q.hasStart = hasStart;
        q.start = start;
        q.hasEnd = hasEnd;
        q.end = end;
        q.limit = limit;
        q.limitLast = limitLast;
        return q;
    }

    public Query orderByChild(String path) {
        Query q = copy();
        q.orderBy = BY_CHILD;
        q.orderPath = LocalTree.split(path);
        return q;
    }

    public Query orderByKey() {
        Query q = copy();
        q.orderBy = BY_KEY;
        return q;
    }

    public Query limitToFirst(int limit) {
        return limit(limit, false);
    }

    public Query limitToLast(int limit) {
        return limit(limit, true);
    }

    /**
     * Firebase's limitToFirst and limitToLast throw for a limit below one and for a second limit
     * on the same query. This stub accepts any value, the last call wins, and a limit of zero or
     * less makes select return every matching child.
     */
    private Query limit(int limit, boolean last) {
        Query q = copy();
        q.limit = limit;
        q.limitLast = last;
        return q;
    }

    public Query startAt(double value) {
        return range(value, true, false);
    }

    public Query startAt(String value) {
        return range(value, true, false);
    }

    public Query endAt(double value) {
        return range(value, false, true);
    }

    public Query endAt(String value) {
        return range(value, false, true);
    }

    public Query equalTo(double value) {
        return range(value, true, true);
    }

    public Query equalTo(String value) {
        return range(value, true, true);
    }

    private Query range(Object value, boolean setStart, boolean setEnd) {
        Query q = copy();
        if (setStart) {
            q.hasStart = true;
            q.start = value;
        }
        if (setEnd) {
            q.hasEnd = true;
            q.end = value;
        }
        return q;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        LocalTree.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        LocalTree.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalTree.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        LocalTree.removeListener(this, listener);
    }

    /** Accepted, no effect: the local tree is always in memory. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** The children of node that this query selects, in its order (empty for a leaf or nothing). */
    List<Map.Entry<String, Object>> select(Object node) {
        List<Map.Entry<String, Object>> out = new ArrayList<>();
        if (!(node instanceof Map)) {
            return out;
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            Object v = orderBy == BY_KEY ? e.getKey() : sortValue(e.getValue());
            if ((!hasStart || compareValues(v, start) >= 0) && (!hasEnd || compareValues(v, end) <= 0)) {
                out.add(e);
            }
        }
        out.sort(this::compare);
        if (limit > 0 && out.size() > limit) {
            out = limitLast ? out.subList(out.size() - limit, out.size()) : out.subList(0, limit);
        }
        return out;
    }

    /** Whether this query narrows or orders its location (a plain reference does not). */
    boolean hasParams() {
        return orderBy != BY_PRIORITY || hasStart || hasEnd || limit > 0;
    }

    /**
     * No priorities are stored, so under the default order every child ties here and only the key
     * decides. Firebase orders by priority first, then by key.
     */
    private Object sortValue(Object child) {
        return orderBy == BY_CHILD ? LocalTree.at(child, orderPath) : null;
    }

    private int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        if (orderBy == BY_CHILD) {
            int c = compareValues(sortValue(a.getValue()), sortValue(b.getValue()));
            if (c != 0) {
                return c;
            }
        }
        return compareKeys(a.getKey(), b.getKey());
    }

    static int compareKeys(String a, String b) {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }

    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }
}
