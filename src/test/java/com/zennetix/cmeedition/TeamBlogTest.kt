/*
 * Drives the team and blog screens under Robolectric against a JSON database written before each
 * test, reaching both screens from the home activity. Rows are read after TestApp.rows forces a
 * layout. The team test checks ID order, role text, and the picture and messenger taps. The blog
 * tests check which posts the default count shows, newest first, with date, archive badge and
 * article link, and that a spinner choice widens the list and still holds on a later opening.
 */
package com.zennetix.cmeedition

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TeamBlogTest {
    @Before
    fun data() {
        // Post n gets timestamp 1704110400 + n·86400, so p11 is the newest, and only p11 has
        // Blog_Archiv true; with the undated key x this makes twelve posts.
        val posts = (1..11).joinToString(",") {
            """"p$it":{"Blog_Name_EN":"Post $it","Blog_Text_EN":"Text $it","Blog_URL_EN":"post-$it","Blog_Image":"http://x/$it.png",""" +
                """"Blog_Timestamp":${1704110400L + it * 86400L}${if (it == 11) ",\"Blog_Archiv\":true" else ""}}"""
        }
        // Keys a, b, c hold IDs 2, 1, 3, so key order would put Bob first; Cid has no
        // Description_Number and is expected to get the fallback role text.
        TestApp.database("""{"Team":{
            "a":{"ID":2,"Name":"Bob","Description_Number":1,"Image_Profil":"http://x/b.png","Messenger":"bob.m"},
            "b":{"ID":1,"Name":"Ann","Description_Number":3,"Image_Profil":"http://x/a.png","Messenger":"ann.m"},
            "c":{"ID":3,"Name":"Cid","Image_Profil":"http://x/c.png","Messenger":"cid.m"}},
            "Blog":{$posts,"x":{"Blog_Name_EN":"Undated","Blog_Text_EN":"No time"}}}""")
        // Clears both account properties, so every screen starts signed out.
        TestApp.account(null, null)
    }

    private fun home() = TestApp.start(MainActivity::class.java)

    private fun blog(): BlogActivity {
        val main = home()
        main.findViewById<View>(R.id.blog).performClick()
        // The tap only records an intent on the home activity's shadow; open then starts that
        // activity in its own controller.
        return TestApp.open(TestApp.next(main)!!) as BlogActivity
    }

    private fun posts(act: BlogActivity) = TestApp.rows(act.findViewById(R.id.listblog))

    private fun titles(act: BlogActivity) = posts(act).map { it.findViewById<TextView>(R.id.blogtitle).text.toString() }

    @Test
    fun drawerOpensTeamByIdAndTapsOpenPictureAndMessenger() {
        val main = home()
        main.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(R.id.StartMenuTeamActivity, 0)
        val team = TestApp.open(TestApp.next(main)!!) as TeamActivity
        val rows = TestApp.rows(team.findViewById(R.id.listteam))
        // Ann has ID 1 and comes first; Description_Number 3 and 1 pick different role lines.
        assertEquals(listOf(listOf("Ann", "Moderator\nLooks after the groups and chats."), listOf("Bob", "Founder\nRuns the app and the community."),
            listOf("Cid", "Team member\nHelps where help is needed.")), rows.map { TestApp.texts(it).take(2) })
        // After ID sorting rows[1] is Bob, so the messenger intent must carry his Messenger value
        // bob.m.
        rows[1].findViewById<View>(R.id.userimage).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        rows[1].findViewById<View>(R.id.userlink).performClick()
        val chat = TestApp.next(team)!!
        assertEquals(Intent.ACTION_VIEW to "https://m.me/bob.m", chat.action to chat.dataString)
    }

    @Test
    fun homeCardShowsTenNewestPostsNewestFirstAndTapsOpenPictureAndArticle() {
        val act = blog()
        // There are eleven dated posts but only ten rows, so post 1 and the undated post fall
        // outside the default count.
        assertEquals((11 downTo 2).map { "Post $it" }, titles(act))
        val newest = posts(act)[0]
        // Post 11 has 1704110400 + 11·86400 = 1705060800 seconds, which is expected to show as
        // 12.01.2024.
        assertEquals("#10 - 12.01.2024", newest.findViewById<TextView>(R.id.blogtime).text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), posts(act).take(2).map { it.findViewById<View>(R.id.archived).visibility })
        newest.findViewById<View>(R.id.blogimage).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        newest.findViewById<View>(R.id.bloglink).performClick()
        val article = TestApp.next(act)!!
        // The Blog_URL_EN value post-11 is expected to be appended to the English article path.
        assertEquals(Intent.ACTION_VIEW to "https://www.blogsite.example/en/post-11", article.action to article.dataString)
    }

    @Test
    fun spinnerChoosesHowManyAndTheChoiceIsKept() {
        val act = blog()
        act.findViewById<Spinner>(R.id.spinner).setSelection(3)
        // Idling lets the selection callback and the list refresh run before the rows are read.
        TestApp.idle()
        // All posts: the one without a timestamp sorts first, so it is the oldest, at the bottom.
        assertEquals((11 downTo 1).map { "Post $it" } + "Undated", titles(act))
        // A new BlogActivity, where no selection has been made, still lists all twelve posts.
        assertEquals(12, titles(blog()).size)
    }
}
