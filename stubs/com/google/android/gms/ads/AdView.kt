// Stand-in for this project, not Google's Mobile Ads SDK: the banner view, a plain view here.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A banner slot. It shows nothing, and every [loadAd] ends in the listener's onAdFailedToLoad. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var adListener: AdListener? = null

    /** The listener is read when the answer comes, so one set right after this call hears it. */
    fun loadAd(adRequest: AdRequest) {
        answerNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
