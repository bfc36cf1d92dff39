/*
 * Shows a fixed list of seven gallery entries in a vertical RecyclerView. onCreate runs the shared
 * BaseActivity setup, builds the entries with initInfo, then attaches a LinearLayoutManager and a
 * GalerieAdapter over that list. initInfo picks one of two sets of page addresses by the
 * "Language" value stored in the "Settings" preferences, while names and descriptions come from
 * string resources in both cases, so only the links change with the language. The list is built
 * once per onCreate and is not refreshed afterwards.
 */
package com.zennetix.cmeedition

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennetix.cmeedition.adapter.GalerieAdapter
import com.zennetix.cmeedition.firebase.GalerieInfo

class GalerieActivity : BaseActivity() {

    private lateinit var galerie: RecyclerView
    /**
     * Typed as a generic adapter and assigned once in onCreate.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.galerie)

        activityTransition()
        adViewBanner()
        backButtonPressedDispatcher()
        val title = getString(R.string.cardmain18)
        val subtitle = ""
        menuToolbar(title, subtitle)
        checkUserStatus()
        isMaintainceMode()

        // The list is complete before the adapter is created, so the adapter receives all seven
        // entries at once.
        val info = initInfo()

        galerie = findViewById(R.id.listgalerie)
        // The linear manager lays the entries out as a single vertical list.
        val llm = LinearLayoutManager(this)
        galerie.setLayoutManager(llm)
        adapter = GalerieAdapter(info)
        galerie.setAdapter(adapter)
    }

    // Builds the gallery entries, linking to German or English pages depending on the app language
    private fun initInfo(): ArrayList<GalerieInfo> {

        val info = ArrayList<GalerieInfo>()
        // Falls back to "en" when no language has been saved yet.
        val language = this.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("Language", "en")
        // Only the exact value "de" picks the German links; any other stored value gets the
        // English ones.
        if(language == "de") {
            // Each entry gets a name, a text, a link and a number; the numbers run 1 to 7 in list
            // order.
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_1),
                    getString(R.string.galerie_text_1),
                    "https://www.fanguide.example/?Spiellisten___Eventlisten", 1))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_2),
                    getString(R.string.galerie_text_2),
                    "https://www.fanguide.example/?Spiellisten___Haustierkosten", 2))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_3),
                    getString(R.string.galerie_text_3),
                    "https://www.fanguide.example/?Spiellisten___Nebenevents", 3))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_4),
                    getString(R.string.galerie_text_4),
                    "https://www.fanguide.example/?Spiellisten___Taktiken", 4))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_5),
                    getString(R.string.galerie_text_5),
                    "https://www.fanguide.example/?Spiellisten___Schloss_Events", 5))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_6),
                    getString(R.string.galerie_text_6),
                    "https://www.fanguide.example/?Spiellisten___Missionen", 6))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_7),
                    getString(R.string.galerie_text_7),
                    "https://www.fanguide.example/?Spiellisten___Wildland", 7))
        } else {
            // Same resources and numbers as the German branch, so entry n shows the same name in
            // both cases and only its link differs.
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_1),
                    getString(R.string.galerie_text_1),
                    "https://www.fanguide.example/en/?Playlists___Eventlist", 1))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_2),
                    getString(R.string.galerie_text_2),
                    "https://www.fanguide.example/en/?Playlists___Pet_Costs", 2))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_3),
                    getString(R.string.galerie_text_3),
                    "https://www.fanguide.example/en/?Playlists___Side_Events", 3))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_4),
                    getString(R.string.galerie_text_4),
                    "https://www.fanguide.example/en/?Playlists___Tactics", 4))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_5),
                    getString(R.string.galerie_text_5),
                    "https://www.fanguide.example/en/?Playlists___Castle_Events", 5))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_6),
                    getString(R.string.galerie_text_6),
                    "https://www.fanguide.example/en/?Playlists___Missions", 6))
            info.add(GalerieInfo(
                    getString(R.string.galerie_name_7),
                    getString(R.string.galerie_text_7),
                    "https://www.fanguide.example/en/?Playlists___Wildland", 7))
        }
        // Returns seven entries whichever branch ran.
        return info
    }

    /**
     * Adds the back menu to the toolbar; returning true makes it show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.back, menu)
        return true     
    }
}
