// Stand-in for this project, not Google's Mobile Ads SDK: the native ad, never delivered here.
package com.google.android.gms.ads.nativead

/** A loaded native ad. None is ever made here, since no native load fills. */
abstract class NativeAd {
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
