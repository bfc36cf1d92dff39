package com.zennetix.cmeedition

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.zennetix.cmeedition.popups.CopyrightActivity
import com.zennetix.cmeedition.popups.EventServiceActivity
import com.zennetix.cmeedition.popups.ImportantActivity
import com.zennetix.cmeedition.popups.UpdateCheckActivity
import com.zennetix.cmeedition.popups.VipDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Info, contact, privacy, copyright, VIP, event service, important message and update check. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    @Before
    fun data() {
        TestApp.database("{}")
        TestApp.remoteConfig("{}")
        TestApp.account(null, null)
    }

    /** What [activity] asked to open since the last call, permission requests left out. */
    private fun asked(activity: Activity) =
        generateSequence { TestApp.next(activity) }.filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.toList()

    /** Checks that [activity] asked for [cls] alone and starts it. */
    private fun <T : Activity> opened(activity: Activity, cls: Class<T>): T =
        TestApp.start(cls, asked(activity).single().also { assertEquals(cls.name, it.component!!.className) })

    /**
     * Runs a drawer item by id; opened then fails if it asked for nothing, for several screens or
     * for another class.
     */
    private fun <T : Activity> drawer(activity: Activity, id: Int, cls: Class<T>): T {
        activity.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(id, 0)
        return opened(activity, cls)
    }

    /** Taps the home screen's shortcut tile at [position]. */
    private fun <T : Activity> tile(position: Int, cls: Class<T>): T {
        // The home screen's start-up intents are drained first, so only the tile's intent is left.
        val main = TestApp.start(MainActivity::class.java).also { asked(it) }
        // Positions follow list order. Position 1 is VIP by default, and event service when
        // ShowEventService is stored, as HomeTest's tile list shows.
        TestApp.rows(main.findViewById(R.id.mainlistview))[position].findViewById<View>(R.id.clickcardview).performClick()
        return opened(main, cls)
    }

    /** The link that a tap on [view] of [activity] opens. */
    private fun link(activity: Activity, view: View): String {
        view.performClick()
        // single() fails if the click opened nothing, for example when a dialog asks first, or
        // opened more than one screen.
        val intent = asked(activity).single()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Gives the text a TextView shows for an HTML string resource, so rendered screens can be
     * compared as plain strings.
     */
    private fun html(activity: Activity, id: Int) = Html.fromHtml(activity.getString(id), Html.FROM_HTML_MODE_LEGACY).toString()

    /**
     * The WebView shadow records the last loadData and loadDataWithBaseURL calls, which the
     * message screens are checked through.
     */
    private fun web(activity: Activity) = shadowOf(activity.findViewById<WebView>(R.id.webview))

    @Test
    fun infoShowsItsSectionsAndLinks() {
        val main = TestApp.start(MainActivity::class.java)
        val info = drawer(main, R.id.StartMenuInfo, InfoActivity::class.java)
        assertEquals(info.getString(R.string.cardmain5), info.supportActionBar!!.title)
        val list = info.findViewById<RecyclerView>(R.id.listinfo)
        val rows = TestApp.rows(list)
        // There are 15 sections. Row 0 is info_head_6 and row 14 is info_head_8, so the row order
        // does not follow the resource numbering.
        assertEquals(15, rows.size)
        assertEquals(listOf(info.getString(R.string.info_head_6), html(info, R.string.info_text_6)), TestApp.texts(rows[0]))
        assertEquals(info.getString(R.string.info_head_8), rows[14].findViewById<TextView>(R.id.infoname).text.toString())
        // Row 1 shows only the homepage picture and opens it at once; row 9's telegram picture asks first.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.homepage, R.id.telegram).map { rows[1].findViewById<View>(it).visibility })
        assertEquals("https://www.homepage.example/en/", link(info, rows[1].findViewById(R.id.homepage)))
        rows[9].findViewById<View>(R.id.telegram).performClick()
        // The telegram tap opens nothing until the dialog's confirm button is pressed.
        assertEquals(emptyList<Intent>(), asked(info))
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertEquals("https://telegram-channel.example/", asked(info).single().dataString)
        // Each spinner label names the section of the same index, and picking one scrolls the list there.
        val spinner = info.findViewById<Spinner>(R.id.spinner)
        // Labels and section names must match one for one, in the same count and order.
        assertEquals(rows.map { it.findViewById<TextView>(R.id.infoname).text.toString() },
            (0 until spinner.adapter.count).map { spinner.adapter.getView(it, null, spinner).findViewById<TextView>(R.id.textView).text.toString() })
        // A fresh InfoActivity, so the list starts at row 0, unaffected by the clicks above.
        val info2 = TestApp.start(InfoActivity::class.java)
        val layout = info2.findViewById<RecyclerView>(R.id.listinfo).layoutManager as LinearLayoutManager
        assertEquals(0, layout.findFirstVisibleItemPosition())
        info2.findViewById<Spinner>(R.id.spinner).setSelection(10)
        TestApp.idle()
        // Only a bound is checked, because the exact first row after scrolling to section 10
        // depends on row heights.
        assertTrue(layout.findFirstVisibleItemPosition() > 5)
    }

    @Test
    fun contactPrivacyAndCopyrightShowTheirTextsAndLinks() {
        val main = TestApp.start(MainActivity::class.java)
        val contact = drawer(main, R.id.StartMenuContactActivity, ContactActivity::class.java)
        assertEquals("https://www.appsite.example/en/", link(contact, contact.findViewById(R.id.button1)))
        assertEquals("https://m.me/ch/channel-placeholder/", link(contact, contact.findViewById(R.id.button2)))
        assertEquals("https://www.facebook.com/groups/example.group", link(contact, contact.findViewById(R.id.button3)))
        // The saved language "de" picks the German page, read on each tap.
        TestApp.settings().edit().putString("Language", "de").commit()
        assertEquals("https://www.appsite.example/", link(contact, contact.findViewById(R.id.button1)))
        // Removed so later tests and links use the default language again.
        TestApp.settings().edit().remove("Language").commit()

        shadowOf(main).clickMenuItem(R.id.startMenuPrivacy)
        val privacy = opened(main, PrivacyActivity::class.java)
        assertEquals(html(privacy, R.string.privacytext), text(privacy, R.id.privacytext))
        assertEquals("https://www.privacy-site.example/en/?Imprint_%2F_data_protection", link(privacy, privacy.findViewById(R.id.privacybutton)))

        shadowOf(main).clickMenuItem(R.id.startMenuCopyright)
        val copyright = opened(main, CopyrightActivity::class.java)
        // The year is read from the clock when the test runs, as the screen does.
        assertEquals("© ${Calendar.getInstance()[Calendar.YEAR]}. All rights reserved.", text(copyright, R.id.copyright))
        assertEquals("Version: 1.2.4 [ 124 ]", text(copyright, R.id.textViewVersion))
        copyright.findViewById<View>(R.id.cancel).performClick()
        assertTrue(copyright.isFinishing)
    }

    @Test
    fun vipShowsItsTextsAndBothPartsOpenTheMembershipPage() {
        // Tile 1 opens VIP because no popup flags are stored.
        val vip = tile(1, VipDetailsActivity::class.java)
        assertEquals(html(vip, R.string.viptext), text(vip, R.id.viptext))
        assertEquals(html(vip, R.string.viptext5), text(vip, R.id.viptext5))
        // The text link and the button both open the same membership page.
        assertEquals("https://www.vendor.example/en/?Premium_Member", link(vip, vip.findViewById(R.id.redirect1)))
        assertEquals("https://www.vendor.example/en/?Premium_Member", link(vip, vip.findViewById(R.id.becomeavip)))
        vip.findViewById<View>(R.id.cancel).performClick()
        assertTrue(vip.isFinishing)
    }

    @Test
    fun importantMessageShowsTheRemoteTextsOrTheErrorText() {
        TestApp.remoteConfig("""{"Show_Important_Message":true,"FS_Message_Important":"<b>News</b>","Message_Popup":"<i>Hello</i>"}""")
        val main = TestApp.start(MainActivity::class.java)
        // The message popup that the home screen opens by itself shows Message_Popup.
        val popup = asked(main).single()
        assertEquals("<i>Hello</i>", web(TestApp.start(ImportantActivity::class.java, popup)).lastLoadDataWithBaseURL.data)
        // Any other MessageBox value leaves the page empty.
        assertNull(web(TestApp.start(ImportantActivity::class.java, Intent(popup).putExtra("MessageBox", 2))).lastLoadDataWithBaseURL)
        // The floating news button starts ImportantActivity with an intent that makes it show
        // FS_Message_Important.
        main.findViewById<View>(R.id.floatnews).performClick()
        val news = opened(main, ImportantActivity::class.java)
        assertEquals("<b>News</b>", web(news).lastLoadDataWithBaseURL.data)
        news.findViewById<View>(R.id.cancel).performClick()
        assertTrue(news.isFinishing)
        // A fetch that fails shows the app's own error text.
        TestApp.remoteConfig("not json")
        // A copy of the news intent, started after the remote config is made unparsable. The error
        // text comes through loadDataWithBaseURL, and plain loadData is never called.
        val failed = TestApp.start(ImportantActivity::class.java, Intent(news.intent))
        assertNull(web(failed).lastLoadData)
        assertTrue(web(failed).lastLoadDataWithBaseURL.data.contains(failed.getString(R.string.important_news_error)))
    }

    @Test
    fun eventServiceShowsTheRemoteTextOrTheErrorText() {
        TestApp.remoteConfig("""{"Event_Service_Text":"<p>Service</p>"}""")
        TestApp.settings().edit().putBoolean("ShowEventService", true).commit() // as the splash screen stores Show_Event_Service
        // Tile 1 is the event-service popup because ShowEventService is stored.
        val service = tile(1, EventServiceActivity::class.java)
        assertEquals("<p>Service</p>", web(service).lastLoadDataWithBaseURL.data)
        TestApp.remoteConfig("not json")
        // Restarted with the same intent after the fetch is made to fail.
        val failed = TestApp.start(EventServiceActivity::class.java, service.intent)
        assertTrue(web(failed).lastLoadDataWithBaseURL.data.contains(failed.getString(R.string.important_news_error)))
        failed.findViewById<View>(R.id.cancel).performClick()
        assertTrue(failed.isFinishing)
    }

    @Test
    fun updateCheckShowsTheDownloadAndTheStoreLinks() {
        TestApp.settings().edit().putString("UpdateCheck", "125").commit() // as the splash screen stores Urgent_App_Update_Version
        val check = drawer(TestApp.start(MainActivity::class.java), R.id.StartMenuUpdate, UpdateCheckActivity::class.java)
        assertEquals(html(check, R.string.apkdownloadtext), text(check, R.id.text))
        // The loading bar is GONE until a download starts.
        assertEquals(View.GONE, check.findViewById<View>(R.id.loadingbar).visibility)
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.zennetix.cmeedition", link(check, check.findViewById(R.id.downloadamazonimage)))
        assertEquals("https://appgallery.huawei.com/app/C111872397?sharePrepath=ag", link(check, check.findViewById(R.id.downloadhuaweiimage)))
        assertEquals("https://apps.samsung.com/appquery/appDetail.as?appId=com.zennetix.cmeedition", link(check, check.findViewById(R.id.downloadsamsungimage)))
        // TestApp.download must return 1 for this screen, and afterwards the loading bar is
        // VISIBLE.
        assertEquals(1, TestApp.download(check))
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.loadingbar).visibility)
        check.findViewById<View>(R.id.cancel).performClick()
        assertTrue(check.isFinishing)
    }
}
