/*
 * Checks the speeder list: which database entries show for signed-out and signed-in users, the
 * redirect dialog before a download link opens, the details screen with its HTML description, and
 * the spinner that picks the store list. A row counts as shown when its width is not 0, and its
 * first four texts are number, name, date and size. The first store list holds three entries, one
 * of them with Activated 0, and the second holds one.
 */
package com.zennetix.cmeedition

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SpeederTest {
    @Before
    fun data() {
        TestApp.database("""{"Speeder":{"Coinmaster_Amazon":{
            "Coinmaster_1":{"Name":"Bravo","Date":"01.02.2024","Size":"20 MB","Link":"http://dl.example/b","Icon":2,"DescriptionDE":"<p>de</p>","DescriptionEN":"<p>en</p>"},
            "Coinmaster_2":{"Name":"Alpha","Date":"01.01.2024","Size":"10 MB","Link":"http://dl.example/a","Icon":2},
            "Coinmaster_3":{"Name":"Charlie","Date":"01.03.2024","Size":"30 MB","Activated":0}},
            "Coinmaster_Google":{"Coinmaster_1":{"Name":"Golf","Date":"02.01.2024","Size":"5 MB","Link":"http://dl.example/g","Icon":1}}}}""")
        TestApp.account(null, null)
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
    }

    private fun open(): SpeederActivity {
        return TestApp.homeCard(R.id.speeder) as SpeederActivity
    }

    private fun rows(act: SpeederActivity) = TestApp.rows(act.findViewById(R.id.listspeeder))

    /**
     * Hidden rows stay in the list with width 0, so this filters on width rather than on the row
     * count.
     */
    private fun shown(act: SpeederActivity) = rows(act).filter { it.layoutParams.width != 0 }.map { TestApp.texts(it).take(4) }

    private fun confirm(dialog: Dialog) = dialog.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()

    @Test
    fun homeCardListsFirstAmazonSpeederSignedOutAndAllByNameSignedIn() {
        val act = open()
        // The first opening shows an info dialog, and confirming it stores speederInfoText.
        confirm(ShadowDialog.getLatestDialog())
        assertTrue(TestApp.settings().getBoolean("speederInfoText", false))
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.cardviewspeederinfo).visibility)
        // Signed out, only Alpha shows, as the first by name, and the info card is visible. Signed
        // in, the card is gone and Alpha and Bravo show numbered 1 and 2. Charlie, with Activated
        // 0, keeps a zero-width row, making 3 rows in all.
        assertEquals(listOf(listOf("1", "Alpha", "01.01.2024", "10 MB")), shown(act))
        TestApp.signIn("Ann Example", "ann@example.com")
        val signedIn = open()
        assertEquals(View.GONE, signedIn.findViewById<View>(R.id.cardviewspeederinfo).visibility)
        assertEquals(listOf(listOf("1", "Alpha", "01.01.2024", "10 MB"), listOf("2", "Bravo", "01.02.2024", "20 MB")), shown(signedIn))
        assertEquals(3, rows(signedIn).size)
    }

    @Test
    fun rowRedirectsAfterConfirmAndInfoOpensDetailsWithHtml() {
        TestApp.signIn("Ann Example", "ann@example.com")
        val act = open()
        // Rows are sorted by name, so index 1 is Bravo.
        val bravo = rows(act)[1]
        bravo.findViewById<View>(R.id.downloadapp).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(act.getString(R.string.redirect), TestApp.texts(dialog.window!!.decorView)[1])
        // The VIEW intent for Bravo's link starts only after the dialog is confirmed.
        confirm(dialog)
        val page = TestApp.next(act)!!
        assertEquals(Intent.ACTION_VIEW to "http://dl.example/b", page.action to page.dataString)
        bravo.findViewById<View>(R.id.speederinfo).performClick()
        val details = TestApp.open(TestApp.next(act)!!)
        assertEquals("Bravo", details.findViewById<TextView>(R.id.name).text.toString())
        // With English as the language, the details page loads DescriptionEN.
        assertEquals("<p>en</p>", shadowOf(details.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data)
        // Without a German description the info button explains speeders instead.
        rows(act)[0].findViewById<View>(R.id.speederinfo).performClick()
        assertEquals(null, TestApp.next(act)!!.component)
        assertEquals(act.getString(R.string.info_head_3), TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView)[0])
    }

    @Test
    fun spinnerPicksTheStoreAndTheChoiceIsKept() {
        TestApp.signIn("Ann Example", "ann@example.com")
        val act = open()
        // Position 1 is the second store list, and a newly opened screen still shows it.
        act.findViewById<Spinner>(R.id.spinner).setSelection(1)
        TestApp.idle()
        assertEquals(listOf(listOf("1", "Golf", "02.01.2024", "5 MB")), shown(act))
        assertEquals(listOf(listOf("1", "Golf", "02.01.2024", "5 MB")), shown(open()))
    }
}
