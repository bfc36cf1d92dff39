/*
 * Checks the speeder check screen, opened from the seventh row of the home list, against two store
 * lists in the database and three packages installed through the Robolectric package manager. Each
 * table row owns numbered views: install1 to install4 belong to row 1, and install41 and install42
 * belong to row 11. The tests find these views by resource name. Signed out, only rows 1 and 11
 * show; signed in, all 20 do. Each slot's details compare the installed version with the listed
 * one.
 */
package com.zennetix.cmeedition

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zennetix.cmeedition.popups.SpeederCheckDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SpeederCheckTest {
    @Before
    fun data() {
        TestApp.database("""{"Speeder":{
            "Coinmaster_Amazon":{"Coinmaster_1":{"Name":"A1","Version":"1.2"},"Coinmaster_2":{"Name":"A2","Version":"1.1"},"Coinmaster_3":{"Name":"A3"}},
            "Coinmaster_Google":{"Coinmaster_1":{"Name":"G1","Version":"1.2"}}}}""")
        TestApp.account(null, null)
        install("aa.cmc.sp001", "1.2")
        install("aa.cmc.sp002", "1.0")
        install("aa.cmc.sp003", "2.0")
    }

    /**
     * Registers a package with a name and version, plus an icon so a lookup of its application
     * icon finds one.
     */
    private fun install(name: String, version: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = name
            versionName = version
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        pm.setApplicationIcon(name, ColorDrawable())
    }

    private fun open(): SpeederCheckActivity {
        val main = TestApp.start(MainActivity::class.java)
        // Index 6 is the seventh row of the home list.
        TestApp.rows(main.findViewById(R.id.mainlistview))[6].findViewById<View>(R.id.clickcardview).performClick()
        return TestApp.open(TestApp.next(main)!!) as SpeederCheckActivity
    }

    private fun <T : View> view(act: SpeederCheckActivity, name: String): T = act.findViewById(act.resources.getIdentifier(name, "id", act.packageName))

    private fun details(act: SpeederCheckActivity, slot: Int): List<String> {
        // Slot 0 uses install4, slot 1 uses install8 and slot 2 uses install12, which is the
        // details button of each row.
        view<View>(act, "install${slot * 4 + 4}").performClick()
        val details = TestApp.open(TestApp.next(act)!!) as SpeederCheckDetailsActivity
        return listOf(R.id.name, R.id.versionnumber, R.id.versionnumbernew, R.id.speederupdateavaiable).map { details.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun homeRowChecksInstalledSpeedersAndDetailsCompareVersion() {
        val act = open()
        assertEquals(listOf(1, 11), (1..20).filter { view<View>(act, "tablerow$it").visibility == View.VISIBLE })
        // The first slot's package is installed and shows the ok icon, while row 11's package is
        // not and shows the notavaible icon.
        assertEquals(R.mipmap.ok, shadowOf(view<ImageView>(act, "install1").drawable).createdFromResId)
        assertEquals(R.mipmap.notavaible, shadowOf(view<ImageView>(act, "install41").drawable).createdFromResId)
        // install3 asks to uninstall the first slot's package.
        view<View>(act, "install3").performClick()
        val uninstall = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE to "package:aa.cmc.sp001", uninstall.action to uninstall.dataString)
        // The installed 1.2 equals the listed 1.2, so the first slot is up to date.
        assertEquals(listOf("Amazon 1", "1.2", "1.2", "Up to date"), details(act, 0))
        // A missing one offers its download page after the redirect dialog.
        view<View>(act, "install42").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        val page = TestApp.next(act)!!
        assertEquals(Intent.ACTION_VIEW to "https://downloads.example/?Speeder_Downloads___Google_Speeder___CMC_Google_26", page.action to page.dataString)
    }

    @Test
    fun signedInShowsEverySlotAndAnyOtherOrMissingVersionIsAnUpdate() {
        TestApp.signIn("Ann Example", "ann@example.com")
        val act = open()
        assertEquals(20, (1..20).count { view<View>(act, "tablerow$it").visibility == View.VISIBLE })
        // Any difference counts as an update: 1.0 against 1.1, and 2.0 against no listed version,
        // even though 2.0 is the higher.
        assertEquals(listOf("Amazon 2", "1.0", "1.1", "Update available"), details(act, 1))
        assertEquals(listOf("Amazon 3", "2.0", "", "Update available"), details(act, 2))
    }
}
