// Stand-in for this project, not Google's Mobile Ads SDK: the listener of banner and native ad loads.
package com.google.android.gms.ads

/** Events of a banner or native ad; each does nothing unless overridden. */
abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}
