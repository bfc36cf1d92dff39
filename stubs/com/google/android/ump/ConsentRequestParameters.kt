// Stand-in for this project, not Google's User Messaging Platform: the parameters of a consent update.
package com.google.android.ump

/** Made by [Builder]; the stand-in needs none of it, as consent is never required here. */
class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
