/*
 * Robolectric tests of the add-friend form that opens when the game shares a friend link, and of
 * the help screen reached from the friends list. data() seeds empty remote config, settings and a
 * database file that holds two friends and a Configuration block. share() resolves a text SEND
 * intent through the manifest and opens the activity it names. field, check and save fill and
 * submit the form and read back its error line. Each test then reads the database file to check
 * what was written or left alone.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Adding oneself to the friends list from a link shared by the game, and the help screen. */
@RunWith(RobolectricTestRunner::class)
class AddFriendTest {
    /**
     * A getter rather than a stored value, so each access returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * 172800000 ms is 48 hours and 345600000 ms is 96 hours; the help test drops the first key to
     * see the screen's own default.
     */
    private fun data(config: String = """"Friends_Deactivation_Timestamp": 172800000, "Friends_Delete_Timestamp": 345600000"""): File {
        TestApp.remoteConfig("{}")
        // commit() writes synchronously, so the setting is stored before any activity starts and
        // reads it.
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
        // Both seeded friends carry current dates, so saving one new entry should leave exactly
        // three.
        return TestApp.database("""{"Friends": {
            "~a1": {"UserLink": "https://GetCoinMaster.com/~a1", "UserName": "Ann", "Date": ${System.currentTimeMillis()}},
            "~b2": {"UserLink": "https://GetCoinMaster.com/~b2", "UserName": "Bea", "Date": ${System.currentTimeMillis() - 1000}}},
            "Configuration": {$config}}""")
    }

    /** The game shares [text]: the manifest routes it to the add-friend form. */
    private fun share(text: String): AddFriendActivity {
        // setPackage limits resolution to this app, so only the manifest's own filter for
        // text/plain SEND can match.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(send, 0)!!.activityInfo
        // A changed intent filter fails here, before any form check runs.
        assertEquals(AddFriendActivity::class.java.name, target.name)
        return TestApp.open(send.setClassName(app, target.name)) as AddFriendActivity
    }

    private fun field(activity: Activity, id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)
    private fun check(activity: Activity, id: Int) { activity.findViewById<RadioButton>(id).isChecked = true }
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun save(activity: Activity): String {
        activity.findViewById<Button>(R.id.savebutton).performClick()
        return text(activity, R.id.errormessage)
    }

