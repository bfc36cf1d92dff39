// Stand-in for Firebase Authentication's Google provider in this project: wraps the id token of
// the local Google sign-in stand-in in a credential. No token is checked.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
