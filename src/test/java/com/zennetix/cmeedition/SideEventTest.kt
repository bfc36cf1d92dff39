package com.zennetix.cmeedition

import android.app.Activity
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Side events: seven days from today, each with its date and the HTML that Remote Config holds for its weekday. */
@RunWith(RobolectricTestRunner::class)
class SideEventTest {
    private val dates = listOf(R.id.sideeventsdate0, R.id.sideeventsdate1, R.id.sideeventsdate2, R.id.sideeventsdate3,
        R.id.sideeventsdate4, R.id.sideeventsdate5, R.id.sideeventsdate6)
    private val pages = listOf(R.id.webview0, R.id.webview1, R.id.webview2, R.id.webview3, R.id.webview4, R.id.webview5, R.id.webview6)

    /** Opens the side events through the home screen's button, with [config] as Remote Config. */
    private fun open(config: String): Activity {
        TestApp.database("{}")
        TestApp.account(null, null)
        TestApp.remoteConfig("{}")
        val main = TestApp.start(MainActivity::class.java)
        TestApp.remoteConfig(config)
        main.findViewById<View>(R.id.btnsideevent).performClick()
        val screen = TestApp.open(TestApp.next(main)!!)
        assertEquals(SideEventActivity::class.java, screen.javaClass)
        return screen
    }

    /** The header of day [i]: today's in the first wording, the others in the second. */
    private fun checkDates(screen: Activity) {
        val format = SimpleDateFormat("EEEE - dd.MM.yyyy", Locale.getDefault())
        for (i in 0..6) {
            val day = Calendar.getInstance().apply { add(Calendar.DATE, i) }
            val text = screen.getString(if (i == 0) R.string.sideevents1 else R.string.sideevents2, format.format(day.time))
            assertEquals(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString(), screen.findViewById<TextView>(dates[i]).text.toString())
        }
    }

    @Test
    fun sevenDaysFromToday() {
        // Sunday has no value of its own: the default of firebase_remote_config.xml (empty) shows.
        val html = mapOf("Monday" to "<p>M</p>", "Tuesday" to "<p>Tu</p>", "Wednesday" to "<p>W</p>",
            "Thursday" to "<p>Th</p>", "Friday" to "<p>F</p>", "Saturday" to "<p>Sa</p>")
        val screen = open(html.entries.joinToString(",", "{", "}") { "\"InApp_Sideevents_${it.key}\":\"${it.value}\"" })
        checkDates(screen)
        val weekday = SimpleDateFormat("EEEE", Locale.ENGLISH)
        for (i in 0..6) {
            val day = Calendar.getInstance().apply { add(Calendar.DATE, i) }
            val page = shadowOf(screen.findViewById<WebView>(pages[i])).lastLoadDataWithBaseURL
            assertEquals("day $i", html[weekday.format(day.time)] ?: "", page.data)
            assertEquals("text/html", page.mimeType)
        }
    }

    @Test
    fun unreadableConfigLeavesThePagesEmpty() {
        val screen = open("{not json")
        checkDates(screen)
        for (id in pages) assertNull(shadowOf(screen.findViewById<WebView>(id)).lastLoadDataWithBaseURL)
    }
}
