// Stand-in for Firebase Authentication's credential in this project: it carries the id token
// of the local Google sign-in stand-in to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth

open class AuthCredential internal constructor(internal val idToken: String?)
