/*
 * Shows a maintenance notice. After the shared setup it hides the up button. It then fetches
 * Firebase Remote Config and renders the "Maintenance_Mode_Text" value as HTML in a WebView.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView

import com.google.android.gms.tasks.Task

class MaintenanceActivity : BaseActivity() {
    private lateinit var webview: WebView
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maintenance)
        activityTransition()
        backButtonPressedDispatcher()
        checkFirebaseConnectionTimer(5000)
        val name = getString(R.string.maintenance_header_1)
        menuToolbar(name,"")
        checkUserStatus()
        // The rest of the screen is only set up when an action bar is present
        val actionBar = supportActionBar ?: return
        // Both calls remove the up navigation from the toolbar.
        actionBar.setHomeButtonEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(false)
        webview = findViewById(R.id.webview)
        // Settings and defaults are applied before the fetch, so the value read later falls back
        // to the keys from R.xml.firebase_remote_config.
        remoteConfig.setConfigSettingsAsync(getRemoteConfigSettings());
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener{ task3: Task<Boolean?> ->
                run {
                    val text = remoteConfig.getString("Maintenance_Mode_Text")
                    webview.settings.javaScriptEnabled = true
                    webview.setBackgroundColor(Color.parseColor("#e9e0d4"))
                    // A null base URL and null history are passed, and the HTML is decoded as
                    // UTF-8.
                    webview.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
                }
            }
            .addOnFailureListener{

            }
    }
}
