/*
 * Shows four tournament events in a vertical RecyclerView and a spinner offering an icon and a
 * title for each of them. Choosing a spinner entry scrolls the list to the event at the same
 * index. The spinner titles, the icons and the list entries from initInfo all follow the same
 * order 1 to 4, so spinner positions and list positions line up.
 */
package com.zennetix.cmeedition

import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.adapter.DataInfo
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.adapter.TournamentAdapter
import android.os.Bundle

class TournamentActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    private lateinit var tournament: RecyclerView
    /**
     * Typed as a generic adapter but always holds the TournamentAdapter built in onCreate.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tournament)
        activityTransition()
        adViewBanner()
        backButtonPressedDispatcher()

        menuToolbar( getString(R.string.cardmain19), "" )

        checkUserStatus()
        isMaintainceMode()
        val eventinfo = initInfo()

        tournament = findViewById(R.id.tournamentinfo)

        // mTitles and mIcon must stay the same length and order as the entries in initInfo,
        // otherwise a spinner choice scrolls to the wrong event.
        val mTitles = arrayOf( getString(R.string.tournament_event_name_1), getString(R.string.tournament_event_name_2),
            getString(R.string.tournament_event_name_3), getString(R.string.tournament_event_name_4))
        val mIcon = intArrayOf(
            R.mipmap.tournament, R.mipmap.spin, R.mipmap.jokercard, R.mipmap.goldcard)

        val spinner: Spinner = findViewById(R.id.spinner)
        // The listener is attached before the adapter. The spinner's initial selection of position
        // 0 therefore reaches onItemSelected and scrolls the list to its first entry.
        spinner.onItemSelectedListener = this
        spinner.adapter = SpinnerAdapter(applicationContext, mIcon, mTitles)

        val layoutManager= LinearLayoutManager(this)
        tournament.layoutManager = layoutManager
        adapter = TournamentAdapter(eventinfo)
        tournament.adapter = adapter
    }

    /**
     * The spinner position is used directly as a list index. For example, picking the third title
     * (position 2) scrolls to the third event.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        tournament.scrollToPosition(position)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    /**
     * Builds the list entries in spinner order. Each DataInfo carries an event name and its text,
     * and the remaining ten arguments are empty strings.
     */
    private fun initInfo(): ArrayList<DataInfo> {
        val dataInfo = ArrayList<DataInfo>()
        var info1 = getString(R.string.tournament_event_name_1)
        var info2 = getString(R.string.tournament_event_name_text_1)
        dataInfo.add(DataInfo(info1, info2, "", "", "", "",
            "", "", "", "", "", ""))

        info1 = getString(R.string.tournament_event_name_2)
        info2 = getString(R.string.tournament_event_name_text_2)
        dataInfo.add(DataInfo(info1, info2, "", "", "", "",
            "", "", "", "", "", ""))

        info1 = getString(R.string.tournament_event_name_3)
        info2 = getString(R.string.tournament_event_name_text_3)
        dataInfo.add(DataInfo(info1, info2, "", "", "", "",
            "", "", "", "", "", ""))

        info1 = getString(R.string.tournament_event_name_4)
        info2 = getString(R.string.tournament_event_name_text_4)
        dataInfo.add(DataInfo(info1, info2, "", "", "", "",
            "", "", "", "", "", ""))

        return dataInfo
    }

    /**
     * Inflates the back menu, and returning true shows it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
