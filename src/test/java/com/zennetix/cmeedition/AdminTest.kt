/*
 * Robolectric tests of the admin screens opened from the home screen's options menu: push cards
 * that open remote-config links, a form that adds free-spins entries, and an import that turns
 * village API prices into Villages entries. data() signs in a user, gives them the status passed
 * in, and seeds four spins entries and three API villages built by village(). open() prepares the
 * menu, selects an item and opens the activity that item starts. confirmedLink() taps a card,
 * confirms its dialog and returns the URL of the VIEW intent. The last test checks that a plain
 * user is sent back home.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.firebase.database.FirebaseDatabase
import com.zennetix.cmeedition.admin.AdminPushActivity
import com.zennetix.cmeedition.admin.AdminSpinsActivity
import com.zennetix.cmeedition.admin.CoinMasterApiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The admin screens, reached from the home screen's options menu. */
@RunWith(RobolectricTestRunner::class)
class AdminTest {
    /** Village [n] whose 25 prices are base, 2·base … 5·base for each of five items (total 75·base). */
    private fun village(n: Int, base: Long, reward: Boolean = true, complete: Boolean = true): String {
        // Every item is priced in each of the five price blocks.
        val items = listOf("Crop", "Farm", "House", "Ship", "Statue")
        // Blocks 1 to 4 hold numbers and block 5 holds strings, so the import must accept both
        // forms. complete = false leaves Ship out of block 5. Each item sums base·(1+2+3+4+5) =
        // 15·base, so five items give 75·base: 7500 for base 100.
        val prices = (1..5).joinToString(", ") { k ->
            """"Price $k": {""" + items.filter { complete || k < 5 || it != "Ship" }
                .joinToString(", ") { if (k < 5) """"$it": ${base * k}""" else """"$it": "${base * k}"""" } + "}"
        }
        // The reward values are strings: village 1 gets attack "100" and blocked attack "10".
        // reward = false leaves the block out.
        return """"village_$n": {"name": "V$n", $prices${if (reward) """, "Reward": {"attack": "${n}00", "blocked_attack": "${n}0"}""" else ""}}"""
    }

    private fun data(status: String): File {
        // These URLs are what the push cards must open.
        TestApp.remoteConfig("""{"InApp_Wiki": "https://push.example/wiki", "InApp_Castle_Costs": "https://push.example/castle", "InApp_Spins": "https://push.example/spins"}""")
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
        // signIn returns the key under which the user's status is stored.
        val key = TestApp.signIn("Ada", "ada@example.com")
        // Spin_IDs 50001 to 50004, so the lowest is 50001.
        val spins = (1..4).joinToString(", ") { """"ID_5000$it": {"Spin_ID": ${50000 + it}, "Spin_Image": 1, "Spin_Link": "https://x.example/?c=$it", "Spin_Name": "$it", "Spin_Timestamp": ${System.currentTimeMillis()}}""" }
        // Village_2 already exists with a name and an attack count, to show which fields an import
        // keeps.
        return TestApp.database("""{"User": {"$key": {"App_User_Status": "$status", "App_Adview": true}},
            "Free_Spins": {"Free_Spins_Data": {$spins}},
            "Coinmaster_API": {"Villages_API": {${village(1, 100)}, ${village(2, 1000, reward = false)}, ${village(3, 10, complete = false)}}},
            "Villages": {"Village_2": {"Village_Name": "Two", "Village_Attack_Success": 5}}}""")
    }

    /** The home screen's options menu as prepared for the current user. */
    private fun menu(main: MainActivity) = MenuBuilder(main).also { main.onCreateOptionsMenu(it); main.onPrepareOptionsMenu(it) }

    /** Home screen, options menu, the admin item [id]: the screen it starts. */
    private fun open(id: Int): Activity {
        val main = TestApp.start(MainActivity::class.java)
        main.onOptionsItemSelected(menu(main).findItem(id))
        return TestApp.open(TestApp.next(main)!!)
    }

