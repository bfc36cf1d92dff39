// Stand-in for this project, not Google's Mobile Ads SDK: the error given to every ad load, since
// no ad ever fills here.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper
import java.util.function.Consumer

/** The error a failed ad load reports. */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}

/**
 * Answers an ad load on the main looper, as the served SDK does, with a no-fill error (code 3):
 * no ad server is reached from this build. Callers may still set their listener right after the
 * load call, before the answer comes.
 */
internal fun answerNoFill(onAdFailedToLoad: Consumer<LoadAdError>) {
    Handler(Looper.getMainLooper()).post {
        onAdFailedToLoad.accept(LoadAdError(3, "No fill: this build has no ad server.", "com.google.android.gms.ads"))
    }
}
