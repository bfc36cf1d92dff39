/*
 * Shows a fixed list of event descriptions in a RecyclerView, with a spinner of event names and
 * icons above it that jumps the list to the chosen event. onCreate first runs the shared
 * BaseActivity setup (transitions, banner, back handling, toolbar, user and maintenance checks).
 * It then builds the cards with initInfo, wires the spinner with this activity as its selection
 * listener, and attaches an EventAdapter to the list. The spinner entries and the cards are built
 * in the same order, so a spinner position also serves as a list position.
 */
package com.zennetix.cmeedition

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.adapter.DataInfo
import com.zennetix.cmeedition.adapter.EventAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter

open class EventActivity : BaseActivity(), AdapterView.OnItemSelectedListener {
    private var adapter // adapter for the RecyclerView
            : RecyclerView.Adapter<*>? = null

    // object for the RecyclerView
    private lateinit var event: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event)

        activityTransition()
        adViewBanner()
        backButtonPressedDispatcher()
        // The toolbar gets the event title from resources and an empty subtitle.
        var maintitle: String = getString(R.string.cardmain17)
        var subtitle: String = ""
        menuToolbar(maintitle, subtitle)
        checkUserStatus()
        isMaintainceMode()

        // get updatelist from initInfo function
        val updateList = initInfo()

        // find by id the content
        event = findViewById(R.id.eventinfo)

        // info under the spinner with the images
        val names = arrayOf(
            getString(R.string.events_name_1),
            getString(R.string.events_name_2),
            getString(R.string.events_name_3),
            getString(R.string.events_name_4),
            getString(R.string.events_name_5),
            getString(R.string.events_name_6),
            getString(R.string.events_name_8),
            getString(R.string.events_name_7)
        )

        // Eight icons, one per entry of names at the same index, passed together to
        // SpinnerAdapter; keep both arrays the same length and order when adding an event.
        val icons = intArrayOf(
            R.mipmap.events,
            R.drawable.jewels,
            R.mipmap.tokenadventure,
            R.mipmap.tokenadventure,
            R.drawable.dragon_quest,
            R.mipmap.teamchest,
            R.mipmap.teamchest,
            R.mipmap.team

        )
        val spinner =
            findViewById<Spinner>(R.id.spinner)
        // Selections are routed to onItemSelected below, which reads the position and no other
        // value from the spinner.
        spinner.onItemSelectedListener = this
        val spinnerAdapter = SpinnerAdapter(applicationContext, icons, names)
        spinner.adapter = spinnerAdapter

        // layout manager for the event info list
        val layoutManager = LinearLayoutManager(this)
        // The RecyclerView lays nothing out until it has a layout manager, so this is set before
        // the adapter.
        event.layoutManager = layoutManager
        // set adapter to the linear layout
        adapter = EventAdapter(updateList)

            // set adapter on recyclerview
            event.adapter = adapter
        }

    // scrolls the list to the event chosen in the spinner
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // Scroll to the position where the user clicked an item
        event.scrollToPosition(i)
    }

    /**
     * Clearing the selection leaves the list where it is.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    // builds the event cards shown on the recycler view: name and description text

    private fun initInfo(): ArrayList<DataInfo> {

        // Cards must be added in the same order as the spinner names (1 to 6, then 8, then 7).
        // Picking the seventh spinner entry, events_name_8 at position 6, then scrolls to the
        // seventh card, which is also events_name_8.
        val events = ArrayList<DataInfo>()
        // Only the name and its description text are filled; the remaining ten DataInfo fields are
        // empty strings for every card.
        events.add(
            DataInfo(
                getString(R.string.events_name_1),
                getString(R.string.events_name_text_1),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        events.add(
            DataInfo(
                getString(R.string.events_name_2),
                getString(R.string.events_name_text_2),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        events.add(
            DataInfo(
                getString(R.string.events_name_3),
                getString(R.string.events_name_text_3),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        events.add(
            DataInfo(
                getString(R.string.events_name_4),
                getString(R.string.events_name_text_4),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        events.add(
            DataInfo(
                getString(R.string.events_name_5),
                getString(R.string.events_name_text_5),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        events.add(
            DataInfo(
                getString(R.string.events_name_6),
                getString(R.string.events_name_text_6),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        // Entry 8 deliberately precedes entry 7 here, mirroring the names array.
        events.add(
            DataInfo(
                getString(R.string.events_name_8),
                getString(R.string.events_name_text_8),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        events.add(
            DataInfo(
                getString(R.string.events_name_7),
                getString(R.string.events_name_text_7),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
        // The list always holds eight cards, one per spinner entry.
        return events
    }

    /**
     * Inflates the back menu into the toolbar; returning true makes it visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
