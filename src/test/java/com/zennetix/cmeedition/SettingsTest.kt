/*
 * Drives the settings screen, opened from the home drawer, and checks what its controls store and
 * what the app then does with those values. This covers the restart after a language or font-scale
 * change, the messaging topics home subscribes on each start, and the reset of stored settings.
 * Each test begins with a database whose configuration has maintenance mode off and an empty
 * Remote Config. Home is started anew whenever the topics are read, so the set reflects the
 * switches as they stand at that moment.
 */
package com.zennetix.cmeedition

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.navigation.NavigationView
import com.zennetix.cmeedition.TestApp.account
import com.zennetix.cmeedition.TestApp.database
import com.zennetix.cmeedition.TestApp.idle
import com.zennetix.cmeedition.TestApp.next
import com.zennetix.cmeedition.TestApp.open
import com.zennetix.cmeedition.TestApp.remoteConfig
import com.zennetix.cmeedition.TestApp.settings
import com.zennetix.cmeedition.TestApp.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The settings screen (SettingsActivity) and what the app does with its values. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun data() {
        database("""{"Configuration":{"Maintenance_Mode_Activated":false}}""")
        remoteConfig("{}")
    }

    /** Starts home and returns the topics it left subscribed. */
    private fun topics(): Set<String> {
        start(MainActivity::class.java)
        // The topics are read from the messaging preferences under the key topics; a missing set
        // counts as empty.
        return app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).getStringSet("topics", emptySet())!!
    }

    /** Opens the settings from the home screen's drawer. */
    private fun openSettings(): SettingsActivity {
        val main = start(MainActivity::class.java)
        // Drains every screen home has started so far, so the next call returns only the one the
        // drawer item opens.
        generateSequence { next(main) }.count()
        main.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(R.id.StartMenuSettings, 0)
        return open(next(main)!!) as SettingsActivity
    }

    private fun switch(screen: SettingsActivity, id: Int) = screen.findViewById<SwitchCompat>(id)

    @Test
    fun languageChoiceIsStoredAndAppliedOnRestart() {
        val screen = openSettings()
        // A fresh install shows position 0. Choosing position 2 stores de as the language and 2 as
        // the spinner position, then finishes the screen.
        assertEquals(0, screen.findViewById<Spinner>(R.id.spinner).selectedItemPosition)
        screen.findViewById<Spinner>(R.id.spinner).setSelection(2)
        idle()
        assertEquals("de", settings().getString("Language", null))
        assertEquals(2, app.getSharedPreferences("UserLanguageData", Context.MODE_PRIVATE).getInt("LoadUserLanguageSpinnerData", 0))
        assertTrue(screen.isFinishing)
        val restarted = open(next(screen)!!)
        assertEquals(MainActivity::class.java, restarted.javaClass)
        assertEquals("de", restarted.resources.configuration.locales[0].language)
        // Reopening shows the stored position without finishing again, so restoring the saved
        // choice does not trigger another restart.
        val again = openSettings()
        assertEquals(2, again.findViewById<Spinner>(R.id.spinner).selectedItemPosition)
        assertFalse(again.isFinishing)
    }

    @Test
    fun pushSwitchesDecideTheTopicsHomeSubscribes() {
        // With no stored switches, home subscribes to four topics. cmeevents is missing while
        // signed out, and the events switch is disabled.
        assertEquals(setOf("cmeimportant", "cmespins", "cmespeeder", "cmeappupdate"), topics())
        val screen = openSettings()
        assertTrue(switch(screen, R.id.pushmessageswitch1).isChecked)
        assertFalse(switch(screen, R.id.pushmessageswitch3).isEnabled)
        assertTrue(screen.findViewById<View>(R.id.pushtextevents).isShown)
        // The first switch controls cmespins and the second cmespeeder. Turning both off removes
        // those two topics on the next home start, and turning the first back on brings cmespins
        // back.
        switch(screen, R.id.pushmessageswitch1).performClick()
        switch(screen, R.id.pushmessageswitch2).performClick()
        assertFalse(settings().getBoolean("PushNotificationSpins", true))
        assertFalse(settings().getBoolean("PushNotificationSpeeder", true))
        assertEquals(setOf("cmeimportant", "cmeappupdate"), topics())
        switch(screen, R.id.pushmessageswitch1).performClick()
        assertEquals(setOf("cmeimportant", "cmespins", "cmeappupdate"), topics())

        // The events switch works for signed-in users.
        account("Ann", "ann@example.com")
        // Signing in from home adds cmeevents. On the settings screen the events switch is then
        // enabled and on, and turning it off drops the topic.
        tapGoogleSignIn(start(MainActivity::class.java))
        assertTrue("cmeevents" in topics())
        val signedIn = openSettings()
        assertTrue(switch(signedIn, R.id.pushmessageswitch3).isEnabled)
        assertTrue(switch(signedIn, R.id.pushmessageswitch3).isChecked)
        switch(signedIn, R.id.pushmessageswitch3).performClick()
        assertFalse(settings().getBoolean("PushNotificationEvents", true))
        assertFalse("cmeevents" in topics())
    }

    @Test
    fun fontScaleSwitchKeepsTheSystemFontSize() {
        // The system scale is 1.3, but the settings screen runs at 1.0 until the switch is on.
        // After the switch stores LocaleFontScale, the restarted screen keeps 1.3.
        RuntimeEnvironment.setFontScale(1.3f)
        val screen = openSettings()
        assertEquals(1.0f, screen.resources.configuration.fontScale)
        assertEquals("Use the system font size", switch(screen, R.id.setfontlocaleswitch).text.toString())
        switch(screen, R.id.setfontlocaleswitch).performClick()
        assertTrue(settings().getBoolean("LocaleFontScale", false))
        assertTrue(screen.isFinishing)
        val restarted = open(next(screen)!!)
        assertEquals(1.3f, restarted.resources.configuration.fontScale)
        assertTrue(restarted.findViewById<SwitchCompat>(R.id.setfontlocaleswitch).isChecked)
    }

    @Test
    fun deleteCacheClearsTheSettingsButKeepsALanguage() {
        // After the confirmed reset, both the stored spins switch and the de language are gone;
        // the settings keep only Language set to en.
        settings().edit().putBoolean("PushNotificationSpins", false).putString("Language", "de").commit()
        val screen = openSettings()
        screen.findViewById<View>(R.id.deletecachebutton).performClick()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertEquals(mapOf("Language" to "en"), settings().all)
        // The reset restarts the settings screen itself, with DeleteCacheLanguage set to 1.
        val restarted = next(screen)!!
        assertEquals(SettingsActivity::class.java.name, restarted.component!!.className)
        assertEquals(1, restarted.getIntExtra("DeleteCacheLanguage", 0))
    }
}
