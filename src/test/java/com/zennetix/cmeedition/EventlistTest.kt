/*
 * Drives the event list on the home card: each test seeds Gallery/Eventlists, opens the card and
 * reads the rendered rows, then follows a row into the gallery screen to check which download
 * controls it shows before and after sign-in. Rows come back ordered by ID. An entry with
 * Activated false keeps an empty, zero-width row instead of being dropped, so row indexes still
 * match the ID order.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventlistTest {
    /**
     * Starts with account(null, null), which the first gallery check treats as the signed-out
     * state.
     */
    private fun open(events: String): Activity {
        TestApp.database("""{"Gallery":{"Eventlists":$events}}""")
        TestApp.account(null, null)
        return TestApp.homeCard(R.id.eventlist)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Download card, sign-in button, download, full screen: which are shown. */
    private fun gates(a: Activity) = listOf(R.id.cwdownload, R.id.googlesignup, R.id.download, R.id.fullscreen).map { a.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun homeCardListsEventsByIdAndGalleryGatesDownloadBySignIn() {
        val act = open("""{"a":{"ID":2,"URL":"http://x/b.png","Event":"Second","Date":"02.01.2024","New_Image":true},
            "b":{"ID":1,"URL":"http://x/a.png","Event":"<i>First</i>","Date":"01.01.2024"},
            "c":{"ID":3,"URL":"http://x/c.png","Event":"Hidden","Date":"03.01.2024","Activated":false},
            "d":{"ID":4,"URL":"http://x/d.png","Event":"No date"}}""")
        val rows = TestApp.rows(act.findViewById(R.id.listevents))
        // The italic tags of the first event are rendered, so only its plain text is compared; the
        // event without a Date still gets the "Date: " prefix.
        assertEquals(listOf("First", "Second", "", "No date"), rows.map { it.findViewById<TextView>(R.id.eventname).text.toString() })
        assertEquals(listOf("Date: 01.01.2024", "Date: 02.01.2024", "", "Date: "), rows.map { it.findViewById<TextView>(R.id.eventdate).text.toString() })
        // Width -1 is MATCH_PARENT; the deactivated third entry keeps its slot at width 0 with
        // blank texts.
        assertEquals(listOf(-1, -1, 0, -1), rows.map { it.layoutParams.width })
        assertEquals(listOf(false, true), rows.take(2).map { it.findViewById<View>(R.id.newevent).visibility == View.VISIBLE })
        // Both the redirect button and a tap on the whole row open the gallery for that row's
        // event.
        rows[3].findViewById<View>(R.id.redirectbutton).performClick()
        val gallery = TestApp.open(TestApp.next(act)!!)
        assertEquals(listOf("No date", "Date: "), listOf(text(gallery, R.id.headertitle), text(gallery, R.id.headerdate)))
        // Signed out, the gallery shows the download card and the sign-in button and hides
        // download and full screen; after sign-in the pattern is reversed.
        assertEquals(listOf(true, true, false, false), gates(gallery))
        TestApp.signIn("Ann Example", "ann@example.com")
        rows[0].performClick()
        val signedIn = TestApp.open(TestApp.next(act)!!)
        assertEquals("First", text(signedIn, R.id.headertitle))
        assertEquals(listOf(false, false, true, true), gates(signedIn))
        signedIn.findViewById<View>(R.id.fullscreen).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, TestApp.download(signedIn))
    }

    @Test
    fun noEventsHideTheListAndStopRefresh() {
        val act = open("{}")
        assertEquals(View.GONE, act.findViewById<View>(R.id.listevents).visibility)
        assertFalse(act.findViewById<View>(R.id.swipeRefreshLayout).isEnabled)
    }
}
