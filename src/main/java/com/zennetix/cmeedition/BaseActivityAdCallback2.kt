/*
 * Full-screen ad callback that starts the given Intent after the interstitial is dismissed or
 * fails to show. Click, show, dismissal and failure all clear the activity's mInterstitialAd, so
 * the shared field no longer points to an ad already used; an impression is only logged.
 */
package com.zennetix.cmeedition

import android.content.Intent
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class BaseActivityAdCallback2 (private val activity: BaseActivity,private val intent: Intent): FullScreenContentCallback() {
    override fun onAdClicked() {
        Log.d("loadRewardedVideoAd", "Ad was clicked.")
        activity.mInterstitialAd=null
    }
    override fun onAdDismissedFullScreenContent() {
        Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
        activity.mInterstitialAd = null
        // The target screen opens after dismissal. A failed show opens it at once.
        activity.startActivity(intent)
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
        activity.mInterstitialAd = null
        activity.startActivity(intent)
    }
    override fun onAdImpression() {
        Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
    }
    override fun onAdShowedFullScreenContent() {
        Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
        // Cleared when the ad appears, ahead of dismissal.
        activity.mInterstitialAd = null
    }
}
