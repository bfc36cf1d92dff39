// Stand-in for this project, not Google's Mobile Ads SDK: the answer to MobileAds.initialize.
package com.google.android.gms.ads.initialization

/** The state of the SDK after start-up; this stand-in has no adapters to report. */
interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
