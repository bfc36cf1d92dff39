/*
 * Exercises the free spins flow on seeded data. The home card opens the list, whose rows are
 * ordered by Spin_ID with date headers and filtered by an image spinner that remote config can
 * hide; the entries in the database are pruned only when an admin opens the list. From a row, the
 * download button opens the detail screen with the entry's fields as extras, and its collect
 * button opens a deep link and raises the user's UserCollectedSpins at most once per link. The
 * info icon opens a screen that turns Spins_Timestamp into hours.
 */
package com.zennetix.cmeedition

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.zennetix.cmeedition.popups.FreeSpinsDetailActivity
import com.zennetix.cmeedition.popups.FreeSpinsDetailInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Free spins: the list from the home card, its filter and old entries, the detail and info screens. */
@RunWith(RobolectricTestRunner::class)
class FreeSpinsTest {
    /**
     * Uses the same day format as the list rows, the detail extras and the info text, so expected
     * dates can be built from day().
     */
    private val fmt = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * The %d is filled with the spin number, so format(1) is the deep link expected for the entry
     * whose link ends in c=L1.
     */
    private val deepLink = "coinmaster://promotions?af_deeplink=true@campaign=L%d&media_source=FB_PAGE"

    /** Noon of the day [days] before today. */
    private fun day(days: Int) = Calendar.getInstance().apply {
        // Fixing noon keeps the detail time at 12:00:00 and puts one day back 12 to 36 hours in
        // the past, inside the 48-hour window, while three days back is 60 to 84 hours, outside
        // it.
        add(Calendar.DATE, -days); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    }.timeInMillis

    /**
     * Spin_Name is the ID followed by 0, so ID 2 is named 20; with link false the entry has no
     * Spin_Link field at all.
     */
    private fun spin(id: Int, image: Int, days: Int, link: Boolean = true) =
        """"ID_$id": {"Spin_ID": $id, "Spin_Image": $image, "Spin_Name": "${id}0", "Spin_Timestamp": ${day(days)}""" +
            (if (link) """, "Spin_Link": "https://x.example/?c=L$id"}""" else "}")

    /** Six entries (one without a link), 48 hours of validity, and [users] under User. */
    private fun data(users: String = "", spinner: Boolean = true): File {
        TestApp.remoteConfig("""{"Show_Free_Spins_Spinner": $spinner}""")
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
        // IDs 1 and 6 are from today, 2 and 3 from yesterday, 4 from three days back and 5 from
        // four days back; image 1 goes to IDs 1, 3, 4 and 6, image 2 to IDs 2 and 5.
        // Spins_Timestamp 172800000 ms is 48 hours.
        return TestApp.database("""{"Free_Spins": {"Free_Spins_Data": {${spin(4, 1, 3)}, ${spin(2, 2, 1)}, ${spin(1, 1, 0)},
            ${spin(3, 1, 1)}, ${spin(5, 2, 4)}, ${spin(6, 1, 0, link = false)}}},
            "Configuration": {"Spins_Timestamp": 172800000}, "User": {$users}}""")
    }

    /** Home screen, spins card, the list screen. */
    private fun list(): FreeSpinsActivity {
        val main = TestApp.start(MainActivity::class.java)
        main.findViewById<View>(R.id.spins).performClick()
        // The click only records the intent; opening it is what creates the list screen.
        val intent = TestApp.next(main)!!
        assertEquals(FreeSpinsActivity::class.java.name, intent.component!!.className)
        return TestApp.open(intent) as FreeSpinsActivity
    }

    /**
     * Rows of height 0 are collapsed entries, such as the one without a link, so they are left out
     * and indexes count visible rows only.
     */
    private fun rows(activity: FreeSpinsActivity) = TestApp.rows(activity.findViewById(R.id.listspins)).filter { it.height > 0 }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    private fun names(activity: FreeSpinsActivity) = rows(activity).map { text(it, R.id.spinname) }
    /**
     * A header counts only when the row's date card is visible; a row without one yields an empty
     * string.
     */
    private fun header(row: View) = if (row.findViewById<View>(R.id.datecardview).visibility == View.VISIBLE) text(row, R.id.date) else ""

