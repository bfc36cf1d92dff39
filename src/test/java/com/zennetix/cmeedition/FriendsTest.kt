/*
 * Checks the friends list and the friend details screen against twelve seeded entries and two age
 * limits from Configuration. The list is read through its rows' texts, and its actions go through
 * SweetAlert confirmation dialogs before they open a link or change the database; opening the list
 * as an admin also deactivates and deletes entries past the limits. The details screen, reached
 * from a row's info icon, lets the owner of an entry, known from the UserCMID preference, edit it
 * or delete it after a password check, and shows other entries read-only with a deactivation
 * countdown.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetix.cmeedition.popups.FriendsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Friends list (flags, the adapter's actions) and the friend details screen. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    /**
     * Taken once per test instance, so every seeded Date and the expected countdown are measured
     * from the same moment.
     */
    private val now = System.currentTimeMillis()
    private val hour = 3600000L

    /**
     * Date is now minus hours in milliseconds; more is appended as extra fields inside the entry's
     * object.
     */
    private fun friend(id: String, name: String, hours: Long, more: String = "") =
        """"$id": {"UserLink": "https://GetCoinMaster.com/$id", "UserName": "$name", "Date": ${now - hours * hour}$more}"""

    /** Twelve entries: flagged ones, six plain ones, one past deactivation, one past deletion. */
    private fun data(users: String = ""): File {
        TestApp.remoteConfig("{}")
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
        // Six plain entries, ~f0 to ~f5, aged 5 to 10 hours.
        val plain = (0..5).joinToString(", ") { friend("~f$it", "F$it", 5L + it) }
        // Ages in hours: ~a1 1, ~b2 2, ~c3 3, ~d4 4, ~e5 50, ~o6 100. With deactivation at 48 and
        // deletion at 96 hours, ~e5 is past the first limit only and ~o6 past both.
        return TestApp.database("""{"Friends": {
            ${friend("~a1", "Ann", 1, """, "Gender": 1, "Trading": 1, "Plants": 1, "UserLevel": 50, "VillageLevel": 120, "PassWord": "c2VjcmV0", "UserBlock": false, "Deactivated": false""")},
            ${friend("~b2", "Bea", 2, """, "Gender": 2, "Trading": 2, "Plants": 2, "UserLevel": 5, "VillageLevel": 12, "UserBlock": true""")},
            ${friend("~c3", "Cid", 3, """, "Deactivated": true""")}, ${friend("~d4", "Dan", 4)}, $plain,
            ${friend("~e5", "Eve", 50)}, ${friend("~o6", "Old", 100)}},
            "Configuration": {"Friends_Delete_Timestamp": ${96 * hour}, "Friends_Deactivation_Timestamp": ${48 * hour}}, "User": {$users}}""")
    }

    /** Home screen, the friends row of its list, the friends screen. */
    private fun list(): Activity {
        val main = TestApp.start(MainActivity::class.java)
        // The friends row is found by its single text, not by its position.
        TestApp.rows(main.findViewById(R.id.mainlistview)).first { TestApp.texts(it) == listOf("Friends list") }
            .findViewById<View>(R.id.clickcardview).performClick()
        val intent = TestApp.next(main)!!
        assertEquals(FriendsActivity::class.java.name, intent.component!!.className)
        return TestApp.open(intent)
    }

    private fun rows(activity: Activity) = TestApp.rows(activity.findViewById(R.id.listfriends))
    /**
     * Finds a row by the id in its userid text; first fails if the entry is not listed.
     */
    private fun row(activity: Activity, id: String) = rows(activity).first { it.findViewById<TextView>(R.id.userid).text == id }
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)
    /**
     * Presses the confirm button of the latest dialog; the list and details actions take effect
     * only after it.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
    private fun friends(db: File) = TestApp.read(db).getJSONObject("Friends")

    @Test
    fun listFromHomeShowsNewestTenWithFlagsAndOpensALink() {
        val db = data()
        val friends = list()
        val rows = rows(friends)
        // Signed out, the ten newest entries are listed newest first, so ~e5 and ~o6 are missing;
        // the blocked entry shows a placeholder name.
        assertEquals(listOf("Ann", "Blocked player", "Cid", "Dan", "F0", "F1", "F2", "F3", "F4", "F5"), rows.map { text(it, R.id.username) })
        assertEquals(listOf("Add as friend", "Add as friend", "Deactivated", "Add as friend"), rows.take(4).map { text(it, R.id.friendadd) })
        // Trading and Plants map 1 to Yes, 2 to No and a missing field to Not given; the levels
        // show their numbers or Not given.
        assertEquals(listOf("Yes", "No", "Not given"), rows.take(3).map { text(it, R.id.trading) })
        assertEquals(listOf("Yes", "No", "Not given"), rows.take(3).map { text(it, R.id.plants) })
        assertEquals(listOf("50", "5", "Not given"), rows.take(3).map { text(it, R.id.boardlevel) })
        assertEquals(listOf("120", "12", "Not given"), rows.take(3).map { text(it, R.id.villagelevel) })
        // The blocked row has no info icon, and a plain user sees no ban control.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.info).visibility)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.userban).visibility)
        // performClick returns false because the deactivated row has no click listener.
        assertFalse(rows[2].performClick())

        // A tap on an active row asks for confirmation, then opens the entry's UserLink.
        rows[0].performClick()
        confirm()
        val open = TestApp.next(friends)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://GetCoinMaster.com/~a1", open.dataString)
        assertEquals("Already added", text(rows[0], R.id.friendadd))
        // The mark survives reopening the list while the database still holds all twelve entries,
        // so it is not stored under Friends.
        assertEquals("Already added", text(row(list(), "~a1"), R.id.friendadd))
        assertEquals(12, friends(db).length())
    }

    @Test
    fun onlyAdminsDeactivateDeleteBlockAndUnblock() {
        val admin = TestApp.signIn("Ada", "ada@example.com")
        val user = TestApp.signIn("Bob", "bob@example.com")
        val db = data(""""$admin": {"App_User_Status": "admin", "App_Adview": true}, "$user": {"App_User_Status": "user", "App_Adview": true}""")
        // Signed in as a plain user, all twelve entries are listed and nothing in the data
        // changes.
        assertEquals(12, rows(list()).size)
        assertEquals(12, friends(db).length())
        assertFalse(friends(db).getJSONObject("~e5").has("Deactivated"))

        // Opening the list as the admin deletes ~o6, marks ~e5 Deactivated and leaves the
        // 4-hour-old ~d4 alone; idle lets those writes finish.
        TestApp.signIn("Ada", "ada@example.com")
        val friends = list()
        TestApp.idle()
        assertFalse(friends(db).has("~o6"))
        assertEquals(true, friends(db).getJSONObject("~e5").get("Deactivated"))
        assertFalse(friends(db).getJSONObject("~d4").has("Deactivated"))

        row(friends, "~a1").findViewById<View>(R.id.userban).performClick()
        confirm()
        // A confirmed ban restarts FriendsActivity.
        assertEquals(FriendsActivity::class.java.name, TestApp.next(friends)!!.component!!.className)
        row(friends, "~b2").findViewById<View>(R.id.userunban).performClick()
        confirm()
        row(friends, "~e5").findViewById<View>(R.id.linkdelete).performClick()
        confirm()
        TestApp.idle()
        assertEquals(true, friends(db).getJSONObject("~a1").get("UserBlock"))
        assertEquals(false, friends(db).getJSONObject("~b2").get("UserBlock"))
        assertFalse(friends(db).has("~e5"))
    }

    /** The details screen of entry [id], from its row's info icon. */
    private fun details(friends: Activity, id: String): FriendsDetailsActivity {
        row(friends, id).findViewById<View>(R.id.info).performClick()
        val intent = TestApp.next(friends)!!
        assertEquals(FriendsDetailsActivity::class.java.name, intent.component!!.className)
        return TestApp.open(intent) as FriendsDetailsActivity
    }

    @Test
    fun ownEntryChecksPasswordEditsAndRemoves() {
        val db = data()
        // Storing ~a1 as UserCMID makes that entry the device's own.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().putString("UserCMID", "~a1").commit()
        val friends = list()
        assertEquals("Your entry", text(row(friends, "~a1"), R.id.friendadd))
        val details = details(friends, "~a1")
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.infolayout2).visibility)
        assertTrue(text(details, R.id.infotext).startsWith("This is your own entry."))
        // The entry is one hour old and deactivation comes at 48 hours, so just under 47 hours
        // remain: 1 day, 22 hours and some minutes. The text doubles as the assertion message.
        assertTrue(text(details, R.id.tvdeactivationtimer), text(details, R.id.tvdeactivationtimer).startsWith("Deactivated in: 1 days, 22 hours,"))
        val board = details.findViewById<EditText>(R.id.boardlevel)
        val village = details.findViewById<EditText>(R.id.villagelevel)
        assertEquals("50", board.text.toString())
        assertEquals("120", village.text.toString())
        assertTrue(details.findViewById<RadioButton>(R.id.trading1).isChecked)

        val error = details.findViewById<TextView>(R.id.infotext1)
        // Both levels are required; either one empty gives the same error.
        village.setText("")
        details.findViewById<Button>(R.id.updatebutton).performClick()
        assertEquals("Please enter your level and your village.", error.text.toString())
        village.setText("120")
        board.setText("")
        details.findViewById<Button>(R.id.updatebutton).performClick()
        assertEquals("Please enter your level and your village.", error.text.toString())
        board.setText("60")
        village.setText("130")
        // The second trading and plants options are stored as 2.
        details.findViewById<RadioButton>(R.id.trading2).isChecked = true
        details.findViewById<RadioButton>(R.id.plants2).isChecked = true
        details.findViewById<Button>(R.id.updatebutton).performClick()
        // The update is written only after confirmation, and the details screen then starts the
        // list again.
        confirm()
        TestApp.idle()
        val entry = friends(db).getJSONObject("~a1")
        assertEquals(listOf(60, 130, 2, 2), listOf("UserLevel", "VillageLevel", "Trading", "Plants").map { entry.get(it) })
        assertEquals(FriendsActivity::class.java.name, TestApp.next(details)!!.component!!.className)

        val password = details.findViewById<EditText>(R.id.password)
        val delete = details.findViewById<Button>(R.id.deletebutton)
        // Delete first needs a password, then a matching one; a wrong one keeps the entry.
        delete.performClick()
        assertEquals("Please enter your password.", error.text.toString())
        password.setText("guess")
        delete.performClick()
        assertEquals("The password is wrong.", error.text.toString())
        assertTrue(friends(db).has("~a1"))
        // This input, trailing space included, is accepted, and the entry goes after the
        // confirmation.
        password.setText("secret ")
        delete.performClick()
        confirm()
        TestApp.idle()
        assertFalse(friends(db).has("~a1"))
    }

    @Test
    fun othersEntryShowsNameAndEndedCountdown() {
        // A signed-in plain user can open ~e5, which the signed-out list would not show.
        val user = TestApp.signIn("Bob", "bob@example.com")
        data(""""$user": {"App_User_Status": "user", "App_Adview": true}""")
        val details = details(list(), "~e5")
        assertEquals(View.GONE, details.findViewById<View>(R.id.infolayout2).visibility)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.scammerreport).visibility)
        assertEquals("This is the entry of Eve.", text(details, R.id.infotext))
        // The 50-hour-old entry is past the 48-hour limit, so the countdown reads as ended.
        assertEquals("This entry is deactivated.", text(details, R.id.tvdeactivationtimer))
        // Opening someone else's entry pops up no dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
