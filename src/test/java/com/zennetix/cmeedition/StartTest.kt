/*
 * Checks the splash screen and the intro it can open. It covers which screen follows, depending on
 * Remote Config, network and stored settings, and what the splash stores along the way. The splash
 * decides on a thread, so the helper alternates real sleeps with idling the looper until a screen
 * is started or the tries run out. An urgent update above the app's version, a missing network or
 * an unreadable config each leave only a dialog, with no next screen and no UpdateCheck stored.
 */
package com.zennetix.cmeedition

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetix.cmeedition.TestApp.database
import com.zennetix.cmeedition.TestApp.idle
import com.zennetix.cmeedition.TestApp.next
import com.zennetix.cmeedition.TestApp.open
import com.zennetix.cmeedition.TestApp.remoteConfig
import com.zennetix.cmeedition.TestApp.settings
import com.zennetix.cmeedition.TestApp.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The start (SplashScreenActivity) and the intro (SliderActivity). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** Starts the splash screen and waits (in real time: it counts on a thread) for the screen it opens. */
    private fun splash(tries: Int = 100): Pair<SplashScreenActivity, Intent?> {
        // Each try sleeps 100 ms of real time and runs 100 ms of the looper, so the default of 100
        // tries waits at least ten seconds. A null intent means no screen was started.
        val splash = start(SplashScreenActivity::class.java)
        repeat(tries) {
            Thread.sleep(100)
            idle(100)
            next(splash)?.let { return splash to it }
        }
        return splash to null
    }

    @Test
    fun firstStartOpensTheIntroAndLaterStartsOpenHome() {
        database("""{"Configuration":{"Maintenance_Mode_Activated":false}}""")
        // The urgent version 124 equals the version code the splash shows, so no update dialog
        // appears and 124 is stored as UpdateCheck. Show_Event_Service yes stores ShowEventService
        // true.
        remoteConfig("""{"Urgent_App_Update":true,"Urgent_App_Update_Version":"124","Show_Event_Service":"yes"}""")
        val (splash, intro) = splash()
        assertEquals("Version: 1.2.4 [ 124 ]", splash.findViewById<TextView>(R.id.textViewVersion).text.toString())
        assertTrue(splash.findViewById<TextView>(R.id.textView).text.startsWith(splash.getString(R.string.splashscreen_loading_en)))
        assertEquals(SliderActivity::class.java.name, intro!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals("124", settings().getString("UpdateCheck", null))
        assertTrue(settings().getBoolean("ShowEventService", false))
        assertFalse(settings().getBoolean("ShowImportantMessage", true))
        // The splash registers four dynamic shortcuts, keyed by id, each opening its own screen.
        val shortcuts = splash.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(mapOf("spins" to "FreeSpinsActivity", "speeder" to "SpeederActivity", "village" to "VillageActivity",
            "wildland" to "WildlandActivity"), shortcuts.associate { it.id to it.intent!!.component!!.shortClassName.removePrefix(".") })

        // Once ShowSlider is false, as the intro's last step leaves it, the splash opens home
        // instead of the intro.
        settings().edit().putBoolean("ShowSlider", false).commit()
        assertEquals(MainActivity::class.java.name, splash().second!!.component!!.className)
    }

    @Test
    fun urgentUpdateShowsOnlyTheDialog() {
        database("{}")
        // Versions compare as numbers: 1000 is above 124, though as text it sorts before.
        remoteConfig("""{"Urgent_App_Update":true,"Urgent_App_Update_Version":"1000"}""")
        val (splash, opened) = splash(30)
        assertNull(opened)
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(dialog.isShowing)
        // While the update dialog is up no UpdateCheck is stored, and the dialog's cancel button
        // finishes the splash.
        assertFalse(settings().contains("UpdateCheck"))
        dialog.findViewById<Button>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutNetworkOnlyTheInternetDialogShows() {
        database("{}")
        remoteConfig("{}")
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network gets capabilities with none set, so it offers no internet access.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val (splash, opened) = splash(30)
        assertNull(opened)
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(R.string.internetcheck_2_en), dialog.findViewById<TextView>(cn.pedant.SweetAlert.R.id.title_text).text.toString())
        assertFalse(settings().contains("UpdateCheck"))
    }

    @Test
    fun failedFetchShowsTheInternetDialog() {
        database("{}")
        // A config that cannot be parsed makes the fetch fail, which the splash answers with the
        // same internet dialog.
        remoteConfig("not json")
        val (_, opened) = splash(30)
        assertNull(opened)
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals(dialog.context.getString(R.string.internetcheck_2_en), dialog.findViewById<TextView>(cn.pedant.SweetAlert.R.id.title_text).text.toString())
    }

    @Test
    fun introPagesThroughAndItsLastStepOpensHome() {
        database("{}")
        remoteConfig("{}")
        val intro = open(splash().second!!)
        val pager = intro.findViewById<ViewPager>(R.id.idViewPager)
        val skip = intro.findViewById<Button>(R.id.idBtnSkip)
        // The intro has three pages, and the skip button shows only on the last, whichever way the
        // pager got there.
        assertEquals(3, pager.adapter!!.count)
        assertFalse(skip.isShown)
        pager.currentItem = 1
        assertFalse(skip.isShown)
        pager.currentItem = 2
        assertTrue(skip.isShown)
        assertEquals(intro.getColor(R.color.colorSplash), intro.findViewById<TextView>(R.id.idTVSlideThree).currentTextColor)
        pager.currentItem = 0
        assertFalse(skip.isShown)
        pager.currentItem = 2
        // Skip on the last page stores ShowSlider false and opens home.
        skip.performClick()
        assertFalse(settings().getBoolean("ShowSlider", true))
        assertEquals(MainActivity::class.java.name, next(intro)!!.component!!.className)
    }
}
