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
import org.robolectric.shadows.ShadowDialog

/** Token wheel: the tips and five images, each opening its gallery with level and spin, and the full-screen picture. */
@RunWith(RobolectricTestRunner::class)
class TokenWheelTest {
    @Test
    fun fiveWheelsOpenTheirGallery() {
        TestApp.database("{}")
        TestApp.remoteConfig("{}")
        TestApp.account(null, null)
        val main = TestApp.start(MainActivity::class.java)
        val scroller = main.findViewById<RecyclerView>(R.id.mainlistview)
        scroller.scrollToPosition(5)
        TestApp.idle()
        scroller.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.clickcardview).performClick()
        val wheel = TestApp.open(TestApp.next(main)!!)
        assertEquals(TokenWheelActivity::class.java, wheel.javaClass)
        fun html(id: Int) = Html.fromHtml(wheel.getString(id), Html.FROM_HTML_MODE_LEGACY).toString()
        assertEquals(html(R.string.tokenwheeltext5), wheel.findViewById<TextView>(R.id.tokenwheeltipp).text.toString())
        assertEquals(html(R.string.events_name_text_4), wheel.findViewById<TextView>(R.id.tokenwheeltipp2).text.toString())

        val images = listOf(R.id.detail1, R.id.detail2, R.id.detail3, R.id.detail4, R.id.detail5)
        val infos = listOf(R.string.tokenwheeltext9, R.string.tokenwheeltext10, R.string.tokenwheeltext11, R.string.tokenwheeltext12, R.string.tokenwheeltext13)
        // Name, level and spin of each wheel.
        val details = listOf(
            listOf(R.string.tokenwheeldetails1, R.string.tokenwheeldetails2, R.string.tokenwheeldetails3),
            listOf(R.string.tokenwheeldetails4, R.string.tokenwheeldetails5, R.string.tokenwheeldetails6),
            listOf(R.string.tokenwheeldetails7, R.string.tokenwheeldetails8, R.string.tokenwheeldetails9),
            listOf(R.string.tokenwheeldetails10, R.string.tokenwheeldetails11, R.string.tokenwheeldetails12),
            listOf(R.string.tokenwheeldetails13, R.string.tokenwheeldetails14, R.string.tokenwheeldetails15))
        for (i in 0..4) {
            // The ad stand-in never fills, so the tap opens the gallery at once.
            wheel.findViewById<View>(images[i]).performClick()
            val intent = TestApp.next(wheel)!!
            val gallery = TestApp.open(intent)
            assertEquals(TokenwheelGalleryActivity::class.java, gallery.javaClass)
            assertEquals(i + 1, intent.getIntExtra("Detail_ID", 0))
            val (name, level, spin) = details[i].map { gallery.getString(it) }
            val header = Html.fromHtml(gallery.getString(R.string.tokenwheeldetails16, name, level, spin), Html.FROM_HTML_MODE_LEGACY).toString()
            assertEquals(header, gallery.findViewById<TextView>(R.id.headertitle).text.toString())
            assertEquals(gallery.getString(infos[i]), gallery.findViewById<TextView>(R.id.infotext).text.toString())

            gallery.findViewById<View>(R.id.fullscreen).performClick()
            TestApp.idle()
            val picture = ShadowDialog.getLatestDialog()
            assertTrue(picture.isShowing)
            picture.findViewById<View>(R.id.ib_close).performClick()
            assertTrue(!picture.isShowing)
            gallery.findViewById<View>(R.id.cancel).performClick()
            assertTrue(gallery.isFinishing)
        }
    }
}
