/*
 * Shows a week of side events as seven date headers (TextViews), each paired with a WebView, where
 * slot i stands for the day i days after today. onCreate runs the shared BaseActivity setup, binds
 * the fourteen views and fills the headers from today's formatted date. It then fetches Firebase
 * Remote Config and, once that succeeds, loads one HTML string per weekday into the WebViews,
 * rotated so slot 0 is today. The headers are filled synchronously, but the WebViews stay empty
 * until the fetch completes.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.webkit.WebView
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no state beyond the view references, so everything is rebuilt each time onCreate runs.
 */
class SideEventActivity : BaseActivity() {

    /**
     * Header views, indexed by day offset: sideeventsdate0 is today and sideeventsdate6 is six
     * days ahead. Each pairs with the WebView of the same index.
     */
    private lateinit var sideeventsdate0: TextView
    private lateinit var sideeventsdate1: TextView
    private lateinit var sideeventsdate2: TextView
    private lateinit var sideeventsdate3: TextView
    private lateinit var sideeventsdate4: TextView
    private lateinit var sideeventsdate5: TextView
    private lateinit var sideeventsdate6: TextView
    /**
     * Content views indexed the same way as the headers; each receives raw HTML from one Remote
     * Config key.
     */
    private lateinit var webview0: WebView
    private lateinit var webview1: WebView
    private lateinit var webview2: WebView
    private lateinit var webview3: WebView
    private lateinit var webview4: WebView
    private lateinit var webview5: WebView
    private lateinit var webview6: WebView
    /**
     * Suppresses the lint warning raised by enabling JavaScript on all seven WebViews below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the findViewById calls. Without the inflated layout those lookups return
        // null, and assigning null to the non-null lateinit properties would fail.
        setContentView(R.layout.sideevent)
        activityTransition()
        backButtonPressedDispatcher()
        menuToolbar(getString(R.string.cardmain24),"")
        adViewBanner()
        checkUserStatus()
        checkFirebaseConnectionTimer(5000)
        isMaintainceMode()

        sideeventsdate0 = findViewById(R.id.sideeventsdate0)
        sideeventsdate1 = findViewById(R.id.sideeventsdate1)
        sideeventsdate2 = findViewById(R.id.sideeventsdate2)
        sideeventsdate3 = findViewById(R.id.sideeventsdate3)
        sideeventsdate4 = findViewById(R.id.sideeventsdate4)
        sideeventsdate5 = findViewById(R.id.sideeventsdate5)
        sideeventsdate6 = findViewById(R.id.sideeventsdate6)
        webview0 = findViewById(R.id.webview0)
        webview1 = findViewById(R.id.webview1)
        webview2 = findViewById(R.id.webview2)
        webview3 = findViewById(R.id.webview3)
        webview4 = findViewById(R.id.webview4)
        webview5 = findViewById(R.id.webview5)
        webview6 = findViewById(R.id.webview6)


        // Enabled on every view so any scripts inside the remotely supplied HTML can run;
        // otherwise only static markup renders.
        webview0.settings.javaScriptEnabled = true
        webview1.settings.javaScriptEnabled = true
        webview2.settings.javaScriptEnabled = true
        webview3.settings.javaScriptEnabled = true
        webview4.settings.javaScriptEnabled = true
        webview5.settings.javaScriptEnabled = true
        webview6.settings.javaScriptEnabled = true

        // Date headers for today and the following six days
        val sdf = SimpleDateFormat("EEEE - dd.MM.yyyy", Locale.getDefault())
        // Despite the name, this holds today's formatted date whatever the current weekday is;
        // every header below is derived from this one string.
        val currentdateSat = sdf.format(Date())
        // Only the first header uses the sideevents1 string; offsets 1 to 6 share sideevents2.
        // This lets today's header be worded differently from the later ones.
        val sideeventsdate0text = getString(R.string.sideevents1, addtractDate(currentdateSat, 0))
        htmlText(sideeventsdate0, sideeventsdate0text)
        // The sun/mon/… suffixes on these variables do not track the real weekday; only the offset
        // argument 1 to 6 matters. For example, on a Wednesday, offset 1 produces Thursday's
        // header.
        val sideeventsdate0textsun = getString(R.string.sideevents2, addtractDate(currentdateSat, 1))
        htmlText(sideeventsdate1, sideeventsdate0textsun)
        val sideeventsdate0textmon = getString(R.string.sideevents2, addtractDate(currentdateSat, 2))
        htmlText(sideeventsdate2, sideeventsdate0textmon)
        val sideeventsdate0texttue = getString(R.string.sideevents2, addtractDate(currentdateSat, 3))
        htmlText(sideeventsdate3, sideeventsdate0texttue)
        val sideeventsdate0textwed = getString(R.string.sideevents2, addtractDate(currentdateSat, 4))
        htmlText(sideeventsdate4, sideeventsdate0textwed)
        val sideeventsdate0textthu = getString(R.string.sideevents2, addtractDate(currentdateSat, 5))
        htmlText(sideeventsdate5, sideeventsdate0textthu)
        val sideeventsdate0textfri = getString(R.string.sideevents2, addtractDate(currentdateSat, 6))
        htmlText(sideeventsdate6, sideeventsdate0textfri)


        // WebViews paint an opaque white background by default; making them transparent lets the
        // layout behind them show through around the loaded HTML.
        webview0.setBackgroundColor(Color.TRANSPARENT)
        webview1.setBackgroundColor(Color.TRANSPARENT)
        webview2.setBackgroundColor(Color.TRANSPARENT)
        webview3.setBackgroundColor(Color.TRANSPARENT)
        webview4.setBackgroundColor(Color.TRANSPARENT)
        webview5.setBackgroundColor(Color.TRANSPARENT)
        webview6.setBackgroundColor(Color.TRANSPARENT)


        // Both calls are asynchronous and are not awaited before fetchAndActivate. The defaults
        // come from the firebase_remote_config XML resource.
        getRemoteConfig().setConfigSettingsAsync(getRemoteConfigSettings())
        getRemoteConfig().setDefaultsAsync(R.xml.firebase_remote_config)

        // Captured so the completion listener can reach the activity's WebView fields and
        // getRemoteConfig.
        val activity = this
        // Play services Task listeners run on the main thread by default, which is the thread the
        // WebView load calls below need.
        getRemoteConfig().fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The seven keys are read once, before choosing the rotation. If a key has
                    // neither a fetched nor a default value, Remote Config returns an empty string
                    // and that slot shows a blank page.
                    val getAPRemoteConfig_Sideevents_Thursday = activity.getRemoteConfig().getString("InApp_Sideevents_Thursday")
                    val getAPRemoteConfig_Sideevents_Friday = activity.getRemoteConfig().getString("InApp_Sideevents_Friday")
                    val getAPRemoteConfig_Sideevents_Saturday = activity.getRemoteConfig().getString("InApp_Sideevents_Saturday")
                    val getAPRemoteConfig_Sideevents_Sunday = activity.getRemoteConfig().getString("InApp_Sideevents_Sunday")
                    val getAPRemoteConfig_Sideevents_Monday = activity.getRemoteConfig().getString("InApp_Sideevents_Monday")
                    val getAPRemoteConfig_Sideevents_Tuesday = activity.getRemoteConfig().getString("InApp_Sideevents_Tuesday")
                    val getAPRemoteConfig_Sideevents_Wednesday = activity.getRemoteConfig().getString("InApp_Sideevents_Wednesday")


                    // The weekday comes from the default-time-zone calendar at the moment the
                    // callback runs.
                    val calendar = Calendar.getInstance()
                    val dayOfTheWeek = calendar[Calendar.DAY_OF_WEEK]
                    // Each branch assigns the content for weekday (today + i) to webview i,
                    // wrapping around the week. For example, on a Tuesday, webview0 gets Tuesday,
                    // webview4 gets Saturday, webview5 gets Sunday and webview6 gets Monday. All
                    // seven Calendar day constants have a branch, so a successful fetch fills
                    // every slot.
                    when (dayOfTheWeek) {
                        Calendar.FRIDAY -> {
                            // A null base URL and a null history URL load the string as an inline
                            // document with no origin of its own. The HTML is declared as UTF-8
                            // text.
                            activity.webview0.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Friday,"text/html","UTF-8",null)
                            activity.webview1.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Saturday,"text/html","UTF-8",null)
                            activity.webview2.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Sunday,"text/html","UTF-8",null)
                            activity.webview3.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Monday,"text/html","UTF-8",null)
                            activity.webview4.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Tuesday,"text/html","UTF-8",null)
                            activity.webview5.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Wednesday,"text/html","UTF-8",null)
                            activity.webview6.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Thursday,"text/html","UTF-8",null)

                        }
                        // Saturday rotation: slot 0 Saturday through slot 6 Friday.
                        Calendar.SATURDAY -> {
                            activity.webview0.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Saturday,"text/html","UTF-8",null)
                            activity.webview1.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Sunday,"text/html","UTF-8",null)
                            activity.webview2.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Monday,"text/html","UTF-8",null)
                            activity.webview3.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Tuesday,"text/html","UTF-8",null)
                            activity.webview4.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Wednesday,"text/html","UTF-8",null)
                            activity.webview5.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Thursday,"text/html","UTF-8",null)
                            activity.webview6.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Friday,"text/html","UTF-8",null)

                        }
                        // Sunday rotation: slot 0 Sunday through slot 6 Saturday.
                        Calendar.SUNDAY -> {
                            activity.webview0.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Sunday,"text/html","UTF-8",null)
                            activity.webview1.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Monday,"text/html","UTF-8",null)
                            activity.webview2.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Tuesday,"text/html","UTF-8",null)
                            activity.webview3.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Wednesday,"text/html","UTF-8",null)
                            activity.webview4.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Thursday,"text/html","UTF-8",null)
                            activity.webview5.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Friday,"text/html","UTF-8",null)
                            activity.webview6.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Saturday,"text/html","UTF-8",null)

                        }
                        // Monday rotation: slot 0 Monday through slot 6 Sunday.
                        Calendar.MONDAY -> {
                            activity.webview0.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Monday,"text/html","UTF-8",null)
                            activity.webview1.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Tuesday,"text/html","UTF-8",null)
                            activity.webview2.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Wednesday,"text/html","UTF-8",null)
                            activity.webview3.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Thursday,"text/html","UTF-8",null)
                            activity.webview4.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Friday,"text/html","UTF-8",null)
                            activity.webview5.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Saturday,"text/html","UTF-8",null)
                            activity.webview6.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Sunday,"text/html","UTF-8",null)

                        }
                        // Tuesday rotation: the Tuesday key goes first and the Monday key lands in
                        // the last slot.
                        Calendar.TUESDAY -> {
                            activity.webview0.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Tuesday,"text/html","UTF-8",null)
                            activity.webview1.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Wednesday,"text/html","UTF-8",null)
                            activity.webview2.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Thursday,"text/html","UTF-8",null)
                            activity.webview3.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Friday,"text/html","UTF-8",null)
                            activity.webview4.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Saturday,"text/html","UTF-8",null)
                            activity.webview5.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Sunday,"text/html","UTF-8",null)
                            activity.webview6.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Monday,"text/html","UTF-8",null)
                        }
                        // Wednesday rotation: slot 0 Wednesday through slot 6 Tuesday.
                        Calendar.WEDNESDAY -> {
                            activity.webview0.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Wednesday,"text/html","UTF-8",null)
                            activity.webview1.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Thursday,"text/html","UTF-8",null)
                            activity.webview2.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Friday,"text/html","UTF-8",null)
                            activity.webview3.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Saturday,"text/html","UTF-8",null)
                            activity.webview4.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Sunday,"text/html","UTF-8",null)
                            activity.webview5.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Monday,"text/html","UTF-8",null)
                            activity.webview6.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Tuesday,"text/html","UTF-8",null)
                        }
                        // Thursday rotation: slot 0 Thursday through slot 6 Wednesday.
                        Calendar.THURSDAY -> {
                            activity.webview0.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Thursday,"text/html","UTF-8",null)
                            activity.webview1.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Friday,"text/html","UTF-8",null)
                            activity.webview2.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Saturday,"text/html","UTF-8",null)
                            activity.webview3.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Sunday,"text/html","UTF-8",null)
                            activity.webview4.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Monday,"text/html","UTF-8",null)
                            activity.webview5.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Tuesday,"text/html","UTF-8",null)
                            activity.webview6.loadDataWithBaseURL(null,getAPRemoteConfig_Sideevents_Wednesday,"text/html","UTF-8",null)
                        }
                    }
                }
            }
            .addOnFailureListener {
            }
    }

    /**
     * Inflates the back menu resource into the toolbar. Returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
