/*
 * Shows one speeder's name and an HTML description in a WebView, using the German or English
 * description passed in the launching intent. The close icon ends the activity.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import java.util.Locale

class SpeederDetailsActivity : BaseActivity() {

    private lateinit var webview: WebView
    /**
     * Assigned only inside the extras branch of onCreate; reading it when the intent had no extras
     * throws UninitializedPropertyAccessException.
     */
    lateinit var name : TextView
    lateinit var cancel : ImageView

    @SuppressLint("DiscouragedApi", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speeder_details)
        activityTransition()
        backButtonPressedDispatcher()
        val sp = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val extras = intent.extras
        // With no extras the layout is shown, but no view is looked up, filled or wired, so even
        // the close icon gets no click handler.
        if (extras != null) { val nm = extras.getString("Speeder_Name", "")

            name = findViewById<View>(R.id.name) as TextView
            cancel = findViewById<View>(R.id.cancel) as ImageView
            webview = findViewById<View>(R.id.webview) as WebView

            name.text = nm

            // German is chosen if either the saved "Language" setting (default "en") or the device
            // locale is "de". For example, a saved "en" on a German-locale device still shows the
            // DE text.
            if(sp.getString("Language","en") == "de" || Locale.getDefault().language == "de")  {
                val descriptionExtras = intent.extras ?: return
                val htmlData = descriptionExtras.getString("Speeder_Description_DE", "")
                webview.settings.javaScriptEnabled = true
                webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                // A missing description key yields the empty default. The null base URL and null
                // history URL mean the page has no origin to resolve relative links against.
                webview.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
            } else {
                val descriptionExtras = intent.extras ?: return
                val htmlData = descriptionExtras.getString("Speeder_Description_EN", "")
                webview.settings.javaScriptEnabled = true
                webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                webview.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
            }

            cancel.setOnClickListener {
                finish()
            }

        }
    }
}
