/*
 * Opens the Wildland list from the home card with four maps, one marked Activated false. It checks
 * the ID order, the collapsed row of the switched-off map, and the gallery each row opens. The
 * download controls depend on the sign-in state at the moment the gallery starts. The spinner
 * filters by Map number, and an empty result hides the list and disables pull-to-refresh.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WildlandTest {
    private lateinit var act: Activity

    @Before
    fun open() {
        TestApp.database("""{"Gallery":{"Wildland":{
            "a":{"ID":2,"Map":2,"Map_URL":"http://x/b.png","Map_Name":"Valley","Map_Update_Date":"02.01.2024","New_Image":true},
            "b":{"ID":1,"Map":3,"Map_URL":"http://x/a.png","Map_Name":"Coast","Map_Update_Date":"01.01.2024"},
            "c":{"ID":4,"Map":2,"Map_URL":"http://x/c.png","Map_Name":"Ridge"},
            "d":{"ID":3,"Map":4,"Map_URL":"http://x/d.png","Map_Name":"Old","Activated":false}}}}""")
        TestApp.account(null, null)
        act = TestApp.homeCard(R.id.wildland)
    }

    /**
     * The switched-off row stays in the list with zero width, so it counts as an empty name.
     */
    private fun names() = TestApp.rows(act.findViewById(R.id.listwildland)).map { if (it.layoutParams.width == 0) "" else TestApp.texts(it)[0] }

    private fun tap(row: Int): Activity {
        TestApp.rows(act.findViewById(R.id.listwildland))[row].performClick()
        return TestApp.open(TestApp.next(act)!!)
    }

    private fun gates(a: Activity) = listOf(R.id.cwdownload, R.id.googlesignup, R.id.download, R.id.fullscreen).map { a.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun homeCardListsMapsByIdAndGalleryGatesDownloadBySignIn() {
        // IDs 1 to 4 give Coast, Valley, Old and Ridge, and Old is the empty entry.
        assertEquals(listOf("Map 3: Coast", "Map 2: Valley", "", "Map 2: Ridge"), names())
        val gallery = tap(1)
        assertEquals(listOf("Map 2: Valley", "Updated: 02.01.2024"), TestApp.texts(gallery.findViewById(R.id.headertitle)) + TestApp.texts(gallery.findViewById(R.id.headerupdate)))
        // While signed out, only the sign-up controls show.
        assertEquals(listOf(true, true, false, false), gates(gallery))
        // Sign-in comes before the tap because the gallery reads the account when it starts.
        TestApp.signIn("Ann Example", "ann@example.com")
        val signedIn = tap(3)
        // Ridge has no Map_Update_Date, so the placeholder shows.
        assertEquals("Updated: XX.XX.XXXX", signedIn.findViewById<TextView>(R.id.headerupdate).text.toString())
        assertEquals(listOf(false, false, true, true), gates(signedIn))
        signedIn.findViewById<View>(R.id.fullscreen).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, TestApp.download(signedIn))
    }

    @Test
    fun spinnerFiltersByMapNumberAndHidesAnEmptyList() {
        val spinner = act.findViewById<Spinner>(R.id.spinner)
        spinner.setSelection(1)
        TestApp.idle()
        // Selection 1 keeps the two Map 2 entries in ID order.
        assertEquals(listOf("Map 2: Valley", "Map 2: Ridge"), names())
        spinner.setSelection(4)
        TestApp.idle()
        assertEquals(View.GONE, act.findViewById<View>(R.id.listwildland).visibility)
        assertFalse(act.findViewById<View>(R.id.swipeRefreshLayout).isEnabled)
    }
}
