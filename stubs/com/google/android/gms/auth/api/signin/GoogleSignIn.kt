// Stand-in for Google Sign-In in this project: no Google account is reached. The account comes
// from the extras of the sign-in result (put there by the intent of GoogleSignInClient.signInIntent,
// from the system properties "cmeedition.account.name" and "cmeedition.account.email").
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.zennetix.cmeedition.stub.SIGN_IN"
    const val EXTRA_NAME = "com.zennetix.cmeedition.stub.ACCOUNT_NAME"
    const val EXTRA_EMAIL = "com.zennetix.cmeedition.stub.ACCOUNT_EMAIL"
    const val NAME_PROPERTY = "cmeedition.account.name"
    const val EMAIL_PROPERTY = "cmeedition.account.email"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient()

    /** The account in the result's extras, or a failed task with an ApiException when there is none. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
        if (email.isNullOrEmpty()) {
            return Tasks.forException(
                ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No account in the sign-in result"))
            )
        }
        val token = JSONObject()
            .put("name", data.getStringExtra(EXTRA_NAME) ?: JSONObject.NULL)
            .put("email", email)
        return Tasks.forResult(GoogleSignInAccount(token.toString()))
    }
}
