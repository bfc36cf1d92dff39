/*
 * Shows a popup that calls the inherited logIntoGoogle, then passes the slider_text_2 string to
 * the inherited htmlText for the googlelogin view, and the close button finishes the activity.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R

open class LoginTextActivity : BaseActivity() {

    lateinit var cancel: ImageView
    private lateinit var googlelogin: TextView

    @SuppressLint("DiscouragedApi", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logintext)
        activityTransition()
        backButtonPressedDispatcher()

        cancel = findViewById(R.id.cancel)
        googlelogin = findViewById(R.id.googlelogin)

        logIntoGoogle()

        // The run block only scopes the local string.
        run {
            val loggedintext = getString(R.string.slider_text_2)
            htmlText(googlelogin,loggedintext)
        }

        cancel.setOnClickListener {
            finish()
        }
    }

}
