/*
 * Checks sign-in through the Google button, which the test answers with a stubbed result, and the
 * profile screen that follows. The shared helper tapGoogleSignIn is also used by the settings
 * tests. After signing in, the tests read the database file back to see the user record written or
 * updated under a key built from the display name and the account's uid. The profile tests rewrite
 * that file before each start to vary the collected spins, and the logout test checks the record,
 * the auth state and the intent back home.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.aids61517.easyratingview.EasyRatingView
import com.google.firebase.auth.FirebaseAuth
import com.zennetix.cmeedition.TestApp.account
import com.zennetix.cmeedition.TestApp.database
import com.zennetix.cmeedition.TestApp.idle
import com.zennetix.cmeedition.TestApp.next
import com.zennetix.cmeedition.TestApp.open
import com.zennetix.cmeedition.TestApp.read
import com.zennetix.cmeedition.TestApp.remoteConfig
import com.zennetix.cmeedition.TestApp.start
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Taps the Google button of [from] and answers the sign-in screen with [result]; returns the screens started. */
internal fun tapGoogleSignIn(from: Activity, result: Int = Activity.RESULT_OK): List<Intent> {
    // Drains the screens already started, so the returned list holds only those that follow the
    // sign-in.
    generateSequence { next(from) }.count()
    from.findViewById<View>(R.id.googlesignup).performClick()
    val request = shadowOf(from).nextStartedActivityForResult.intent
    assertEquals("com.zennetix.cmeedition.stub.SIGN_IN", request.action)
    // Hands the result back as if the sign-in screen had answered, with the request intent as its
    // data; idle() then runs the callbacks this queues.
    shadowOf(from).receiveResult(request, result, request)
    idle()
    // Intents without a component are dropped, so only screens of the app are returned.
    return generateSequence { next(from) }.filter { it.component != null }.toList()
}

