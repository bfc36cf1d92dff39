// Local replacement of the Firebase Realtime Database for this project (not the real client):
// the error handed to onCancelled. The local tree never cancels a listener, so none is made here;
// the class is kept for the listeners' signatures (the app's and firebase-ui-database's).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
