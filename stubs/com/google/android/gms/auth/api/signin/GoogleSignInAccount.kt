// Stand-in for a Google Sign-In account in this project. Its id token is no signed token: it is
// a JSON object with the account's "name" and "email", which the local FirebaseAuth stand-in reads.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(val idToken: String?)
