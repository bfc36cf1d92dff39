/*
 * Hides the native ad template when an ad fails to load; GONE also frees the space it took in the
 * layout.
 */
package com.zennetix.cmeedition

import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BaseActivityNativeAdListener(private val templateView: TemplateView): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        templateView.visibility= View.GONE
    }
}
