// Local replacement of the Firebase Realtime Database for this project (not the real client):
// one JSON tree in memory, read at first use from the file named by the system property
// "cmeedition.database" and written back after each change (see LocalTree).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(LocalTree.split(path));
    }

    /** Accepted, no effect: the local tree is the only copy. */
    public void setPersistenceEnabled(boolean enabled) {
    }
}
