// Stand-in for this project, not Google's Mobile Ads SDK: the answer to RewardedAd.load.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdLoadCallback

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
