/*
 * Drives the home screen under Robolectric and checks which screens each of its tiles, cards,
 * floating buttons, drawer items and toolbar items asks to start. Each test first passes JSON to
 * TestApp.database and TestApp.remoteConfig and may store flags in settings(), and only then
 * builds the screen with home() or start(), because those inputs decide which tiles, items and
 * targets the screen shows. started() drains every intent the activity has queued so far. That
 * means each assertion sees only the intents from the last tap; leftovers from an earlier step
 * would shift every later list.
 */
package com.zennetix.cmeedition

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.navigation.NavigationView
import com.zennetix.cmeedition.TestApp.database
import com.zennetix.cmeedition.TestApp.idle
import com.zennetix.cmeedition.TestApp.next
import com.zennetix.cmeedition.TestApp.open
import com.zennetix.cmeedition.TestApp.remoteConfig
import com.zennetix.cmeedition.TestApp.settings
import com.zennetix.cmeedition.TestApp.start
import com.zennetix.cmeedition.adapter.MainActivityAdapter
import com.zennetix.cmeedition.popups.ImportantActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The home screen (MainActivity) with its drawer (BaseActivity.menuToolbar). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Pulls intents through next until it returns null. Each one is named by its class with the
     * package prefix cut off, so popups.ImportantActivity keeps its subpackage, or by its action
     * when it has no component; an intent with neither throws on the !!.
     */
    private fun started(activity: MainActivity): List<String> =
        generateSequence { next(activity) }.map { it.component?.className?.removePrefix("com.zennetix.cmeedition.") ?: it.action!! }.toList()

    /**
     * Starts the home screen and throws away whatever it asks to open while starting, so later
     * taps are checked against an empty queue.
     */
    private fun home(intent: Intent? = null): MainActivity = start(MainActivity::class.java, intent).also { started(it) }

    /**
     * Clicks the view and returns, in order, every screen that click asked for.
     */
    private fun tap(activity: MainActivity, id: Int): List<String> {
        activity.findViewById<View>(id).performClick()
        return started(activity)
    }

    /**
     * Clicks a button of the newest dialog, which must be a SweetAlertDialog or the cast throws.
     */
    private fun dialogButton(id: Int) = (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<Button>(id).performClick()

    @Test
    fun tilesCardsPetsAndSideEventOpenTheirScreens() {
        // Maintenance_Mode_Activated is false so the home screen stays up; MaintenanceTest shows
        // that true moves it away.
        database("""{"Configuration":{"Maintenance_Mode_Activated":false}}""")
        remoteConfig("{}")
        val tiles = { main: MainActivity ->
            val list = main.findViewById<RecyclerView>(R.id.mainlistview)
            val adapter = list.adapter as MainActivityAdapter
            (0 until adapter.itemCount).map {
                // A fresh holder is bound for each position, so every tile is clicked whether or
                // not the list has laid it out.
                val holder = adapter.createViewHolder(list, 0)
                adapter.bindViewHolder(holder, it)
                holder.clickcardview.performClick()
                // single() fails unless the tile asked for exactly one screen; each entry reads
                // like "Info>InfoActivity".
                holder.title.text.toString() + ">" + started(main).single()
            }
        }
        val main = home()
        assertEquals(
            listOf("Info>InfoActivity", "VIP membership>popups.VipDetailsActivity", "Friends list>FriendsActivity",
                "Events>EventActivity", "Tournaments>TournamentActivity", "Token adventure>TokenWheelActivity",
                "Speeder check>SpeederCheckActivity"), tiles(main))
        // With both flags stored, a new home screen sends its first two tiles to the
        // important-message and event-service popups instead of Info and VIP.
        settings().edit().putBoolean("ShowImportantMessage", true).putBoolean("ShowEventService", true).commit()
        assertEquals(listOf("popups.ImportantActivity", "popups.EventServiceActivity"), tiles(home()).take(2).map { it.substringAfter(">") })

        val cards = listOf(R.id.castle to "CastleActivity", R.id.spins to "FreeSpinsActivity", R.id.wildland to "WildlandActivity",
            R.id.chestcosts to "ChestActivity", R.id.tactic to "TacticActivity", R.id.blog to "BlogActivity",
            R.id.speeder to "SpeederActivity", R.id.sets to "SetsActivity", R.id.village to "VillageActivity",
            R.id.eventlist to "EventlistActivity", R.id.btnsideevent to "SideEventActivity")
        // Each card must ask for its own screen and nothing else.
        for ((id, screen) in cards) assertEquals(listOf(screen), tap(main, id))
        main.findViewById<View>(R.id.pets).performClick()
        // The pets card starts MainActivity again with SwitchActivity set to MainPetsActivity
        // rather than a separate pets class.
        val petsIntent = next(main)!!
        assertEquals("MainPetsActivity", petsIntent.getStringExtra("SwitchActivity"))
        val pets = open(petsIntent) as MainActivity
        started(pets)
        // In pets mode the main section is GONE, the pets section shows and the toolbar title is
        // cardmain43.
        assertEquals(View.GONE, pets.findViewById<View>(R.id.MainActivity).visibility)
        assertTrue(pets.findViewById<View>(R.id.foxy).isShown)
        assertEquals(pets.getString(R.string.cardmain43), pets.supportActionBar!!.title)
        assertEquals(listOf("FoxyActivity"), tap(pets, R.id.foxy))
        assertEquals(listOf("TigerActivity"), tap(pets, R.id.tiger))
        assertEquals(listOf("RhinoActivity"), tap(pets, R.id.rhino))
        // The first home screen, started without the extra, keeps its pets section hidden.
        assertFalse(main.findViewById<View>(R.id.MainPetsActivity).isShown)
    }

    @Test
    fun remoteConfigSwitchesTheFloatingMenuAndTheMessagePopup() {
        database("{}")
        remoteConfig("""{"Show_Important_Message":true,"Show_VIP_Message":true,"Message_Popup":"Hello","App_Banner":false}""")
        val main = start(MainActivity::class.java)
        // Read with next instead of started() so the popup intent itself can be checked;
        // MessageBox 1 is the value that makes ImportantActivity show Message_Popup.
        val popup = next(main)!!
        assertEquals(ImportantActivity::class.java.name, popup.component!!.className)
        assertEquals(1, popup.getIntExtra("MessageBox", 0))
        // Start-up stores ReadPopupMessage as true and copies App_Banner false into AppBanner.
        assertTrue(settings().getBoolean("ReadPopupMessage", false))
        assertFalse(settings().getBoolean("AppBanner", true))
        // Drains what start-up still queued, so the floating-button taps below are checked on
        // their own.
        started(main)
        assertTrue(main.findViewById<View>(R.id.floatmenu).isShown)
        assertEquals(listOf("popups.LoginTextActivity"), tap(main, R.id.floatlogin))
        assertEquals(listOf("popups.ImportantActivity"), tap(main, R.id.floatnews))
        assertEquals(listOf("popups.VipDetailsActivity"), tap(main, R.id.floatvip))
        // The popup shows once.
        assertFalse("popups.ImportantActivity" in started(start(MainActivity::class.java)))

        // With empty remote config the floating menu and login button remain, while news and VIP
        // are GONE.
        remoteConfig("{}")
        val plain = home()
        assertTrue(plain.findViewById<View>(R.id.floatmenu).isShown)
        // Login is only required not to be GONE, so either VISIBLE or INVISIBLE passes.
        assertTrue(plain.findViewById<View>(R.id.floatlogin).visibility != View.GONE)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.floatnews).visibility)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.floatvip).visibility)
    }

    @Test
    fun seasonCountdownFollowsTheDatabase() {
        // The target is now + 2 d + 3 h + 30 min in epoch seconds, stored as a string.
        val inTwoDays = System.currentTimeMillis() / 1000 + 2 * 86400 + 3 * 3600 + 1800
        database("""{"Configuration":{"Saison_Event_Timer":"$inTwoDays"}}""")
        remoteConfig("{}")
        val main = home()
        val timer = main.findViewById<TextView>(R.id.saisontimer).text.toString()
        // Time passes between computing the target and the screen reading the clock, so both 30
        // min and 29 min are accepted; the timer text is the failure message.
        assertTrue(timer, timer.startsWith("Season ends in 2 d 3 h 29 min") || timer.startsWith("Season ends in 2 d 3 h 30 min"))
        assertTrue(main.findViewById<View>(R.id.saisontimerlinear).isShown)

        // A target 1000 seconds after the epoch is long past, so the row is GONE.
        database("""{"Configuration":{"Saison_Event_Timer":"1000"}}""")
        assertEquals(View.GONE, home().findViewById<View>(R.id.saisontimerlinear).visibility)
        // Without the entry the target is 0, long past.
        database("""{"Configuration":{"Maintenance_Mode_Activated":false}}""")
        assertEquals(View.GONE, home().findViewById<View>(R.id.saisontimerlinear).visibility)
    }

    @Test
    fun drawerGreetsAndOpensEveryScreen() {
        database("{}")
        remoteConfig("{}")
        settings().edit().putString("UpdateCheck", "125").commit()
        val main = home()
        val drawer = main.findViewById<NavigationView>(R.id.navigation_menu)
        val header = drawer.getHeaderView(0)
        val greetings = listOf(R.string.main_welcometext_1, R.string.main_welcometext_2, R.string.main_welcometext_3, R.string.main_welcometext_4)
        // The greeting is one of four texts, so only membership in that set is checked.
        assertTrue(header.findViewById<TextView>(R.id.greeting).text.toString() in greetings.map { main.getString(it) })
        assertEquals(main.getString(R.string.main_logingoogle1), header.findViewById<TextView>(R.id.welcometext).text.toString())
        val online = header.findViewById<TextView>(R.id.menuonlinestatus)
        assertEquals("Online", online.text.toString())
        assertEquals(main.getColor(com.google.android.ads.nativetemplates.R.color.gnt_ad_green), online.currentTextColor)
        // The profile item is hidden here, yet the loop below still runs it and expects
        // UserProfileActivity.
        assertFalse(drawer.menu.findItem(R.id.StartMenuProfile).isVisible)
        assertTrue(drawer.menu.findItem(R.id.StartMenuVip).isVisible)
        assertTrue(drawer.menu.findItem(R.id.StartMenuUpdate).isVisible)

        val items = listOf(R.id.StartMenuProfile to "UserProfileActivity", R.id.StartMenuSettings to "SettingsActivity",
            R.id.StartMenuUpdate to "popups.UpdateCheckActivity", R.id.StartMenuFriends to "FriendsActivity",
            R.id.StartMenuAddFriendHelp to "AddFriendHelpActivity", R.id.StartMenuInfo to "InfoActivity",
            R.id.StartMenuEvents to "EventActivity", R.id.StartMenuTournaments to "TournamentActivity",
            R.id.StartMenuTeamActivity to "TeamActivity", R.id.StartMenuContactActivity to "ContactActivity",
            R.id.StartMenuVip to "popups.VipDetailsActivity", R.id.StartMenuSpeederCheck to "SpeederCheckActivity",
            R.id.StartMenuShare to Intent.ACTION_CHOOSER)
        for ((id, screen) in items) {
            // performIdentifierAction must report the item handled, and each item must start
            // exactly its screen; the share item starts a chooser.
            assertTrue(drawer.menu.performIdentifierAction(id, 0))
            assertEquals(listOf(screen), started(main))
        }
        // Trade chat first shows a dialog; only its confirm button starts the VIEW link.
        drawer.menu.performIdentifierAction(R.id.StartMenuTradeChat, 0)
        dialogButton(cn.pedant.SweetAlert.R.id.confirm_button)
        assertEquals("https://m.me/ch/ExampleChannelId/", next(main)!!.dataString)
        // The header's home entry starts MainActivity again.
        header.findViewById<View>(R.id.menuMainActivity).performClick()
        assertEquals(listOf("MainActivity"), started(main))

        // 124 equals the version code, so a new home screen hides the update item.
        settings().edit().putString("UpdateCheck", "124").commit()
        assertFalse(home().findViewById<NavigationView>(R.id.navigation_menu).menu.findItem(R.id.StartMenuUpdate).isVisible)
    }

    @Test
    fun adminItemsShowOnlyForAdmins() {
        database("{}")
        remoteConfig("{}")
        // App_User_Status is read from the UserSettings preferences.
        val status = RuntimeEnvironment.getApplication().getSharedPreferences("UserSettings", Context.MODE_PRIVATE)
        val main = home()
        val menu = { main.findViewById<Toolbar>(R.id.toolbar).menu }
        assertFalse(menu().findItem(R.id.startMenuAdminCategory).isVisible)
        status.edit().putString("App_User_Status", "Admin").commit()
        // Admin items are recomputed only after invalidateOptionsMenu and a looper pass, so both
        // follow each status change.
        main.invalidateOptionsMenu()
        idle()
        // "Admin" with a capital letter leaves the admin items hidden; only "admin" shows them.
        assertFalse(menu().findItem(R.id.startMenuAdminCategory).isVisible)
        status.edit().putString("App_User_Status", "admin").commit()
        main.invalidateOptionsMenu()
        idle()
        for (id in listOf(R.id.startMenuAdminCategory, R.id.startMenuAdminLink, R.id.startMenuAdminPush, R.id.startMenuAdminVillageUpdate)) {
            assertTrue(menu().findItem(id).isVisible)
        }
        // The link item opens the admin spins screen.
        assertTrue(menu().performIdentifierAction(R.id.startMenuAdminLink, 0))
        assertEquals(listOf("admin.AdminSpinsActivity"), started(main))
    }

    @Test
    fun backAsksBeforeQuitting() {
        database("{}")
        remoteConfig("{}")
        val main = home()
        // Back shows a dialog instead of finishing. Cancel keeps the activity and confirm finishes
        // it.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialogButton(cn.pedant.SweetAlert.R.id.cancel_button)
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        dialogButton(cn.pedant.SweetAlert.R.id.confirm_button)
        assertTrue(main.isFinishing)
    }
}