/** Sign-in (BaseActivity.logIntoGoogle) and the profile (UserProfileActivity). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The record key is the display name with its dot turned into a dash, followed by an
     * underscore and the uid. It needs a signed-in user.
     */
    private fun key() = FirebaseAuth.getInstance().currentUser!!.let { "Ann E-x_" + it.uid }
    private fun user(db: File): JSONObject = read(db).getJSONObject("User").getJSONObject(key())

    /** Signs Ann in from the home screen; returns the database file. */
    private fun signedIn(config: String = "{}"): File {
        // A second user with an old Last_Online lets the test check that only the signing-in
        // user's record changes.
        val db = database("""{"User":{"Bob_1":{"Name":"Bob","Last_Online":"01.01.2020 - 10:00:00"}}}""")
        remoteConfig(config)
        account("Ann E.x", "ann@example.com")
        val opened = tapGoogleSignIn(start(MainActivity::class.java))
        assertEquals(listOf(UserProfileActivity::class.java.name), opened.map { it.component!!.className })
        return db
    }

    @Test
    fun signInFromHomeWritesANewUserAndOpensTheProfile() {
        val db = signedIn()
        val record = user(db)
        assertEquals("Ann E.x", record.getString("Name"))
        assertEquals("ann@example.com", record.getString("E-Mail"))
        assertEquals("Android", record.getString("Platform"))
        // A new record takes the token stored in the messaging preferences, and both of its dates
        // are set to the same dd.MM.yyyy - HH:mm:ss moment.
        assertEquals(app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).getString("token", null), record.getString("Token_ID"))
        assertTrue(Regex("""\d\d\.\d\d\.\d{4} - \d\d:\d\d:\d\d""").matches(record.getString("Registration_Date")))
        assertEquals(record.getString("Registration_Date"), record.getString("Last_Online"))
        assertEquals("01.01.2020 - 10:00:00", read(db).getJSONObject("User").getJSONObject("Bob_1").getString("Last_Online"))
    }

    @Test
    fun signInFromTheLoginTextUpdatesAnExistingUser() {
        val first = signedIn()
        // An existing record with an old date, an old token and two flags is written back before
        // signing in again, this time from the login screen.
        val record = user(first).put("Last_Online", "01.01.2020 - 10:00:00").put("Token_ID", "old")
            .put("App_Adview", false).put("App_User_Status", "admin")
        val db = database(read(first).apply { getJSONObject("User").put(key(), record) }.toString())
        FirebaseAuth.getInstance().signOut()
        val main = start(MainActivity::class.java)
        generateSequence { next(main) }.count()
        main.findViewById<View>(R.id.floatlogin).performClick()
        val login = open(next(main)!!)
        assertEquals(listOf(UserProfileActivity::class.java.name), tapGoogleSignIn(login).map { it.component!!.className })
        val updated = user(db)
        // For a known user the token is kept, Last_Online moves forward and Registration_Date
        // stays as it was.
        assertEquals("old", updated.getString("Token_ID"))
        assertFalse(updated.getString("Last_Online") == "01.01.2020 - 10:00:00")
        assertEquals(record.getString("Registration_Date"), updated.getString("Registration_Date"))

        // checkUserStatus on the next screen copies the user's flags.
        start(UserProfileActivity::class.java)
        // App_Adview false becomes App_Adview_Status false, and App_User_Status is copied
        // unchanged.
        val flags = app.getSharedPreferences("UserSettings", Context.MODE_PRIVATE)
        assertFalse(flags.getBoolean("App_Adview_Status", true))
        assertEquals("admin", flags.getString("App_User_Status", null))
    }

    @Test
    fun cancelledOrEmptySignInChangesNothing() {
        val db = database("""{"User":{}}""")
        remoteConfig("{}")
        account("Ann E.x", "ann@example.com")
        // A cancelled result, and then an OK result with no account, both start no screen, leave
        // no signed-in user and write no record.
        assertEquals(emptyList<Intent>(), tapGoogleSignIn(start(MainActivity::class.java), Activity.RESULT_CANCELED))
        account(null, null)
        assertEquals(emptyList<Intent>(), tapGoogleSignIn(start(MainActivity::class.java)))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(0, read(db).getJSONObject("User").length())
    }

    @Test
    fun profileShowsTheUserAndCountsTheSpinsAgainstStarCalculator() {
        // Star_Calculator is 4, so the rating is spins divided by 4: 32 gives 8.0 and 6 gives 1.5.
        // The texts treat 40 as the full mark, which is 8 more than 32.
        val first = signedIn("""{"Star_Calculator":4}""")
        // Rewrites the database with the given spins in the user's record, or with the record
        // removed when spins is null, then starts the profile and reads its fields.
        val profile = { spins: Int? ->
            val data = read(first)
            if (spins == null) data.getJSONObject("User").remove(key()) else data.getJSONObject("User").getJSONObject(key()).put("UserCollectedSpins", spins)
            database(data.toString())
            val screen = start(UserProfileActivity::class.java)
            val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
            listOf(text(R.id.username), text(R.id.useremail), text(R.id.spins), text(R.id.userspins),
                screen.findViewById<EasyRatingView>(R.id.userrating).rating.toString(), screen.findViewById<View>(R.id.becomeavip).isShown.toString())
        }
        assertEquals(listOf("Ann E.x", "ann@example.com", "Collected spins: 32", "You have collected 32 spins. Collect 8 more to fill all stars.", "8.0", "true"), profile(32))
        assertEquals("All stars are full. Well done!", profile(40)[3])
        assertEquals("You have collected 45 spins, more than the goal. Well done!", profile(45)[3])
        // Without a record the stored count is shown.
        app.getSharedPreferences("UserSettings", Context.MODE_PRIVATE).edit().putInt("App_User_Collected_Spins", 6).commit()
        // With the record gone, the screen falls back to App_User_Collected_Spins in the
        // UserSettings preferences.
        assertEquals(listOf("Collected spins: 6", "1.5"), profile(null).let { listOf(it[2], it[4]) })
    }

    @Test
    fun logoutMarksTheUserLoggedOutAndReturnsHomeOnAFreshStack() {
        val db = signedIn()
        val key = key()
        val screen = start(UserProfileActivity::class.java)
        generateSequence { next(screen) }.count()
        screen.findViewById<View>(R.id.logout).performClick()
        idle()
        // Logout sets UserLoginStatus to 0, signs out, and starts home with CLEAR_TOP and
        // NEW_TASK, so the screens above home are dropped.
        assertEquals(0, read(db).getJSONObject("User").getJSONObject(key).getInt("UserLoginStatus"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        val home = next(screen)!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
    }
}
