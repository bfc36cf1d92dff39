package com.zennetix.cmeedition

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Shared steps of the tests: data files for the stand-ins, starting screens, running the looper. */
object TestApp {
    /** Points the database replacement at a new file that holds [json]; returns the file. */
    fun database(json: String): File = file("db", json).also { System.setProperty("cmeedition.database", it.path) }

    /** Points the Remote Config replacement at a new file that holds [json]. */
    fun remoteConfig(json: String): File = file("rc", json).also { System.setProperty("cmeedition.remoteconfig", it.path) }

    /** The account that the sign-in stand-in hands back; null clears it. */
    fun account(name: String?, email: String?) {
        if (email == null) System.clearProperty("cmeedition.account.email") else System.setProperty("cmeedition.account.email", email)
        if (name == null) System.clearProperty("cmeedition.account.name") else System.setProperty("cmeedition.account.name", name)
    }

    /** Signs [name] in as the app does (sign-in intent's account, then signInWithCredential); gives the User node key. */
    fun signIn(name: String, email: String): String {
        account(name, email)
        val client = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(RuntimeEnvironment.getApplication(),
            com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN)
        val account = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(client.signInIntent).result
        val auth = com.google.firebase.auth.FirebaseAuth.getInstance()
        auth.signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential(account.idToken, null))
        return name + "_" + auth.currentUser!!.uid
    }

    /** The database file as it stands now. */
    fun read(file: File) = JSONObject(file.readText())

    /** Runs the main looper for [millis] of its clock. */
    fun idle(millis: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        return controller.setup().get().also { idle() }
    }

    /** Starts the activity that [intent] names. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** Starts the home screen, taps its card [card] and starts the screen that the tap opens. */
    fun homeCard(card: Int): Activity {
        val main = start(MainActivity::class.java)
        main.findViewById<View>(card).performClick()
        return open(next(main)!!)
    }

    /** The next activity that [activity] started, or null. */
    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The app's "Settings" preferences (e.g. ShowSlider false, as the intro leaves it). */
    fun settings(): SharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)

    /** The texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Grants the media permission, taps [act]'s Download and gives the downloads queued so far. */
    fun download(act: Activity): Int {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        act.findViewById<View>(R.id.download).performClick()
        return shadowOf(act.getSystemService(DownloadManager::class.java)).requestCount
    }

    /** Lays [list] out on a tall screen and gives its rows from top to bottom. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedWith(compareBy({ it.top }, { it.left }))
    }

    private fun file(prefix: String, json: String) =
        File.createTempFile("cme-$prefix", ".json").apply { deleteOnExit(); writeText(json) }
}
