// Stand-in for this project, not Google's Mobile Ads SDK: the reward of a rewarded ad, never given here.
package com.google.android.gms.ads.rewarded

/** A reward earned by watching an ad. No rewarded ad ever loads here, so none is made. */
interface RewardItem
