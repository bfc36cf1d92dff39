/*
 * Robolectric tests of the castle list opened from its home card, its event filter, and the
 * gallery screen a row opens. The Before method seeds four castles and an account. The tests then
 * read the list rows, open galleries by row index and check which views are shown. The last test
 * signs in through the gallery's own prompt and reopens it to reach full screen and download.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.popups.CastleGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CastleTest {
    @Before
    fun data() {
        // The entries are keyed out of ID order, one is switched off, and the fields vary so that
        // defaults show: only "a" has an update date, a min bet and a new badge.
        TestApp.database("""{"Gallery":{"Castle":{
            "a":{"ID":2,"Castle":"Second","Castle_URL":"http://x/2.png","Castle_Event":"battle","Castle_Price":"100",
                 "Castle_Price_Row_1":"10 spins","Castle_Min_Bet":"50","Castle_Update_Date":"02.01.2024","New_Image":true},
            "b":{"ID":1,"Castle":"First","Castle_URL":"http://x/1.png","Castle_Event":"team","Castle_Price":"50"},
            "c":{"ID":3,"Castle":"Hidden","Castle_Event":"team","Activated":false},
            "d":{"ID":4,"Castle":"Frost","Castle_URL":"http://x/4.png","Castle_Event":"winter"}}}}""")
        TestApp.account("Ann Example", "ann@example.com")
    }

    private fun open(): CastleActivity {
        return TestApp.homeCard(R.id.castle) as CastleActivity
    }

    private fun rows(act: Activity) = TestApp.rows(act.findViewById(R.id.listcastle))
    private fun names(act: Activity) = rows(act).map { it.findViewById<TextView>(R.id.castlename).text.toString() }

    private fun gallery(castle: CastleActivity, row: Int): CastleGalleryActivity {
        rows(castle)[row].performClick()
        return TestApp.open(TestApp.next(castle)!!) as CastleGalleryActivity
    }

    private fun shown(act: Activity, id: Int) = act.findViewById<View>(id).visibility == View.VISIBLE
    private fun text(act: Activity, id: Int) = act.findViewById<TextView>(id).text.toString()

    @Test
    fun homeCardListsCastlesByIdAndRowOpensTheGallery() {
        val castle = open()
        // Rows follow ID, not key order: 1, 2, 3, 4. The switched-off castle keeps its place with
        // an empty name.
        assertEquals(listOf("First", "Second", "", "Frost"), names(castle))
        // The castle that is not activated keeps a row of no size; the badge marks the new one.
        assertEquals(listOf(true, true, false, true), rows(castle).map { it.width > 0 })
        assertEquals(listOf(false, true, false), rows(castle).filter { it.width > 0 }.map { it.findViewById<View>(R.id.newcastle).visibility == View.VISIBLE })
        // A castle with no update date shows this placeholder.
        assertEquals("Updated: XX.XX.XXXX", rows(castle)[0].findViewById<TextView>(R.id.castleupdate).text.toString())
        val gallery = gallery(castle, 1)
        assertEquals(listOf("Second", "Updated: 02.01.2024", "Price: 100", "Minimum bet: 50"),
            listOf(R.id.headertitle, R.id.headerupdate, R.id.headerprice, R.id.minbet).map { text(gallery, it) })
        assertTrue(shown(gallery, R.id.battle))
        // The gallery shows the string resource with <br> turned into line breaks and other tags
        // removed.
        assertEquals(gallery.getString(R.string.castletext8).replace("<br>", "\n").replace(Regex("<[^>]+>"), ""), text(gallery, R.id.battletext))
        // Signed out: the sign-in prompt stands where download and full screen would be.
        assertEquals(listOf(true, false, false), listOf(R.id.googlesignup, R.id.download, R.id.fullscreen).map { shown(gallery, it) })
        gallery.findViewById<View>(R.id.showcosts).performClick()
        // A missing second price row reads "0".
        assertEquals(listOf("10 spins", "0"), listOf(R.id.pricerow1, R.id.pricerow2).map { text(gallery, it) })
        assertTrue(shown(gallery, R.id.llcosts))
        // The "team" castle has no battle section.
        assertFalse(shown(gallery(castle, 0), R.id.battle))
    }

    @Test
    fun spinnerFiltersByEvent() {
        val castle = open()
        val spinner = castle.findViewById<Spinner>(R.id.spinner)
        // Position 1 is "team", which includes the switched-off castle's empty row; position 2 is
        // "winter" and position 3 is "battle".
        for ((position, names) in listOf(1 to listOf("First", ""), 2 to listOf("Frost"), 3 to listOf("Second"))) {
            spinner.setSelection(position)
            TestApp.idle()
            assertEquals("event $position", names, names(castle))
        }
        // No castle matches position 4, so the list is hidden.
        spinner.setSelection(4)
        TestApp.idle()
        assertEquals(View.GONE, castle.findViewById<RecyclerView>(R.id.listcastle).visibility)
    }

    @Test
    fun signedInGalleryShowsFullScreenAndDownloads() {
        val castle = open()
        val signedOut = gallery(castle, 1)
        signedOut.findViewById<View>(R.id.googlesignup).performClick()
        val signIn = TestApp.next(signedOut)!!
        // Sends the sign-in intent back as a successful result, which signs the user in.
        shadowOf(signedOut).receiveResult(signIn, Activity.RESULT_OK, signIn)
        TestApp.idle()
        // The gallery is reopened so that it is built in the signed-in state.
        val gallery = gallery(castle, 1)
        assertEquals(listOf(false, true, true), listOf(R.id.googlesignup, R.id.download, R.id.fullscreen).map { shown(gallery, it) })

        gallery.findViewById<View>(R.id.fullscreen).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Without the media permission only the error toast shows and nothing is saved.
        val downloads = shadowOf(gallery.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        gallery.findViewById<View>(R.id.download).performClick()
        assertEquals(gallery.getString(R.string.savefileerror2), ShadowToast.getTextOfLatestToast())
        assertEquals(0, downloads.requestCount)

        // With the helper's download, one request is counted and the toast names the castle.
        assertEquals(1, TestApp.download(gallery))
        assertEquals("Second " + gallery.getString(R.string.downloadimagefile), ShadowToast.getTextOfLatestToast())
        assertTrue(shown(gallery, R.id.loadingbar))
        // While the loading bar shows, download cannot be tapped again.
        assertFalse(gallery.findViewById<View>(R.id.download).isClickable)
    }
}
