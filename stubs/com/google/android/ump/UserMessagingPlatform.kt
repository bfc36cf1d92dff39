// Stand-in for this project, not Google's User Messaging Platform: consent is never required here,
// so no form is shown and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No form is required, so the listener hears, on the main looper, that it closed with no error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { onConsentFormDismissedListener.onConsentFormDismissed(null) }
    }
}
