/*
 * Contact screen with three buttons, each opening a web link through an ACTION_VIEW intent. The
 * first button picks a German or an English site from the saved "Language" setting or the device
 * language. The second opens a chat channel and, when no installed app can handle that link, opens
 * an app store page instead.
 */
package com.zennetix.cmeedition

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.widget.Button
import java.util.Locale

open class ContactActivity: BaseActivity() {

    private lateinit var button1: Button
    private lateinit var button2: Button
    private lateinit var button3: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()
        val contacttoolbar = getString(R.string.cardmain3)
        menuToolbar(contacttoolbar,"")
        checkUserStatus()
        isMaintainceMode()
        // Read once here. The first button checks its "Language" value, which defaults to "en".
        val config = getSharedPreferences("Settings",Context.MODE_PRIVATE)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        button3 = findViewById(R.id.button3)
        button1.setOnClickListener {
            // The German site opens when either the saved setting or the device locale is German,
            // and the English one otherwise. For example, a saved "en" on a German-language device
            // still gets the German site.
            if ((config.getString("Language", "en") == "de" || Locale.getDefault().language == "de")) {
                val url = "https://www.appsite.example/"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
            else {
                val url = "https://www.appsite.example/en/"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }
        button2.setOnClickListener {
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/ch/channel-placeholder/"))
            // startActivity throws ActivityNotFoundException when no app can handle the link,
            // which triggers the store-page fallback.
            try {
                startActivity(myIntent)
            } catch (e: ActivityNotFoundException) {
                // nothing can open the link, send the user to the Messenger store page
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("http://play.google.com/" +
                                "store/apps/details?id=com.facebook.orca")
                    )
                )
            }
        }
        button3.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/example.group"))
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }

}
