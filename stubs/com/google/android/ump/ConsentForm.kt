// Stand-in for this project, not Google's User Messaging Platform: the consent form's listener.
package com.google.android.ump

/** A consent form. None is ever shown here, since consent is never required. */
interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        /** [formError] is null when the form closed (or was not needed) without an error. */
        fun onConsentFormDismissed(formError: FormError?)
    }
}
