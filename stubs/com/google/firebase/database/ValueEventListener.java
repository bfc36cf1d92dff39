// Local replacement of the Firebase Realtime Database for this project (not the real client):
// gets the data at a location or query once, and again after every change, on the main looper.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
