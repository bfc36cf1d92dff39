/*
 * Shows a popup whose WebView displays HTML text read from Firebase Remote Config under the key
 * Event_Service_Text. Config settings and XML defaults are applied, then fetchAndActivate runs,
 * and its completion listener fills the WebView and wires up the cancel button. If the fetch
 * fails, a locally built HTML page showing an error string resource is loaded instead.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R

class EventServiceActivity : BaseActivity() {

    private lateinit var webview: WebView
    lateinit var cancel: ImageView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.important)

        activityTransition()
        backButtonPressedDispatcher()
        checkFirebaseConnectionTimer(3000)

        cancel = findViewById(R.id.cancel)
        webview = findViewById(R.id.webview)

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
        // The WebView is filled only in this completion listener, so it stays empty until the
        // fetch finishes.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    //here we get back the event service text from Firebase and load it into the WebView
                    val importantNewsText = remoteConfig.getString("Event_Service_Text")
                    // JavaScript is turned on only in this branch; the failure page below is built
                    // locally and loads without it.
                    webview.settings.javaScriptEnabled = true
                    webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                    // With a null base URL, relative links in the fetched HTML have no base to
                    // resolve against.
                    webview.loadDataWithBaseURL(null, importantNewsText, "text/html", "UTF-8", null)

                    // The close handler is set only once the fetch completes, so tapping cancel
                    // before then does nothing.
                    cancel.setOnClickListener {
                        this.finish()
                    }
                } else {
                    //If the fetch failed a default error message is loaded
                    val failureMessage = this.getString(R.string.important_news_error)
                    webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                    // Wraps the error string in a minimal page whose inline style sets the text
                    // colour and a 14px font size.
                    val sHtml =
                        "<html><head><style type=\"text/css\">body {color: #191970; font-size: 14px;}</style></head><body>$failureMessage</body></html>"
                    webview.loadDataWithBaseURL(null, sHtml, "text/html", "UTF-8", null)

                    cancel.setOnClickListener {
                        finish()
                    }

                }
            }.addOnFailureListener {

            }
    }
}
