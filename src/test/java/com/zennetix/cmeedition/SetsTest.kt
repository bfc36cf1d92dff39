/*
 * Checks the sets list screen against three fixed set records: the columns each row shows, the red
 * name of gold-only sets, every sort choice of the spinner, and the search box. Before each test,
 * data() sets up a fresh database, a signed-out account and ShowSlider off, and each test then
 * reaches the screen through its home card. Rows are read back as the texts of their views, so the
 * expectations follow the on-screen order.
 */
package com.zennetix.cmeedition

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
class SetsTest {
    @Before
    fun data() {
        // Three sets that differ in every sorted field. The third has no Spins, which the expected
        // rows show as 0.
        TestApp.database("""{"Cards":{
            "a":{"ID":1,"Setname_EN":"Cats","Setname_DE":"Aale","Village_Start":5,"Village":6,"Spins":300,"XP":10,"Only_Gold":"Nein"},
            "b":{"ID":2,"Setname_EN":"Apples","Setname_DE":"Zebras","Village_Start":9,"Village":9,"Spins":100,"XP":0,"Only_Gold":"Ja"},
            "c":{"ID":3,"Setname_EN":"Beasts","Setname_DE":"Bestien","Village_Start":1,"Village":2,"XP":2000,"Only_Gold":"Nein"}}}""")
        TestApp.account(null, null)
        // ShowSlider false is the value the intro's skip button stores, so the app runs as it
        // would after its intro.
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
    }

    private fun open(): SetsActivity {
        return TestApp.homeCard(R.id.sets) as SetsActivity
    }

    private fun names(act: SetsActivity) = TestApp.rows(act.findViewById(R.id.listsets)).map { it.findViewById<TextView>(R.id.setname).text.toString() }

    @Test
    fun homeCardListsSetsById() {
        val act = open()
        val rows = TestApp.rows(act.findViewById(R.id.listsets)).map { TestApp.texts(it) }
        // In the first two rows the fifth and seventh columns are the fourth and sixth times 1.3:
        // 300 gives 390, 100 gives 130 and 10 gives 13. An XP of 0 shows No XP in both columns.
        assertEquals(listOf(
            listOf("Cats", "5", "6", "300", "390", "10", "13"),
            listOf("Apples", "9", "9", "100", "130", "No XP", "No XP"),
            listOf("Beasts", "1", "2", "0", "0", "Reward: Tiger", "Reward: Tiger")), rows)
        // A gold-only set ("Ja") has its name in red.
        val red = act.getColor(com.google.android.ads.nativetemplates.R.color.gnt_red)
        assertEquals(listOf(false, true, false), TestApp.rows(act.findViewById(R.id.listsets)).map { it.findViewById<TextView>(R.id.setname).currentTextColor == red })
    }

    @Test
    fun eachSortChoiceOrdersTheRows() {
        val act = open()
        val spinner = act.findViewById<Spinner>(R.id.spinner)
        // Spinner positions: 1/2 name up/down, 3/4 village, 5/6 spins, 7/8 XP, 9 gold sets first.
        val expected = listOf(
            2 to listOf("Cats", "Beasts", "Apples"), 1 to listOf("Apples", "Beasts", "Cats"),
            4 to listOf("Apples", "Cats", "Beasts"), 3 to listOf("Beasts", "Cats", "Apples"),
            6 to listOf("Cats", "Apples", "Beasts"), 5 to listOf("Beasts", "Apples", "Cats"),
            8 to listOf("Beasts", "Cats", "Apples"), 7 to listOf("Apples", "Cats", "Beasts"),
            9 to listOf("Apples", "Cats", "Beasts"))
        // Odd positions ascend and even ones descend. In choice 6, Beasts comes last because its
        // missing Spins count as 0. In choice 9, Apples leads as the only Ja set, and the other
        // two stay in ID order.
        for ((position, names) in expected) {
            spinner.setSelection(position)
            TestApp.idle()
            assertEquals("choice $position", names, names(act))
        }
        // With the language set to de, a newly opened screen sorts by the German names, so Apples,
        // named Zebras, moves to the end.
        TestApp.settings().edit().putString("Language", "de").commit()
        val german = open()
        german.findViewById<Spinner>(R.id.spinner).setSelection(1)
        TestApp.idle()
        assertEquals(listOf("Aale", "Bestien", "Zebras"), names(german))
    }

    @Test
    fun searchMatchesIdExactlyOrNamePrefix() {
        // A submitted query starts a new sets screen, which this helper opens and returns.
        fun search(term: String) = open().also { it.findViewById<SearchView>(R.id.searchView).setQuery(term, true) }
            .let { TestApp.open(TestApp.next(it)!!) as SetsActivity }
        // The term 2 equals the ID of Apples only, and Be is the start of Beasts alone.
        assertEquals(listOf("Apples"), names(search("2")))
        assertEquals(listOf("Beasts"), names(search("Be")))
        val none = search("Dogs")
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.error).visibility)
        assertEquals("Nothing found for Dogs.", none.findViewById<TextView>(R.id.errorsearchtext).text.toString())
    }
}