    /**
     * The link sits inside other text; the form must pull out the link and take the part after the
     * domain, "~x9abc", as the entry's key.
     */
    @Test
    fun sharedLinkSavesAnEntryWithBase64PasswordAndDate() {
        val db = data()
        val before = System.currentTimeMillis()
        val form = share("Play with me! https://GetCoinMaster.com/~x9abc")
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.addfriends).visibility)
        assertEquals("https://GetCoinMaster.com/~x9abc", text(form, R.id.coinmasterlink))
        form.findViewById<View>(R.id.copy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://GetCoinMaster.com/~x9abc", clip.getItemAt(0).text.toString())

        field(form, R.id.name, "Xena")
        assertEquals("Password", form.findViewById<EditText>(R.id.password).hint.toString())
        // The spaces around the password check how the entered value is stored.
        field(form, R.id.password, " pw1 ")
        field(form, R.id.boardlevel, "42")
        field(form, R.id.boardvillage, "210")
        check(form, R.id.woman)
        check(form, R.id.trading2)
        check(form, R.id.plants1)
        save(form)
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Lets the database write queued by the confirm button finish before the file is read.
        TestApp.idle()

        val entry = TestApp.read(db).getJSONObject("Friends").getJSONObject("~x9abc")
        assertEquals("https://GetCoinMaster.com/~x9abc", entry.get("UserLink"))
        assertEquals("Xena", entry.get("UserName"))
        // The stored password is an encoded form, not the typed text.
        assertEquals("cHcx", entry.get("PassWord"))
        // Radio ids become codes: woman gives Gender 2, trading2 gives Trading 2 and plants1 gives
        // Plants 1; level and village are stored as numbers, and a new entry starts active.
        assertEquals(listOf(42, 210, 2, 2, 1, false), listOf("UserLevel", "VillageLevel", "Gender", "Trading", "Plants", "Deactivated").map { entry.get(it) })
        assertTrue(entry.getLong("Date") in before..System.currentTimeMillis())
        // Two seeded friends plus the new one, so no existing entry was replaced.
        assertEquals(3, TestApp.read(db).getJSONObject("Friends").length())
        // The id is also kept in the UserData preferences as the user's own id.
        assertEquals("~x9abc", app.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("UserCMID", null))
        assertEquals(FriendsActivity::class.java.name, TestApp.next(form)!!.component!!.className)
    }

    /**
     * The checks run in a fixed order and each save shows only the first unmet one, so every step
     * fills in exactly the answer the previous message asked for.
     */
    @Test
    fun eachMissingAnswerShowsItsErrorText() {
        val db = data()
        val form = share("https://GetCoinMaster.com/~y1")
        assertEquals("Please enter your name.", save(form))
        field(form, R.id.name, "Yan")
        assertEquals("Please enter a password. You need it to change or delete your entry later.", save(form))
        field(form, R.id.password, "pw")
        field(form, R.id.boardlevel, "3")
        // A level without a village still fails; both are needed.
        assertEquals("Please enter your level and your village.", save(form))
        field(form, R.id.boardvillage, "4")
        assertEquals("Please choose a gender.", save(form))
        check(form, R.id.men)
        assertEquals("Please choose whether you trade cards.", save(form))
        check(form, R.id.trading1)
        assertEquals("Please choose an answer for plants.", save(form))
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.cardviewerrormessage).visibility)
        // None of the failed saves wrote anything.
        assertFalse(TestApp.read(db).getJSONObject("Friends").has("~y1"))
    }

    /**
     * A signed-in user's name comes from the account, the gender question is hidden and Gender is
     * stored as 4.
     */
    @Test
    fun signedInUserSavesWithAccountNameAndNoGender() {
        TestApp.signIn("Zoe", "zoe@example.com")
        val db = data()
        val form = share("https://GetCoinMaster.com/~z2")
        assertEquals(View.GONE, form.findViewById<View>(R.id.genderlayout).visibility)
        assertEquals("Zoe", text(form, R.id.name))
        field(form, R.id.password, "pw")
        field(form, R.id.boardlevel, "7")
        field(form, R.id.boardvillage, "8")
        check(form, R.id.trading2)
        check(form, R.id.plants2)
        save(form)
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        val entry = TestApp.read(db).getJSONObject("Friends").getJSONObject("~z2")
        assertEquals(listOf("Zoe", 4, 2, 2), listOf("UserName", "Gender", "Trading", "Plants").map { entry.get(it) })
    }

    @Test
    fun wrongLinkOrSwitchedOffFormShowsWhy() {
        data()
        // Text without a link shows the refusal panel instead of the form.
        val wrong = share("no link here")
        assertEquals(View.VISIBLE, wrong.findViewById<View>(R.id.addfriendsforbidden).visibility)
        assertEquals(View.GONE, wrong.findViewById<View>(R.id.addfriends).visibility)
        assertEquals("This is not a valid friend link. Please share your friend link from the game to this app.", text(wrong, R.id.addfrienderrormessage))
        wrong.findViewById<View>(R.id.backbutton).performClick()
        assertEquals(FriendsActivity::class.java.name, TestApp.next(wrong)!!.component!!.className)
        // An id holding a path or key character is refused too.
        assertEquals(View.VISIBLE, share("https://GetCoinMaster.com/~w3/x").findViewById<View>(R.id.addfriendsforbidden).visibility)

        // The remote switch turns the form off even for a valid link.
        TestApp.remoteConfig("""{"Add_Friend_Active": false}""")
        val off = share("https://GetCoinMaster.com/~w3")
        assertEquals(View.VISIBLE, off.findViewById<View>(R.id.addfriendsforbidden).visibility)
        assertEquals("Adding friends is turned off at the moment. Please try again later.", text(off, R.id.addfrienderrormessage))
    }

    /**
     * With Friends_Deactivation_Timestamp missing, the screen falls back to 72 hours, while
     * 345600000 ms gives 96 hours for deletion.
     */
    @Test
    fun helpFromFriendsScreenShowsHoursWithDefaultForMissingValue() {
        data(""""Friends_Delete_Timestamp": 345600000""")
        val main = TestApp.start(MainActivity::class.java)
        // Picks the home row whose only text is the friends list title.
        TestApp.rows(main.findViewById(R.id.mainlistview)).first { TestApp.texts(it) == listOf("Friends list") }
            .findViewById<View>(R.id.clickcardview).performClick()
        val friends = TestApp.open(TestApp.next(main)!!)
        friends.findViewById<View>(R.id.info).performClick()
        val intent = TestApp.next(friends)!!
        assertEquals(AddFriendHelpActivity::class.java.name, intent.component!!.className)
        val help = TestApp.open(intent)
        assertEquals("Please note: entries are deactivated after 72 hours and deleted after 96 hours. Update your entry to keep it active.",
            text(help, R.id.importantmessage))
    }
}
