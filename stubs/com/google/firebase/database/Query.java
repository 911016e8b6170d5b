// The project's stand-in for the Firebase Realtime Database client and server (not served here):
// the whole database is the JSON tree in the file that the system property firebase.database names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The children at a path, in key order or ordered by a child's value within bounds. Listeners hear
 * of them on the main thread after the call that adds them returns.
 */
public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderBy, start, end;
    private final List<ChildEventListener> childListeners = new ArrayList<>();
    private final List<ValueEventListener> valueListeners = new ArrayList<>();

    Query(FirebaseDatabase database, String path, String orderBy, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String child) {
        // A second orderByChild replaces the first here; Firebase throws IllegalArgumentException
        // when orderBy calls are combined.
        return new Query(database, path, child, start, end);
    }

    /**
     * Calling startAt again replaces the bound here, where Firebase throws; only String bounds
     * exist in this stub.
     */
    public Query startAt(String value) {
        return new Query(database, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderBy, start, value);
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        childListeners.add(listener);
        // Only onChildAdded is ever sent, once per child; Firebase also reports later changes,
        // removals and moves until the listener is removed.
        new Handler(Looper.getMainLooper()).post(() -> {
            String previous = null;
            for (String key : keys()) {
                if (!childListeners.contains(listener)) {
                    return;
                }
                listener.onChildAdded(child(key), previous);
                previous = key;
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        valueListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valueListeners.contains(listener)) {
                try {
                    JSONObject shown = new JSONObject(database.node(path), keys().toArray(new String[0]));
                    listener.onDataChange(new DataSnapshot(database.getReference(path), shown));
                } catch (JSONException e) {
                    throw new DatabaseException(e.getMessage());
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    private DataSnapshot child(String key) {
        return new DataSnapshot(database.getReference(path + "/" + key), database.node(path).opt(key));
    }

    /** The keys within the bounds, ordered by the child's value (when ordered by one), then by key. */
    private List<String> keys() {
        final JSONObject node = database.node(path);
        List<String> keys = new ArrayList<>();
        if (node == null) {
            return keys;
        }
        for (Iterator<String> it = node.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = value(node, key);
            // Without orderByChild every child's value is none, so startAt drops every child and
            // endAt keeps every one; Firebase would bound by priority instead.
            if ((start == null || compare(value, start) >= 0) && (end == null || compare(value, end) <= 0)) {
                keys.add(key);
            }
        }
        keys.sort((a, b) -> {
            int order = compare(value(node, a), value(node, b));
            return order != 0 ? order : compareKeys(a, b);
        });
        return keys;
    }

    /** The value a child is ordered and bounded by: its orderBy child, else none. */
    private Object value(JSONObject node, String key) {
        JSONObject child = orderBy == null ? null : node.optJSONObject(key);
        return child == null ? null : child.opt(orderBy);
    }

    /** Firebase's order of values: none, false, true, numbers, strings, objects. */
    private static int compare(Object a, Object b) {
        int order = Integer.compare(rank(a), rank(b));
        if (order != 0) {
            return order;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }

    /** Firebase's order of keys: those that are 32-bit integers first, by number, then the others as text. */
    private static int compareKeys(String a, String b) {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return key.matches("-?(0|[1-9][0-9]*)") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
