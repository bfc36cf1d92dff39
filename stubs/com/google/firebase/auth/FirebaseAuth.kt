// Stand-in for Firebase Authentication in this project: no one is signed in when the app starts.
// signInWithCredential makes the account in the credential's id token (made by the local
// GoogleSignIn stand-in: a JSON object with "name" and "email") the current user, with a uid
// derived from the e-mail (stable: the same e-mail always gives the same uid); signOut clears it.
// No password, no token check, no server.
package com.google.firebase.auth

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.security.MessageDigest

class FirebaseAuth private constructor(private val app: Application) {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = try {
            JSONObject(credential.idToken ?: "")
        } catch (e: Exception) {
            return Tasks.forException(IllegalArgumentException("The credential carries no account", e))
        }
        val email = account.optString("email")
        if (email.isEmpty()) {
            return Tasks.forException(IllegalArgumentException("The credential carries no e-mail"))
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(email.lowercase().toByteArray())
        val uid = digest.joinToString("") { "%02x".format(it) }.substring(0, 28)
        val name = if (account.isNull("name")) null else account.getString("name")
        val signedIn = FirebaseUser(uid, name, email)
        synchronized(this) { currentUser = signedIn }
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser? = signedIn
        })
    }

    fun signOut() {
        synchronized(this) { currentUser = null }
    }

    companion object {
        private var instance: FirebaseAuth? = null

        /** One instance for each application, so a new process (or test) starts signed out. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAuth {
            val app = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            return instance?.takeIf { it.app === app } ?: FirebaseAuth(app).also { instance = it }
        }
    }
}
