// Stand-in for this project, not Google's Mobile Ads SDK: the events of a shown full-screen ad.
package com.google.android.gms.ads

/** Events of a full-screen ad on screen; none comes here, since no ad ever loads. */
abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}
