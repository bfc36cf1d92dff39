/*
 * Opens the gallery and more-apps screens by explicit intents on an empty database with no
 * account, and checks their action bar titles, row texts and what each row's button starts. The
 * gallery links follow the saved Language setting. The more-apps button changes label, color and
 * target once the other app's launcher activity is registered with the package manager.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.text.Html
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens of another version that nothing in the app opens: started by their explicit intents. */
@RunWith(RobolectricTestRunner::class)
class GalerieMoreAppsTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun data() {
        TestApp.database("{}")
        TestApp.remoteConfig("{}")
        TestApp.account(null, null)
    }

    /** Starts [cls] by its explicit intent; the manifest must declare it. */
    private fun <T : Activity> explicit(cls: Class<T>): T {
        // getActivityInfo throws NameNotFoundException for an activity the manifest lacks, failing
        // the test before the start.
        app.packageManager.getActivityInfo(ComponentName(app, cls), 0)
        return TestApp.start(cls, Intent(app, cls))
    }

    /** What a tap on [button] of [activity] asks to open. */
    private fun tap(activity: Activity, button: Button): Intent {
        button.performClick()
        // Drains the recorded intents until next gives null, drops permission requests, and single
        // fails unless exactly one other intent is left.
        return generateSequence { TestApp.next(activity) }.single { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
    }

    @Test
    fun galerieListsItsPagesAndARowOpensItsPageInTheSavedLanguage() {
        val galerie = explicit(GalerieActivity::class.java)
        assertEquals(galerie.getString(R.string.cardmain18), galerie.supportActionBar!!.title)
        val rows = TestApp.rows(galerie.findViewById<RecyclerView>(R.id.listgalerie))
        val names = listOf(R.string.galerie_name_1, R.string.galerie_name_2, R.string.galerie_name_3, R.string.galerie_name_4,
            R.string.galerie_name_5, R.string.galerie_name_6, R.string.galerie_name_7).map { galerie.getString(it) }
        assertEquals(names, rows.map { it.findViewById<TextView>(R.id.galeriename).text.toString() })
        assertEquals(names, rows.map { it.findViewById<Button>(R.id.galerielink).text.toString() })
        // Only row 1 has its description checked.
        assertEquals(galerie.getString(R.string.galerie_text_2), rows[1].findViewById<TextView>(R.id.galeriedescription).text.toString())
        val first = tap(galerie, rows[0].findViewById(R.id.galerielink))
        assertEquals(Intent.ACTION_VIEW, first.action)
        assertEquals("https://www.fanguide.example/en/?Playlists___Eventlist", first.dataString)
        // Row 6 is the last of the seven pages.
        assertEquals("https://www.fanguide.example/en/?Playlists___Wildland", tap(galerie, rows[6].findViewById(R.id.galerielink)).dataString)
        // A saved Language of de switches later screens to the German page paths.
        TestApp.settings().edit().putString("Language", "de").commit()
        val german = explicit(GalerieActivity::class.java)
        val row = TestApp.rows(german.findViewById<RecyclerView>(R.id.listgalerie))[0]
        assertEquals("https://www.fanguide.example/?Spiellisten___Eventlisten", tap(german, row.findViewById(R.id.galerielink)).dataString)
    }

    @Test
    fun moreAppsOffersTheDownloadPageOrOpensTheInstalledApp() {
        val apps = explicit(MoreAppsActivity::class.java)
        assertEquals(apps.getString(R.string.cardmain12), apps.supportActionBar!!.title)
        val row = TestApp.rows(apps.findViewById<RecyclerView>(R.id.listapps)).single()
        // The description is compared as the plain text of its HTML resource.
        val description = Html.fromHtml(apps.getString(R.string.moreapps_description1), Html.FROM_HTML_MODE_LEGACY).toString()
        assertEquals(listOf(apps.getString(R.string.moreapps_appname1), description, apps.getString(R.string.moreapps_download)), TestApp.texts(row))
        val download = row.findViewById<Button>(R.id.downloadapp)
        // This background color marks the download state; the installed state uses another.
        assertEquals(Color.parseColor("#4285f4"), (download.background as ColorDrawable).color)
        val page = tap(apps, download)
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.boardgame-app.example", page.dataString)

        // Once the app is installed, the row opens it.
        val dice = ComponentName("com.zennetix.dice", "com.zennetix.dice.MainActivity")
        // A MAIN/LAUNCHER filter on that component makes the other app count as installed.
        shadowOf(app.packageManager).addActivityIfNotPresent(dice)
        shadowOf(app.packageManager).addIntentFilterForActivity(dice, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val installed = explicit(MoreAppsActivity::class.java)
        val open = TestApp.rows(installed.findViewById<RecyclerView>(R.id.listapps)).single().findViewById<Button>(R.id.downloadapp)
        assertEquals(installed.getString(R.string.moreapps_open), open.text.toString())
        assertEquals(Color.parseColor("#3A6728"), (open.background as ColorDrawable).color)
        // The tap now starts that launcher activity by its component instead of a web page.
        assertEquals(dice, tap(installed, open).component)
    }
}
