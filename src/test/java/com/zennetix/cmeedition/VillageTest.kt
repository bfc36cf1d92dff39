/*
 * Opens the village list from the home card against four villages in a JSON database while signed
 * out, and reads each row's number, name and formatted coins. The tests cover sorting by
 * Village_Number, the details price table and attack counts, spinner ranges including an empty
 * one, and search by exact number or by name prefix. Each search submit starts a new
 * VillageActivity, which the helper opens.
 */
package com.zennetix.cmeedition

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.zennetix.cmeedition.popups.VillageDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VillageTest {
    @Before
    fun data() {
        // Keys a to d hold numbers 2, 1, 150, 120, so the sorted order differs from key order;
        // Tower has no coins and Bay has no image.
        TestApp.database("""{"Villages":{
            "a":{"Village_Number":2,"Village_Name_EN":"Two","Village_Name_DE":"Zwei","Village_Coins":"1500000","Village_Image":"http://x/2.png","Village_Attack_Success":3,"Village_Attack_Blocked":1},
            "b":{"Village_Number":1,"Village_Name_EN":"One","Village_Name_DE":"Eins","Village_Coins":"900","Village_Image":"http://x/1.png"},
            "c":{"Village_Number":150,"Village_Name_EN":"Tower","Village_Name_DE":"Turm","Village_Image":"http://x/3.png"},
            "d":{"Village_Number":120,"Village_Name_EN":"Bay","Village_Name_DE":"Bucht","Village_Coins":"2500"}}}""")
        TestApp.account(null, null)
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
    }

    private fun open(): VillageActivity {
        return TestApp.homeCard(R.id.village) as VillageActivity
    }

    /**
     * take(3) keeps the number, name and coins texts of each row.
     */
    private fun rows(act: VillageActivity) = TestApp.rows(act.findViewById(R.id.listvillage)).map { TestApp.texts(it).take(3) }

    @Test
    fun homeCardListsVillagesByNumberAndRowOpensDetails() {
        val act = open()
        // 1500000 shows as 1.5 M and 2500 as 2.5 k; missing coins show 0.
        assertEquals(listOf(listOf("1", "One", "900"), listOf("2", "Two", "1.5 M"), listOf("120", "Bay", "2.5 k"), listOf("150", "Tower", "0")), rows(act))
        // After sorting, index 1 is village 2, Two.
        TestApp.rows(act.findViewById(R.id.listvillage))[1].findViewById<View>(R.id.morecosts).performClick()
        val details = TestApp.open(TestApp.next(act)!!) as VillageDetailsActivity
        assertEquals("Two (village 2)", details.findViewById<TextView>(R.id.name).text.toString())
        // Each line is 1500000 times its rate, for example 80% is 1.2 M, 60% is 900 k, and 65.83%
        // is 987450, shown as 987.45 k.
        assertEquals("Full price: 1.5 M\nAt 80%: 1.2 M\nAt 75%: 1.125 M\nAt 70%: 1.05 M\nAt 60%: 900 k\nAt 78%: 1.17 M\nAt 65.83%: 987.45 k",
            details.findViewById<TextView>(R.id.costs).text.toString())
        assertEquals("Successful attacks: 3\nBlocked attacks: 1", details.findViewById<TextView>(R.id.attacks).text.toString())
    }

    @Test
    fun spinnerRangesFilterByNumberAndTheLastEndsAtTheVillageCount() {
        val act = open()
        val spinner = act.findViewById<Spinner>(R.id.spinner)
        spinner.setSelection(3)
        TestApp.idle()
        assertEquals(listOf(listOf("120", "Bay", "2.5 k"), listOf("150", "Tower", "0")), rows(act))
        // Entry 7 ends at 4, the number of villages in the database.
        assertEquals(listOf("Villages 500 to 4"), TestApp.texts(spinner.adapter.getView(7, null, spinner)))
        spinner.setSelection(7)
        TestApp.idle()
        // No village falls in that range, so the error view replaces both the list and the
        // spinner.
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.error).visibility)
        assertEquals(View.GONE, act.findViewById<View>(R.id.listvillage).visibility)
        assertEquals(View.GONE, act.findViewById<View>(R.id.showspinner).visibility)
    }

    private fun search(term: String): VillageActivity {
        val act = open()
        act.findViewById<SearchView>(R.id.searchView).setQuery(term, true)
        return TestApp.open(TestApp.next(act)!!) as VillageActivity
    }

    @Test
    fun searchMatchesNumberExactlyOrNamePrefixInTheAppLanguage() {
        // 150 matches only village 150, not 1 or 120, which share leading digits.
        assertEquals(listOf(listOf("150", "Tower", "0")), rows(search("150")))
        assertEquals(listOf(listOf("150", "Tower", "0"), listOf("2", "Two", "1.5 M")), rows(search("T")))
        TestApp.settings().edit().putString("Language", "de").commit()
        // The language is read on the next opening; with de, Tu matches Turm.
        assertEquals(listOf(listOf("150", "Turm", "0")), rows(search("Tu")))
        // Under de, Tw finds nothing, because Two's German name is Zwei.
        val none = search("Tw")
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.error).visibility)
        assertEquals("Nothing found for Tw.", none.findViewById<TextView>(R.id.errorsearchtext).text.toString())
    }
}
