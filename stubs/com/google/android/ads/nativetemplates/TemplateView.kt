// Stand-in for this project, not Google's AdMob native templates: the view a native ad is shown in,
// a plain view here since no native ad ever loads.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The style's main background becomes the view's background. */
    fun setStyles(styles: NativeTemplateStyle) {
        background = styles.mainBackgroundColor
    }

    /** No native ad is ever delivered here, so there is nothing to bind. */
    fun setNativeAd(nativeAd: NativeAd) {}
}
