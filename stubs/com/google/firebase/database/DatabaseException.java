// Local replacement of the Firebase Realtime Database for this project (not the real client):
// thrown when a value cannot be converted, as Firebase's own DatabaseException is.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
