// Stand-in for this project, not Google's Mobile Ads SDK: native ad options, which carry nothing here.
package com.google.android.gms.ads.nativead

/** Options of a native ad load, made by [Builder]. */
class NativeAdOptions private constructor() {
    class Builder {
        fun build(): NativeAdOptions = NativeAdOptions()
    }
}