    private fun confirmedLink(activity: Activity, card: Int): String? {
        activity.findViewById<View>(card).performClick()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Each card must start a VIEW intent; its data string is the URL it opens.
        return TestApp.next(activity)!!.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun pushCardsOpenRemoteConfigLinksAfterConfirmation() {
        data("admin")
        val push = open(R.id.startMenuAdminPush) as AdminPushActivity
        assertEquals("https://push.example/wiki", confirmedLink(push, R.id.pushwiki))
        assertEquals("https://push.example/castle", confirmedLink(push, R.id.pushcastle))
        val spins = open(R.id.startMenuAdminLink)
        assertEquals("https://push.example/spins", confirmedLink(spins, R.id.pushspins))
    }

    /**
     * A new entry gets the lowest Spin_ID minus one, as both its key and its Spin_ID. The first
     * lowest is 50001, which gives ID_50000 and then ID_49999.
     */
    @Test
    fun newSpinsLinkIsWrittenBelowTheFirstIdAndFormErrorsShow() {
        val db = data("admin")
        val admin = open(R.id.startMenuAdminLink) as AdminSpinsActivity
        val name = admin.findViewById<EditText>(R.id.rewardname)
        val link = admin.findViewById<EditText>(R.id.link)
        val save = admin.findViewById<Button>(R.id.savebutton)
        // Selected as on a device: the listener hears of it after layout, with the selected row's view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            // Position 2 is stored as Spin_Image 2.
            admin.findViewById<Spinner>(R.id.spinner).setSelection(2)
            TestApp.idle()
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        link.setText("https://x.example/?c=new")
        save.performClick()
        // With the name still empty, the form refuses before checking the link.
        assertEquals("Please enter the name and the link and choose the reward type.", text(admin, R.id.infotext))
        name.setText("5000")
        link.setText("not a link")
        save.performClick()
        assertEquals("The link is not a valid web address.", text(admin, R.id.infotext))
        link.setText("https://x.example/?c=new")
        save.performClick()
        TestApp.idle()
        val data = TestApp.read(db).getJSONObject("Free_Spins").getJSONObject("Free_Spins_Data")
        val entry = data.getJSONObject("ID_50000")
        assertEquals(listOf(50000, 2, "https://x.example/?c=new", "5000"), listOf("Spin_ID", "Spin_Image", "Spin_Link", "Spin_Name").map { entry.get(it) })
        assertTrue(entry.getLong("Spin_Timestamp") > 0)
        assertTrue(text(admin, R.id.infotext).startsWith("Saved."))
        // A successful save clears the name field for the next entry.
        assertEquals("", name.text.toString())

        name.setText("25")
        link.setText("https://x.example/?c=next")
        save.performClick()
        TestApp.idle()
        assertEquals("https://x.example/?c=next", TestApp.read(db).getJSONObject("Free_Spins").getJSONObject("Free_Spins_Data").getJSONObject("ID_49999").get("Spin_Link"))

        // The lowest Spin_ID counts, not the key that sorts first as text.
        FirebaseDatabase.getInstance().getReference("Free_Spins/Free_Spins_Data/ID_100000/Spin_ID").setValue(100000)
        // Lets the direct write land before the next save reads the IDs.
        TestApp.idle()
        name.setText("26")
        link.setText("https://x.example/?c=last")
        save.performClick()
        TestApp.idle()
        // ID_49998 follows 49999, even though ID_100000 sorts before it as text.
        assertEquals("https://x.example/?c=last", TestApp.read(db).getJSONObject("Free_Spins").getJSONObject("Free_Spins_Data").getJSONObject("ID_49998").get("Spin_Link"))
    }

    /**
     * An import only shows its result unless the checkbox is ticked. The complete update writes
     * every village whose price data is whole.
     */
    @Test
    fun villageImportShowsTotalsAndWritesOnlyWhenTicked() {
        val db = data("admin")
        val api = open(R.id.startMenuAdminVillageUpdate) as CoinMasterApiActivity
        val id = api.findViewById<EditText>(R.id.vid)
        val update = api.findViewById<Button>(R.id.databaseupdate)
        // An id with no village in the API data shows the error card.
        id.setText("571")
        update.performClick()
        assertEquals(View.VISIBLE, api.findViewById<View>(R.id.cardviewerrormessage).visibility)
        id.setText("1")
        update.performClick()
        TestApp.idle()
        // 7500 is 75·100, and the attack values come from village 1's reward block.
        assertEquals(listOf("1", "V1", "7500", "100", "10"),
            listOf(R.id.villageid, R.id.villagename, R.id.villageprice, R.id.villageattacksuccess, R.id.villageattackblocked).map { text(api, it) })
        // Unticked, nothing is written.
        assertFalse(TestApp.read(db).getJSONObject("Villages").has("Village_1"))

        api.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        id.setText("2")
        update.performClick()
        TestApp.idle()
        val two = TestApp.read(db).getJSONObject("Villages").getJSONObject("Village_2")
        // 75000 is 75·1000, stored as a string; with no reward block, the existing name "Two" and
        // attack count 5 stay in place.
        assertEquals(listOf("75000", "Two", 5), listOf("Village_Coins", "Village_Name", "Village_Attack_Success").map { two.get(it) })

        api.findViewById<View>(R.id.databasecompleteupdate).performClick()
        TestApp.idle()
        val villages = TestApp.read(db).getJSONObject("Villages")
        // The reward strings "100" and "10" are stored as numbers here, while the coin total stays
        // a string.
        assertEquals(listOf("7500", 100, 10), listOf("Village_Coins", "Village_Attack_Success", "Village_Attack_Blocked").map { villages.getJSONObject("Village_1").get(it) })
        // Village 3, missing one price, is not written.
        assertEquals(listOf("Village_1", "Village_2"), villages.keys().asSequence().sorted().toList())
    }

    @Test
    fun othersAreSentHome() {
        data("user")
        for (screen in listOf(AdminPushActivity::class.java, AdminSpinsActivity::class.java)) {
            val opened = TestApp.start(screen)
            assertEquals(MainActivity::class.java.name, TestApp.next(opened)!!.component!!.className)
        }
    }
}
