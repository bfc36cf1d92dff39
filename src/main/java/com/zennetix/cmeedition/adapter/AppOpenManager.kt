/*
 * Loads and shows a full-screen app-open ad from the Google Mobile Ads SDK, caching at most one
 * loaded ad in appOpenAd. showAdIfAvailable shows the cached ad when none is on screen; otherwise
 * it starts a load through fetchAd. The dismiss and show-failure callbacks clear the cache and
 * fetch again, so the cycle runs load, show, reload. Activity lifecycle callbacks keep
 * currentActivity pointing at the activity the ad is shown on, and the nested lifecycle observer
 * calls showAdIfAvailable from onStart once it is added to a lifecycle.
 */
package com.zennetix.cmeedition.adapter

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zennetix.cmeedition.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Activity.registerActivityLifecycleCallbacks, called in init, exists only from API 29, and it
 * reports events for that one activity only.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class AppOpenManager (private val openads: MainActivity) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set true only when the SDK reports the ad on screen. While true, showAdIfAvailable falls
     * through to fetchAd, which returns at once because the shown ad is still cached.
     */
    private var isShowingAd = false
    var defaultLifecycleObserver : DefaultLifecycleObserver
    init {
        openads.registerActivityLifecycleCallbacks(this)
        defaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                Log.d("tag", "onStart()")
                // Each start of the observed lifecycle either shows the cached ad or, if none is
                // ready, begins loading one for a later start.
                showAdIfAvailable()
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                Log.d("tag", "onCreate() ")
            }
        }
    }

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }


    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }
    private var currentActivity: Activity? = null
    /**
     * Returns without a request while an ad is cached. Otherwise it builds a new load callback and
     * hands it to AppOpenAd.load, which reports back asynchronously.
     */
    private fun fetchAd() {

        if (isAdAvailable()) {
            return
        }
        Log.d("tag", "fetching... ")
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            // A failure only logs, and appOpenAd stays null, so the next showAdIfAvailable call
            // requests another load.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                Log.d("tag", "onAppOpenAdFailedToLoad: ")
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                // The ad stays cached, and isAdAvailable stays true, until it is dismissed or fails to show.
                appOpenAd = ad
                Log.d("tag", "isAdAvailable = true")

            }


        }

        val request = getAdRequest()
        loadCallback?.let {
            AppOpenAd.load(
                openads, AD_UNIT_ID, request,
                it
            )
        }
    }

    fun showAdIfAvailable() {
        Log.d("tag", "$isShowingAd - ${isAdAvailable()}")
        // Example: the first onStart with nothing loaded takes the else branch and only fetches.
        // The next onStart after onAdLoaded finds the ad cached and shows it.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("tag", "will show ad ")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // Dismissal clears both the cache and the flag, then immediately preloads the
                    // next ad.
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    // Drops the ad that could not be shown and requests a fresh one.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        fetchAd()
                    }
                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
            // With no tracked activity nothing is shown, and the ad stays cached for a later call.
            currentActivity?.let {
                if (appOpenAd != null) {
                    appOpenAd?.show(it)
                }
            }

        } else {
            Log.d("tag", "can't show ad ")
            fetchAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        currentActivity = activity
    }

    /**
     * Clears the reference whichever activity is destroyed, so no destroyed activity is kept here.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Replaced by each fetchAd call before the load starts; null until the first fetch.
     */
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

}
