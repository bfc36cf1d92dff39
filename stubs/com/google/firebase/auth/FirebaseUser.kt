// Stand-in for Firebase Authentication's user in this project: the account that the local
// Google sign-in stand-in handed over. It has no photo.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String?,
    val email: String?
) {
    val photoUrl: Uri? get() = null
}
