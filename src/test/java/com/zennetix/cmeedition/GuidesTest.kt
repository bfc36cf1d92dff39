/*
 * Opens the events and tournaments screens from cards of the home scroller and the tactics screen
 * from its tile, then checks each screen's fixed card list against string resources. A spinner on
 * each screen has one entry per card, and picking an entry must scroll that card into view. The
 * tactics cards also show or hide table rows and a box per card. Every test starts from the same
 * home screen built in setup.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events, Tournaments and Tactics: fixed card lists, opened from the home screen, and a spinner that scrolls to its card. */
@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    /**
     * Rebuilt before each test by home().
     */
    private lateinit var main: MainActivity

    @Before
    fun home() {
        TestApp.database("{}")
        TestApp.remoteConfig("{}")
        TestApp.account(null, null)
        TestApp.settings().edit().putBoolean("ShowSlider", false).commit()
        main = TestApp.start(MainActivity::class.java)
    }

    /** Taps the home scroller's card at [position] and opens what it starts. */
    private fun card(position: Int): Activity {
        val scroller = main.findViewById<RecyclerView>(R.id.mainlistview)
        // Scrolling and then idling lays the card out; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        scroller.scrollToPosition(position)
        TestApp.idle()
        scroller.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.clickcardview).performClick()
        return TestApp.open(TestApp.next(main)!!)
    }

    /** The cards are [names] and the spinner's entries [labels] in the same order; picking entry i brings card i into view. */
    private fun checkSpinner(screen: Activity, listId: Int, names: List<String>, labels: List<String> = names) {
        val list = screen.findViewById<RecyclerView>(listId)
        val cards = TestApp.rows(list).map { it.findViewById<TextView>(R.id.infoname).text.toString() }
        assertEquals(names, cards)
        val spinner = screen.findViewById<Spinner>(R.id.spinner)
        // Each label is read by asking the spinner's adapter for the entry's view with a fresh
        // parent.
        assertEquals(labels, names.indices.map { spinner.adapter.getView(it, null, FrameLayout(screen)).findViewById<TextView>(R.id.textView).text.toString() })
        val layout = list.layoutManager as LinearLayoutManager
        // Walking from the last entry back to the first makes each step scroll up, so a list that
        // ignored the spinner would fail here.
        for (i in names.indices.reversed()) {
            spinner.setSelection(i)
            TestApp.idle()
            assertTrue("card $i", i in layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())
        }
        // Back at the first entry, the last card is out of view again.
        assertTrue(layout.findLastVisibleItemPosition() < names.size - 1)
    }

    @Test
    fun eventsCard() {
        // Position 3 of the home scroller is the events card.
        val screen = card(3)
        assertTrue(screen is EventActivity)
        // Cards 7 and 8 appear in the order 8, 7.
        val names = listOf(R.string.events_name_1, R.string.events_name_2, R.string.events_name_3, R.string.events_name_4,
            R.string.events_name_5, R.string.events_name_6, R.string.events_name_8, R.string.events_name_7).map { screen.getString(it) }
        checkSpinner(screen, R.id.eventinfo, names)
        val first = TestApp.rows(screen.findViewById(R.id.eventinfo))[0]
        assertEquals(screen.getString(R.string.events_name_text_1), first.findViewById<TextView>(R.id.infodescription).text.toString())
    }

    @Test
    fun tournamentsCard() {
        // Position 4 is the tournaments card.
        val screen = card(4)
        assertTrue(screen is TournamentActivity)
        val names = listOf(R.string.tournament_event_name_1, R.string.tournament_event_name_2,
            R.string.tournament_event_name_3, R.string.tournament_event_name_4).map { screen.getString(it) }
        checkSpinner(screen, R.id.tournamentinfo, names)
        val last = TestApp.rows(screen.findViewById(R.id.tournamentinfo))[3]
        assertEquals(screen.getString(R.string.tournament_event_name_text_4), last.findViewById<TextView>(R.id.infodescription).text.toString())
    }

    @Test
    fun tacticsTile() {
        main.findViewById<View>(R.id.tactic).performClick()
        val screen = TestApp.open(TestApp.next(main)!!)
        assertTrue(screen is TacticActivity)
        // The first two cards have the same card name and spinner label; the help cards are titled
        // by the help headings while the spinner shows the help texts.
        val names = listOf(R.string.tactic_name_1, R.string.tactic_name_2, R.string.tactic_help_head_1, R.string.tactic_help_head_2,
            R.string.tactic_help_head_3, R.string.tactic_help_head_4, R.string.tactic_help_head_5).map { screen.getString(it) }
        val labels = listOf(R.string.tactic_name_1, R.string.tactic_name_2, R.string.tactic_help_1, R.string.tactic_help_2,
            R.string.tactic_help_3, R.string.tactic_help_4, R.string.tactic_help_5).map { screen.getString(it) }
        checkSpinner(screen, R.id.tacticinfo, names, labels)
        // Which table rows each card shows (1..6), and whether the raid pig box shows.
        val rowIds = listOf(R.id.tablerow1, R.id.tablerow2, R.id.tablerow3, R.id.tablerow4, R.id.tablerow5, R.id.tablerow6)
        val shown = TestApp.rows(screen.findViewById(R.id.tacticinfo)).map { card ->
            rowIds.indices.filter { card.findViewById<View>(rowIds[it]).visibility == View.VISIBLE }.map { it + 1 } +
                listOfNotNull("pigs".takeIf { card.findViewById<View>(R.id.pigs).visibility == View.VISIBLE })
        }
        // Cards 0 and 1 show row 2 only, cards 2 to 4 every row but 2, card 5 row 1, and card 6
        // row 1 plus the pigs box.
        assertEquals(listOf(listOf(2), listOf(2), listOf(1, 3, 4, 5, 6), listOf(1, 3, 4, 5, 6), listOf(1, 3, 4, 5, 6), listOf(1), listOf(1, "pigs")), shown)
        // Card 2, the first help card, fills its name and both description columns from the first
        // help heading, left and right texts.
        val attacks = TestApp.rows(screen.findViewById(R.id.tacticinfo))[2]
        assertEquals(listOf(R.string.tactic_help_head_1, R.string.tactic_help_left_1, R.string.tactic_help_right_1).map { screen.getString(it) },
            listOf(R.id.infoname, R.id.infodescription, R.id.infodescription2).map { attacks.findViewById<TextView>(it).text.toString() })
    }
}
