/*
 * Checks that Maintenance_Mode_Activated in the database sends screens to MaintenanceActivity,
 * both when the home screen starts and, later, for a screen already open when the flag turns true.
 * The maintenance screen loads Maintenance_Mode_Text from remote config into its web view and
 * stays open. The original screen finishes once it has asked for the move.
 */
package com.zennetix.cmeedition

import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.FirebaseDatabase
import com.zennetix.cmeedition.TestApp.database
import com.zennetix.cmeedition.TestApp.idle
import com.zennetix.cmeedition.TestApp.next
import com.zennetix.cmeedition.TestApp.open
import com.zennetix.cmeedition.TestApp.remoteConfig
import com.zennetix.cmeedition.TestApp.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Maintenance mode (BaseActivity.isMaintainceMode and MaintenanceActivity). */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    @Test
    fun maintenanceModeMovesHomeToTheMaintenanceScreen() {
        database("""{"Configuration":{"Maintenance_Mode_Activated":true}}""")
        remoteConfig("""{"Maintenance_Mode_Text":"<p>Back soon</p>"}""")
        val main = start(MainActivity::class.java)
        // The home screen may queue other intents first, so the stream is searched for the
        // maintenance one; first() fails if none came.
        val moved = generateSequence { next(main) }.filter { it.component?.className == MaintenanceActivity::class.java.name }.first()
        assertTrue(main.isFinishing)
        val screen = open(moved)
        assertEquals("<p>Back soon</p>", shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun maintenanceSwitchedOnLaterMovesAnOpenScreen() {
        database("""{"Configuration":{"Maintenance_Mode_Activated":false}}""")
        remoteConfig("{}")
        val main = start(MainActivity::class.java)
        // count() drains the home screen's start-up intents so the settings intent is next.
        generateSequence { next(main) }.count()
        main.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(R.id.StartMenuSettings, 0)
        val settings = open(next(main)!!)
        // Changing another Configuration key must not move the open screen; only
        // Maintenance_Mode_Activated does.
        FirebaseDatabase.getInstance().getReference("Configuration/Maintenance_Mode_Text").setValue("x")
        idle()
        assertFalse(generateSequence { next(settings) }.any { it.component?.className == MaintenanceActivity::class.java.name })
        FirebaseDatabase.getInstance().getReference("Configuration/Maintenance_Mode_Activated").setValue(true)
        idle()
        // After true is written and the looper runs, the settings screen asks for maintenance and
        // finishes itself.
        assertEquals(MaintenanceActivity::class.java.name, next(settings)!!.component!!.className)
        assertTrue(settings.isFinishing)
    }
}
