// Stand-in for this project, not Google's Mobile Ads SDK: the rewarded ad. Written in Java because
// the app both assigns its fullScreenContentCallback property and calls setFullScreenContentCallback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdErrorKt;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A loaded rewarded ad. None is ever made here: every {@link #load} fails with no fill. */
public abstract class RewardedAd {
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        LoadAdErrorKt.answerNoFill(loadCallback::onAdFailedToLoad);
    }
}
