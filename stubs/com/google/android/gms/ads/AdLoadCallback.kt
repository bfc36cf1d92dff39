// Stand-in for this project, not Google's Mobile Ads SDK: the base of the full-screen ad load callbacks.
package com.google.android.gms.ads

/** Answer to a full-screen ad load: the ad, or the error. Here only the error ever comes. */
abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
