// Stand-in for this project, not Google's Mobile Ads SDK: the native ad loader.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Loads native ads; none ever fills, so only the ad listener's onAdFailedToLoad is called. */
class AdLoader private constructor(private val adListener: AdListener?) {
    /** The answer to a load is one posted failure, so no load is ever seen running. */
    val isLoading: Boolean
        get() = false

    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        answerNoFill { adListener?.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /** No native ad is ever delivered, so the listener is never called. */
        fun forNativeAd(onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(adListener)
    }
}
