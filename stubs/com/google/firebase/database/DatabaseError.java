// The project's stand-in for the Firebase Realtime Database client and server (not served here):
// the whole database is the JSON tree in the file that the system property firebase.database names.
package com.google.firebase.database;

/** The stand-in reads a local file and reports no error to listeners; FirebaseUI links to this. */
public class DatabaseError {

    public DatabaseException toException() {
        // Fixed text; Firebase's carries the error's message.
        return new DatabaseException("database error");
    }
}
