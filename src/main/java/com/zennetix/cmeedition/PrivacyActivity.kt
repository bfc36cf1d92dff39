/*
 * Shows the privacy text and a button that opens the privacy page in the browser, choosing the
 * German or English page from the saved language setting or the device locale.
 */
package com.zennetix.cmeedition

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.widget.Button
import android.widget.TextView
import java.util.Locale

/*
Privacy Policy Activity
*/

class PrivacyActivity : BaseActivity() {

    private lateinit var privacybutton: Button
    private lateinit var privacytext: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy)
        activityTransition()
        backButtonPressedDispatcher()
        menuToolbar(getString(R.string.cardmain15), "")
        adViewBanner()
        checkUserStatus()
        isMaintainceMode()

        // The preferences object is read once here and captured by the click listener, which looks
        // up the Language key again on every click.
        val settings = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        privacytext = findViewById(R.id.privacytext)
        privacybutton = findViewById(R.id.privacybutton)

        htmlText(privacytext, getString(R.string.privacytext))

        privacybutton.setOnClickListener {
            // Either condition picks the German page: a saved "en" on a German device still opens
            // it, and a missing key falls back to "en", which leaves the device locale to decide.
            if (settings.getString("Language", "en") == "de" || Locale.getDefault().language == "de") {

                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.privacy-site.example/?Impressum_%2F_Datenschutz"))
                startActivity(browserIntent)
            } else {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.privacy-site.example/en/?Imprint_%2F_data_protection"))
                startActivity(browserIntent)
            }
        }

    }

    /**
     * Returning true makes the inflated back menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
