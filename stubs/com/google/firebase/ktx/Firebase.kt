// Local replacement of Firebase's Kotlin entry point for this project (not the real client): the
// object that the extensions Firebase.database and Firebase.remoteConfig hang on.
package com.google.firebase.ktx

object Firebase
