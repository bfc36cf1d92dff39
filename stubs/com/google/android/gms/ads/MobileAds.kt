// Stand-in for this project, not Google's Mobile Ads SDK: its start-up call.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Nothing is set up; the listener is told on the main looper that start-up is done. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(object : InitializationStatus {}) }
    }
}
