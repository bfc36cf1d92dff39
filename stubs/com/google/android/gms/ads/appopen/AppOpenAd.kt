// Stand-in for this project, not Google's Mobile Ads SDK: the app open ad.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.answerNoFill

/** A loaded app open ad. None is ever made here: every [load] fails with no fill. */
abstract class AppOpenAd {
    abstract fun setFullScreenContentCallback(fullScreenContentCallback: FullScreenContentCallback?)

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            answerNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}
