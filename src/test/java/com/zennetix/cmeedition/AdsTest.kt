package com.zennetix.cmeedition

import android.app.Activity
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Ads against the stand-in that never fills: banners and native slots stay hidden, and every gated tap opens its screen directly. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun home(config: String, database: String = "{}"): MainActivity {
        TestApp.database(database)
        TestApp.remoteConfig(config)
        TestApp.account(null, null)
        TestApp.settings().edit().putBoolean("ShowSlider", false).putBoolean("speederInfoText", true).commit()
        return TestApp.start(MainActivity::class.java)
    }

    /** Picks [item] in the home screen's drawer and opens the screen it starts. */
    private fun drawer(main: MainActivity, item: Int): BaseActivity {
        main.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(item, 0)
        return TestApp.open(TestApp.next(main)!!) as BaseActivity
    }

    /** The native ad slot of each event card: is the slot shown, is the template shown. */
    private fun slots(events: Activity) = TestApp.rows(events.findViewById(R.id.eventinfo)).map {
        (it.findViewById<View>(R.id.adviewlinearlayout).visibility == View.VISIBLE) to (it.findViewById<View>(R.id.nativeTemplateView).visibility == View.VISIBLE)
    }

    @Test
    fun drawerInterstitialsOpenTheirScreensAndAdsStayHidden() {
        val main = home("{}")
        assertEquals(View.GONE, main.adView.visibility)
        assertNotNull(main.adView.adListener)
        assertEquals(InfoActivity::class.java, drawer(main, R.id.StartMenuInfo).javaClass)
        assertEquals(TournamentActivity::class.java, drawer(main, R.id.StartMenuTournaments).javaClass)
        val events = drawer(main, R.id.StartMenuEvents)
        assertEquals(EventActivity::class.java, events.javaClass)
        assertEquals(View.GONE, events.adView.visibility)
        // Every card but the first has a slot; no native ad ever arrives to show in it.
        assertEquals(listOf(false to false) + List(7) { true to false }, slots(events))
    }

    @Test
    fun remoteConfigSwitchesBannerAndNativeSlotsOff() {
        val main = home("""{"App_Banner": false, "App_Native_Banner": false, "App_Initial_Banner": false}""")
        val events = drawer(main, R.id.StartMenuEvents)
        assertEquals(EventActivity::class.java, events.javaClass)
        assertNull(events.adView.adListener)
        assertEquals(List(8) { false to false }, slots(events))
    }

    @Test
    fun appOpenAdIsAskedForOnEachStartUntilHomeCloses() {
        // A device installs the manifest's providers when the process starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        TestApp.database("{}")
        TestApp.remoteConfig("{}")
        TestApp.account(null, null)
        ShadowLog.clear()
        fun fetches() = ShadowLog.getLogsForTag("tag").count { it.msg == "fetching... " }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestApp.idle()
        // The process lifecycle is one per JVM: home screens of earlier tests may still listen, so count per start.
        val perStart = fetches()
        assertTrue(perStart >= 1)
        home.pause().stop()
        TestApp.idle()
        home.restart().resume()
        TestApp.idle()
        assertEquals(2 * perStart, fetches())
        home.pause().stop().destroy()
        TestApp.idle()
        val other = Robolectric.buildActivity(EventActivity::class.java).setup()
        TestApp.idle()
        assertEquals(3 * perStart - 1, fetches())
        assertEquals(fetches(), ShadowLog.getLogsForTag("tag").count { it.msg == "onAppOpenAdFailedToLoad: " })
        // Leaves the process lifecycle stopped for the tests that follow in this JVM.
        other.pause().stop()
        TestApp.idle()
    }
}