    @Test
    fun listFromHomeCardOrdersAndGroupsAndOpensDetail() {
        data()
        val spins = list()
        val rows = rows(spins)
        // Ordered by Spin_ID; the entry without a link is collapsed.
        assertEquals(listOf("10", "20", "30", "40", "50"), rows.map { text(it, R.id.spinname) })
        assertEquals(listOf("1", "2", "3", "4", "5"), rows.map { text(it, R.id.spinnumber) })
        // Only the first three dates are checked: today for ID 1, yesterday for IDs 2 and 3.
        assertEquals(listOf(fmt.format(day(0)), fmt.format(day(1)), fmt.format(day(1))), rows.take(3).map { text(it, R.id.spindate) })
        // Row 0 and each row after a today/yesterday row carry a dated header; the row after the
        // three-days-old one says "Older links".
        assertEquals(listOf("Spins from ${fmt.format(day(0))}", "Spins from ${fmt.format(day(1))}", "", "Spins from ${fmt.format(day(3))}", "Older links"),
            rows.map { header(it) })

        // Row 1 is Spin_ID 2, posted yesterday at noon with image 2.
        rows[1].findViewById<Button>(R.id.download).performClick()
        val detail = TestApp.next(spins)!!
        assertEquals(FreeSpinsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("https://x.example/?c=L2", detail.getStringExtra("Spins_Link"))
        // Here the split link L2 is the part of the link after c=.
        assertEquals("L2", detail.getStringExtra("Spins_Split_Link"))
        assertEquals("20", detail.getStringExtra("Spins_Name"))
        assertEquals(fmt.format(day(1)), detail.getStringExtra("Spins_Date"))
        assertEquals("12:00:00", detail.getStringExtra("Spins_Time"))
        assertEquals(2, detail.getIntExtra("Spins_ID", 0))
        assertEquals(2, detail.getIntExtra("Spins_Image", 0))
        // Tapping download also relabels that row's button.
        assertEquals("Collected", text(rows[1], R.id.download))
    }

    @Test
    fun spinnerFiltersAndRemoteConfigSwitchesItOff() {
        data()
        val spins = list()
        val spinner = spins.findViewById<Spinner>(R.id.spinner)
        // Entry 1 keeps image 1, which is IDs 1, 3 and 4 since 6 is collapsed; entry 2 keeps image
        // 2, IDs 2 and 5. idle lets the selection reach the list before it is read.
        spinner.setSelection(1)
        TestApp.idle()
        assertEquals(listOf("10", "30", "40"), names(spins))
        spinner.setSelection(2)
        TestApp.idle()
        assertEquals(listOf("20", "50"), names(spins))

        data(spinner = false)
        val plain = list()
        assertEquals(View.GONE, plain.findViewById<View>(R.id.spinner).visibility)
        assertEquals(listOf("10", "20", "30", "40", "50"), names(plain))
        // A failed fetch lists them all the same.
        TestApp.remoteConfig("not json")
        assertEquals(listOf("10", "20", "30", "40", "50"), names(list()))
    }

    @Test
    fun onlyAnAdminsListRemovesEntriesOlderThanSpinsTimestamp() {
        // Each signIn returns the account's key; the later call leaves the plain user signed in
        // for the first list.
        val admin = TestApp.signIn("Ada", "ada@example.com")
        val user = TestApp.signIn("Bob", "bob@example.com")
        val db = data(""""$admin": {"App_User_Status": "admin", "App_Adview": true}, "$user": {"App_User_Status": "user", "App_Adview": true}""")
        // A plain user's list hides only the collapsed entry and deletes nothing from the
        // database.
        assertEquals(5, names(list()).size)
        assertEquals(6, TestApp.read(db).getJSONObject("Free_Spins").getJSONObject("Free_Spins_Data").length())

        // Signed in as the admin again, opening the list deletes IDs 4 and 5, older than 48 hours,
        // while the collapsed ID 6 stays in the data.
        TestApp.signIn("Ada", "ada@example.com")
        val spins = list()
        TestApp.idle()
        val kept = TestApp.read(db).getJSONObject("Free_Spins").getJSONObject("Free_Spins_Data")
        assertEquals(listOf("ID_1", "ID_2", "ID_3", "ID_6"), kept.keys().asSequence().sorted().toList())
        assertEquals(listOf("10", "20", "30"), names(spins))
        // The delete control shows on the admin's rows.
        assertEquals(View.VISIBLE, rows(spins)[0].findViewById<View>(R.id.spindelete).visibility)
    }

    /** The detail screen of row [index], opened from the list. */
    private fun detail(index: Int): FreeSpinsDetailActivity {
        val spins = list()
        // The index counts visible rows, so 0 is Spin_ID 1 and 3 is Spin_ID 4.
        rows(spins)[index].findViewById<Button>(R.id.download).performClick()
        return TestApp.open(TestApp.next(spins)!!) as FreeSpinsDetailActivity
    }

    /**
     * opt gives null when the record has no count yet.
     */
    private fun collected(db: File, key: String) = TestApp.read(db).getJSONObject("User").getJSONObject(key).opt("UserCollectedSpins")

    @Test
    fun detailShowsLinkAndCollectingCountsOncePerLink() {
        val key = TestApp.signIn("Ann", "ann@example.com")
        // The count starts at 4, so a single collect shows up as 5.
        val db = data(""""$key": {"App_Adview": true, "App_User_Status": "user", "UserCollectedSpins": 4}""")
        val detail = detail(0)
        assertEquals("https://x.example/?c=L1", detail.findViewById<EditText>(R.id.link).text.toString())
        assertEquals("10 free spins, posted on ${fmt.format(day(0))} at 12:00:00", detail.findViewById<TextView>(R.id.info).text.toString())
        assertEquals("Free Spins", detail.findViewById<TextView>(R.id.headertitle).text.toString())
        assertEquals("You have collected 4 spins with this app.", detail.findViewById<TextView>(R.id.userspins).text.toString())
        // Collect opens the deep link, writes the new count and finishes the detail screen.
        detail.findViewById<Button>(R.id.collect).performClick()
        TestApp.idle()
        assertEquals(5, collected(db, key))
        val open = TestApp.next(detail)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(deepLink.format(1), open.dataString)
        assertTrue(detail.isFinishing)

        // The same link again: opened, not counted.
        val again = detail(0)
        again.findViewById<Button>(R.id.collect).performClick()
        TestApp.idle()
        // The count stays at 5 because this link was already collected.
        assertEquals(5, collected(db, key))
        assertEquals(deepLink.format(1), TestApp.next(again)!!.dataString)
    }

    @Test
    fun collectStartsCountAtOneAndWritesNothingWithoutUserOrRecord() {
        // This record has no UserCollectedSpins, so the first collect writes 1.
        val key = TestApp.signIn("Cy", "cy@example.com")
        val db = data(""""$key": {"App_Adview": true, "App_User_Status": "user"}""")
        detail(1).findViewById<Button>(R.id.collect).performClick()
        TestApp.idle()
        assertEquals(1, collected(db, key))

        // Signed in without a User record: nothing is made.
        val other = TestApp.signIn("Dee", "dee@example.com")
        detail(2).findViewById<Button>(R.id.collect).performClick()
        TestApp.idle()
        // No record is created for the second account.
        assertFalse(TestApp.read(db).getJSONObject("User").has(other))

        // Signed out: the link still opens, nothing is counted.
        FirebaseAuth.getInstance().signOut()
        // Row 3 is Spin_ID 4, so its deep link carries L4.
        val signedOut = detail(3)
        assertEquals("Sign in with Google to count the spins you collect.", signedOut.findViewById<TextView>(R.id.userspins).text.toString())
        signedOut.findViewById<Button>(R.id.collect).performClick()
        TestApp.idle()
        // The count of the first account is untouched.
        assertEquals(1, collected(db, key))
        assertEquals(deepLink.format(4), TestApp.next(signedOut)!!.dataString)
    }

    @Test
    fun infoScreenShowsHoursFromSpinsTimestamp() {
        data()
        val spins = list()
        rows(spins)[1].findViewById<View>(R.id.spininfos).performClick()
        val intent = TestApp.next(spins)!!
        assertEquals(FreeSpinsDetailInfoActivity::class.java.name, intent.component!!.className)
        val info = TestApp.open(intent)
        assertEquals("Free Coins", info.findViewById<TextView>(R.id.headertitle).text.toString())
        // 172800000 ms divided by 3600000 ms per hour gives the 48 in this text.
        assertEquals("Links stay valid for about 48 hours after they are posted.", info.findViewById<TextView>(R.id.spinstimer).text.toString())
    }
}
