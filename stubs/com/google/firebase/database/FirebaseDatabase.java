// The project's stand-in for the Firebase Realtime Database client and server (not served here):
// the whole database is the JSON tree in the file that the system property firebase.database names.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private final JSONObject root;

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.database", "stubs/database.json");
            try {
                instance = new FirebaseDatabase(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new DatabaseException("cannot read " + file + ": " + e.getMessage());
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Any path is accepted here; Firebase's getReference throws DatabaseException for a path
        // containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, path);
    }

    /** The object at path, or null where there is none. */
    JSONObject node(String path) {
        JSONObject node = root;
        for (String key : path.split("/")) {
            node = node == null || key.isEmpty() ? node : node.optJSONObject(key);
        }
        return node;
    }
}
