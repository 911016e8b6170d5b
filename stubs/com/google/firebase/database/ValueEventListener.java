// The project's stand-in for the Firebase Realtime Database client and server (not served here):
// the whole database is the JSON tree in the file that the system property firebase.database names.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
