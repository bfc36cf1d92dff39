// Stand-in for the Google Sign-In client in this project. Its sign-in intent (action
// GoogleSignIn.ACTION_SIGN_IN, answered by no app here: a test answers the result) carries the
// account named by the system properties "cmeedition.account.name" (display name) and
// "cmeedition.account.email" (e-mail) in the extras GoogleSignIn.EXTRA_NAME and
// GoogleSignIn.EXTRA_EMAIL; with no e-mail set it carries none. signOut always succeeds.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent
        get() {
            val intent = Intent(GoogleSignIn.ACTION_SIGN_IN)
            val email = System.getProperty(GoogleSignIn.EMAIL_PROPERTY)
            if (!email.isNullOrEmpty()) {
                intent.putExtra(GoogleSignIn.EXTRA_EMAIL, email)
                System.getProperty(GoogleSignIn.NAME_PROPERTY)?.let { intent.putExtra(GoogleSignIn.EXTRA_NAME, it) }
            }
            return intent
        }

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
