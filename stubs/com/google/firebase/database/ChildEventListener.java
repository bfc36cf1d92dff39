// Local replacement of the Firebase Realtime Database for this project (not the real client):
// child events of a location or query, on the main looper; firebase-ui-database's FirebaseArray
// implements it. previousChildName is the key before the child in the query's order (null: first).
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
