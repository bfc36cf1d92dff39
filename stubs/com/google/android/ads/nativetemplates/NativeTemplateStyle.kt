// Stand-in for this project, not Google's AdMob native templates: the look of a template view.
package com.google.android.ads.nativetemplates

import android.graphics.drawable.ColorDrawable

/** The colours of a [TemplateView], made by [Builder]. */
class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(mainBackgroundColor: ColorDrawable): Builder {
            this.mainBackgroundColor = mainBackgroundColor
            return this
        }

        fun build(): NativeTemplateStyle = NativeTemplateStyle(mainBackgroundColor)
    }
}
