/*
 * Robolectric tests of the chest-cost screen opened from its home card. Rows are read as lists of
 * texts and the first text is the village code. The tests check row order and number format, the
 * range spinner, and search, where each query opens a new screen.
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
class ChestTest {
    @Before
    fun data() {
        // Codes 1, 2, 120 and 199 are keyed out of order; code 120 has no golden price.
        TestApp.database("""{"Chest":{"Chest_Costs":{
            "a":{"village_code":2,"wooden":2000,"golden":30000,"magical":4000000},
            "b":{"village_code":1,"wooden":1000,"golden":20500,"magical":3000000},
            "c":{"village_code":120,"wooden":5,"magical":7000},
            "d":{"village_code":199,"wooden":9,"golden":99,"magical":1234567}}}}""")
        TestApp.account(null, null)
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
    }

    private fun open(): ChestActivity {
        return TestApp.homeCard(R.id.chestcosts) as ChestActivity
    }

    private fun rows(act: ChestActivity) = TestApp.rows(act.findViewById(R.id.listchest)).map { TestApp.texts(it) }
    private fun codes(act: ChestActivity) = rows(act).map { it[0] }

    /**
     * Rows follow the village code. Prices of 1000 and more become k or M with up to three
     * decimals: 20500 is "20.5 k" and 1234567 is "1.235 M". Smaller values stay as they are, and a
     * missing price shows "0".
     */
    @Test
    fun homeCardListsChestCostsByVillageCode() {
        assertEquals(listOf(
            listOf("1", "Village", "1", "Wooden chest", "1 k", "Golden chest", "20.5 k", "Magical chest", "3 M"),
            listOf("2", "Village", "2", "Wooden chest", "2 k", "Golden chest", "30 k", "Magical chest", "4 M"),
            listOf("120", "Village", "120", "Wooden chest", "5", "Golden chest", "0", "Magical chest", "7 k"),
            listOf("199", "Village", "199", "Wooden chest", "9", "Golden chest", "99", "Magical chest", "1.235 M")), rows(open()))
    }

    @Test
    fun spinnerRangesAndSearchNarrowByVillageCode() {
        val act = open()
        val spinner = act.findViewById<Spinner>(R.id.spinner)
        // Position 3 keeps the codes from 120 up, and position 2 keeps codes 1 and 2.
        spinner.setSelection(3)
        TestApp.idle()
        assertEquals(listOf("120", "199"), codes(act))
        spinner.setSelection(2)
        TestApp.idle()
        assertEquals(listOf("1", "2"), codes(act))
        // Submitting a query starts a new chest screen, so each search opens a fresh screen and
        // follows the one it starts.
        fun search(term: String) = open().also { it.findViewById<SearchView>(R.id.searchView).setQuery(term, true) }
            .let { TestApp.open(TestApp.next(it)!!) as ChestActivity }
        // A numeric term matches the village code exactly.
        assertEquals(listOf("120"), codes(search("120")))
        // A number too long for an Int is still searched as a number.
        assertEquals(View.VISIBLE, search("12345678901").findViewById<View>(R.id.error).visibility)
        // A term that is not a number finds nothing and shows the error card with the term.
        val none = search("Bay")
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.error).visibility)
        assertEquals("Search results for Bay", none.findViewById<TextView>(R.id.errorsearchtext).text.toString())
    }
}
