/*
 * Opens the token wheel from the home list's sixth card, with an empty database and Remote Config
 * and no account, and checks its two tips against string resources. Tapping the first wheel image
 * must open its gallery with the right extra, header and info text, and Cancel must finish it.
 */
package com.zennetix.cmeedition

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.popups.TokenwheelGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Token wheel: the tips, and a wheel image opening its gallery with level and spin. */
@RunWith(RobolectricTestRunner::class)
class TokenWheelTest {
    @Test
    fun wheelOpensItsGallery() {
        TestApp.database("{}")
        TestApp.remoteConfig("{}")
        TestApp.account(null, null)
        val main = TestApp.start(MainActivity::class.java)
        val scroller = main.findViewById<RecyclerView>(R.id.mainlistview)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // scrolls to position 5 and the looper runs first.
        scroller.scrollToPosition(5)
        TestApp.idle()
        scroller.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.clickcardview).performClick()
        val wheel = TestApp.open(TestApp.next(main)!!)
        assertEquals(TokenWheelActivity::class.java, wheel.javaClass)
        // fromHtml turns the HTML resource into the plain text a TextView shows, so both sides
        // compare equal.
        fun html(id: Int) = Html.fromHtml(wheel.getString(id), Html.FROM_HTML_MODE_LEGACY).toString()
        assertEquals(html(R.string.tokenwheeltext5), wheel.findViewById<TextView>(R.id.tokenwheeltipp).text.toString())
        assertEquals(html(R.string.events_name_text_4), wheel.findViewById<TextView>(R.id.tokenwheeltipp2).text.toString())

        // The ad stand-in never fills, so the tap opens the gallery at once.
        wheel.findViewById<View>(R.id.detail1).performClick()
        val intent = TestApp.next(wheel)!!
        val gallery = TestApp.open(intent)
        assertEquals(TokenwheelGalleryActivity::class.java, gallery.javaClass)
        // The default of 0 would mean the extra was never set.
        assertEquals(1, intent.getIntExtra("Detail_ID", 0))
        val (name, level, spin) = listOf(R.string.tokenwheeldetails1, R.string.tokenwheeldetails2, R.string.tokenwheeldetails3).map { gallery.getString(it) }
        // tokenwheeldetails16 is a format string filled with name, level and spin.
        val header = Html.fromHtml(gallery.getString(R.string.tokenwheeldetails16, name, level, spin), Html.FROM_HTML_MODE_LEGACY).toString()
        assertEquals(header, gallery.findViewById<TextView>(R.id.headertitle).text.toString())
        assertEquals(gallery.getString(R.string.tokenwheeltext9), gallery.findViewById<TextView>(R.id.infotext).text.toString())
        gallery.findViewById<View>(R.id.cancel).performClick()
        assertTrue(gallery.isFinishing)
    }
}
