// Stand-in for Firebase Authentication's sign-in result in this project.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
