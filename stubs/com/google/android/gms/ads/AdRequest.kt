// Stand-in for this project, not Google's Mobile Ads SDK: an ad request, which carries nothing here.
package com.google.android.gms.ads

/** An ad request, made by [Builder]. */
class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
