// Stand-in for this project, not Google's Mobile Ads SDK: the interstitial ad.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.answerNoFill

/** A loaded interstitial. None is ever made here: every [load] fails with no fill. */
abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            answerNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}
