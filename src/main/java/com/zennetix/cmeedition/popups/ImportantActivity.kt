/*
 * Shows HTML text from Firebase Remote Config in a WebView once fetchAndActivate completes. On
 * success, an intent extra "MessageBox" equal to 1 selects the "Message_Popup" key, and without
 * that extra the "FS_Message_Important" key is shown. On failure a local error string wrapped in a
 * small HTML page is shown. The close button is wired only inside these callbacks, so it has no
 * handler until the fetch completes.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R

open class ImportantActivity : BaseActivity() {

    lateinit var cancel: ImageView
    private lateinit var webview: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.important)
        activityTransition()
        backButtonPressedDispatcher()
        checkFirebaseConnectionTimer(3000L)

        cancel = findViewById(R.id.cancel)
        webview = findViewById(R.id.webview)

        // Settings and XML defaults are applied before the fetch, so getString below falls back to
        // the bundled defaults when a key has no fetched value.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)

        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (intent.extras != null) {
                    if (intent.hasExtra("MessageBox")) {
                        val valueMessageBox = intent.extras
                        if (valueMessageBox != null) {
                            // A MessageBox value other than 1 loads nothing and sets no close
                            // handler, because the return below still ends the callback.
                            if (valueMessageBox.getInt("MessageBox") == 1) {
                                val messagePopupBox = remoteConfig.getString("Message_Popup")
                                webview.settings.javaScriptEnabled = true
                                webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                                webview.loadDataWithBaseURL(null, messagePopupBox, "text/html", "UTF-8", null)
                                cancel.setOnClickListener {
                                    finish()
                                }
                            }
                        }
                        // Whenever the MessageBox extra is present, this return ends the callback,
                        // so the important-news content is used only without it.
                        return@addOnCompleteListener
                    }
                }

                val importantNews = remoteConfig.getString("FS_Message_Important")
                webview.settings.javaScriptEnabled = true
                webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                webview.loadDataWithBaseURL(null, importantNews, "text/html", "UTF-8", null)
                cancel.setOnClickListener {
                    finish()
                }
            } else {

                run {
                    val error = getString(R.string.important_news_error)
                    webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                    // The error string is placed into a minimal HTML page with inline CSS for text
                    // colour and size.
                    val html = "<html><head><style type=\"text/css\">body {color: #191970; font-size: 14px;}</style>" +
                            "</head><body>" + error + "</body></html>"
                    webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                    cancel.setOnClickListener {
                        finish()
                    }
                }
            }
        }.addOnFailureListener {

        }
    }
}
