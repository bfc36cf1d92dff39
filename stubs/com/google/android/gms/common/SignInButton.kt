// Stand-in for Google Play services' sign-in button in this project: a FrameLayout whose first
// child is its TextView label (the app sets the label's text); white, grey while pressed, unless
// the layout gives it a background.
package com.google.android.gms.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class SignInButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        isClickable = true
        isFocusable = true
        if (background == null) {
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(Color.rgb(0xDA, 0xDC, 0xE0)))
                addState(intArrayOf(), ColorDrawable(Color.WHITE))
            }
        }
        val padding = (12 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = "Sign in with Google"
            setTextColor(Color.rgb(0x3C, 0x40, 0x43))
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
