// Stand-in for this project, not Google's Mobile Ads SDK: the answer to InterstitialAd.load.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
