/*
 * Checks the pet list screens reached through the home screen's pets card, using database data for
 * three pets. Each pet screen lists its entries sorted by level and shows that pet's own bonus
 * field. A spinner filters by level range, and the search view opens a new screen with the
 * matching level or an error text. open() chains three activities, each started from the intent
 * the one before it queued.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PetsTest {
    @Before
    fun data() {
        // Entries are keyed a to d out of level order, and some lack upgrade_xp or their bonus
        // field. This exercises sorting and the 0 defaults.
        TestApp.database("""{"Pets":{"Pets_Level":{
            "Foxy":{"a":{"level":200,"score":20,"upgrade_xp":2500,"raid":5},"b":{"level":1,"score":10,"upgrade_xp":1000,"raid":4},
                    "c":{"level":150,"score":30},"d":{"level":100,"score":15,"upgrade_xp":3000000,"raid":9}},
            "Tiger":{"a":{"level":2,"score":20,"upgrade_xp":2000,"bonus":5},"b":{"level":1,"score":10}},
            "Rhino":{"a":{"level":2,"score":20,"upgrade_xp":2000,"shield":5},"b":{"level":1,"score":10}}}}}""")
        TestApp.account(null, null)
    }

    /** The home screen's pets card, then the pet's tile ([tile]: R.id.foxy, tiger or rhino). */
    private fun open(tile: Int): Activity {
        val main = TestApp.start(MainActivity::class.java)
        main.findViewById<View>(R.id.pets).performClick()
        val pets = TestApp.open(TestApp.next(main)!!)
        pets.findViewById<View>(tile).performClick()
        // The pet screen is started from the intent the pets screen queued after the tile click.
        return TestApp.open(TestApp.next(pets)!!)
    }

    private fun rows(act: Activity) = TestApp.rows(act.findViewById(R.id.listpets)).map { TestApp.texts(it) }
    /**
     * Reads only the level column, which is enough to tell which entries a filter kept.
     */
    private fun levels(act: Activity) = TestApp.rows(act.findViewById(R.id.listpets)).map { it.findViewById<TextView>(R.id.petlevel).text.toString() }

    @Test
    fun petTilesListEachPetByLevel() {
        val foxy = open(R.id.foxy)
        assertEquals(FoxyActivity::class.java, foxy.javaClass)
        // Rows are sorted by level: 1, 100, 150, 200. upgrade_xp 1000 shows as 1 k, 2500 as 2.5 k
        // and 3000000 as 3 M; a missing upgrade_xp or raid shows 0.
        assertEquals(listOf(
            listOf("🦊 Foxy", "1 📈", "10 ⭐", "1 k 🆙", "Raid bonus", "4% ⚒️"),
            listOf("🦊 Foxy", "100 📈", "15 ⭐", "3 M 🆙", "Raid bonus", "9% ⚒️"),
            listOf("🦊 Foxy", "150 📈", "30 ⭐", "0 🆙", "Raid bonus", "0% ⚒️"),
            listOf("🦊 Foxy", "200 📈", "20 ⭐", "2.5 k 🆙", "Raid bonus", "5% ⚒️")), rows(foxy))
        val tiger = open(R.id.tiger)
        assertEquals(listOf(
            listOf("🐯 Tiger", "1 📈", "10 ⭐", "0 🆙", "Attack bonus", "0% ✨️"),
            listOf("🐯 Tiger", "2 📈", "20 ⭐", "2 k 🆙", "Attack bonus", "5% ✨️")), rows(tiger))
        val rhino = open(R.id.rhino)
        assertEquals(listOf(
            listOf("🦏 Rhino", "1 📈", "10 ⭐", "0 🆙", "Shield chance", "0% 🛡️"),
            listOf("🦏 Rhino", "2 📈", "20 ⭐", "2 k 🆙", "Shield chance", "5% 🛡️")), rows(rhino))
    }

    @Test
    fun spinnerRangesIncludeBothBoundsAndSearchMatchesOneLevel() {
        val foxy = open(R.id.foxy)
        val spinner = foxy.findViewById<Spinner>(R.id.spinner)
        // Position 2 keeps level 1 alone, 3 keeps 100 through 200 with both ends included, 4 keeps
        // 200 alone, and 5 matches nothing and shows the error view.
        for ((position, levels) in listOf(2 to listOf("1 📈"), 3 to listOf("100 📈", "150 📈", "200 📈"), 4 to listOf("200 📈"), 5 to emptyList())) {
            spinner.setSelection(position)
            TestApp.idle()
            if (levels.isEmpty()) assertEquals(View.VISIBLE, foxy.findViewById<View>(R.id.error).visibility)
            else assertEquals("range $position", levels, levels(foxy))
        }
        // Each search starts from a fresh Foxy screen. Submitting the query queues a result
        // screen, which is then started.
        fun search(term: String) = open(R.id.foxy).also { it.findViewById<SearchView>(R.id.searchView).setQuery(term, true) }
            .let { TestApp.open(TestApp.next(it)!!) }
        // Searching 150 finds only the level-150 entry.
        assertEquals(listOf("150 📈"), levels(search("150")))
        val none = search("Max")
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.error).visibility)
        // With no match, the error text names both the pet and the search term.
        assertEquals("No 🦊 Foxy entry found for Max.", none.findViewById<TextView>(R.id.errorsearchtext).text.toString())
    }
}
