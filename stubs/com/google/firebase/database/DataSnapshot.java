// The project's stand-in for the Firebase Realtime Database client and server (not served here):
// the whole database is the JSON tree in the file that the system property firebase.database names.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.path.substring(ref.path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /**
     * Builds the model through its public no-argument constructor and the setters named after the
     * child keys, each value read as text; a child with no setter is passed over.
     */
    public <T> T getValue(Class<T> valueType) {
        try {
            T model = valueType.newInstance();
            JSONObject children = (JSONObject) value;
            for (Iterator<String> keys = children.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    // Only String setters are used here, and every child is passed as text;
                    // Firebase also fills public fields and converts each value to its declared
                    // type.
                    valueType.getMethod("set" + Character.toUpperCase(key.charAt(0)) + key.substring(1), String.class)
                            .invoke(model, String.valueOf(children.get(key)));
                } catch (NoSuchMethodException e) {
                    // Firebase too leaves out a child that the class has no setter for
                }
            }
            return model;
        } catch (ReflectiveOperationException | ClassCastException | JSONException e) {
            throw new DatabaseException("cannot make a " + valueType.getName() + " of " + value + ": " + e);
        }
    }
}
