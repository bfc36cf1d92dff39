// Local replacement of the Firebase Realtime Database Kotlin extension for this project (not the
// real client): Firebase.database is the one local FirebaseDatabase.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
