// The project's stand-in for the Firebase Realtime Database client and server (not served here):
// the whole database is the JSON tree in the file that the system property firebase.database names.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null, null);
    }
}
