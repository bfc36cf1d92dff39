/*
 * Lists card sets from the Firebase "Cards" node in a RecyclerView, sorted or filtered by the
 * option picked in a spinner. A value listener on the whole node rebuilds the spinner on every
 * change. Each spinner selection builds a Query, swaps in a new SetsAdapter over it and rewires
 * swipe-to-refresh to rebuild that adapter. A search submitted in the SearchView starts a fresh
 * SetsActivity with a "search" extra, which the new instance uses when no sort label matches. The
 * listener and adapter are released in onDestroy.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zennetix.cmeedition.adapter.SetsAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebaseSets
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import java.util.Locale

/**
 * Keeps the current query, adapter and Cards listener as fields so later selections, refreshes and
 * onDestroy work on the same objects.
 */
class SetsActivity: BaseActivity() {

    /**
     * Root of every query here; all sorting and searching are orderByChild calls on the children
     * of this node.
     */
    private val mbase: DatabaseReference = FirebaseDatabase.getInstance().reference.child("Cards")
    var adapter: SetsAdapter? = null
    /**
     * Extras of the launching intent; a search submit supplies a "search" entry, while the reload
     * button starts the activity without extras.
     */
    private var searchable: Bundle? = null
    /**
     * Set by each spinner selection and read when the adapter options are built; it stays null
     * until the first selection.
     */
    private var query: Query? = null
    /**
     * Held so onDestroy can detach the listener from mbase.
     */
    private var cardsListener: ValueEventListener? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var searchView: SearchView
    private lateinit var error: LinearLayout
    private lateinit var reload: Button
    private lateinit var showspinner: LinearLayout
    private lateinit var spinner: Spinner
    private lateinit var errorsearchtext: TextView
    /**
     * Child key used for text search, either "Setname_DE" or "Setname_EN", fixed once in onCreate.
     */
    private lateinit var setdatabasename: String

    /**
     * Wires up the screen; the list itself is only filled after the Cards listener fires and the
     * spinner reports a selection.
     */
    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sets)
        activityTransition()
        backButtonPressedDispatcher()
        menuToolbar(getString(R.string.cardmain25), "")
        adViewBanner()
        checkUserStatus()
        checkFirebaseConnectionTimer(5000)
        isMaintainceMode()

        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        // While the "ShowSlider" setting is true, which is the default when it is unset, the
        // slider screen is opened and this activity is finished.
        if (sharedPreferences.getBoolean("ShowSlider", true)) {
            val intent = Intent(this@SetsActivity, SliderActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activityTransition()
            finish()
        }

        val dbLanguage = sharedPreferences.getString("Language", "en")
        // German is used if either the saved language or the device locale is "de"; for example a
        // saved "en" on a German-locale device still yields "Setname_DE".
        setdatabasename = if(dbLanguage == "de" || Locale.getDefault().language == "de") "Setname_DE" else "Setname_EN"

        recyclerView = findViewById(R.id.listsets)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        searchView = findViewById(R.id.searchView)
        error = findViewById(R.id.error)
        reload = findViewById(R.id.reload)
        showspinner = findViewById(R.id.showspinner)
        spinner = findViewById(R.id.spinner)
        errorsearchtext = findViewById(R.id.errorsearchtext)
        error.visibility = View.GONE
        searchable = intent.extras

        // Turns off keeping a local synced copy of the Cards node.
        mbase.keepSynced(false)
        // Capitalises the first letter typed; this matters because the name search below is a
        // prefix match, and Firebase orders strings by character code, so case changes the result.
        searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        searchView.queryHint = getString(R.string.setsearch)


        // Fires with the current data and again on every change under Cards; each time the spinner
        // adapter, selection and listener are installed anew.
        cardsListener = mbase.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                // Ascending and descending variants alternate: setssearch1 and 6 sort by name, 2
                // and 7 by village start, 3 and 8 by spins, 4 and 9 by XP, and 5 by Only_Gold;
                // setssearch0 is compared against nothing below.
                val labels = arrayOf(getString(R.string.setssearch0),
                    getString(R.string.setssearch1),
                    getString(R.string.setssearch6),
                    getString(R.string.setssearch2),
                    getString(R.string.setssearch7),
                    getString(R.string.setssearch3),
                    getString(R.string.setssearch8),
                    getString(R.string.setssearch4),
                    getString(R.string.setssearch9),
                    getString(R.string.setssearch5))

                val imageResource = intArrayOf(R.mipmap.tactic, R.mipmap.tactic, R.mipmap.tactic, R.mipmap.tactic,
                R.mipmap.tactic, R.mipmap.tactic, R.mipmap.tactic, R.mipmap.tactic,
                R.mipmap.tactic, R.mipmap.tactic)

                val customAdapter = SpinnerAdapter(applicationContext, imageResource, labels)
                spinner.adapter = customAdapter
                // Resetting to position 0 means every data change returns the spinner to its first
                // entry.
                spinner.setSelection(0)

                recyclerView.layoutManager = LinearLayoutManager(this@SetsActivity)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // Each selection gets its own layout manager, so a descending sort chosen
                        // earlier does not carry over. It is attached only after the query is chosen.
                        val manager = LinearLayoutManager(this@SetsActivity)
                        // Labels are matched by their text rather than by position, so position 0
                        // falls through to the search or ID branch below.
                        if(labels[position] == getString(R.string.setssearch1)) {
                            query = if(sharedPreferences.getString("Language", "en") == "de" || Locale.getDefault().language == "de")
                                mbase.orderByChild("Setname_DE")
                            else
                                mbase.orderByChild("Setname_EN")
                        } else if(labels[position] == getString(R.string.setssearch2)) {
                            query = mbase.orderByChild("Village_Start")
                        } else if(labels[position] == getString(R.string.setssearch3)) {
                            query = mbase.orderByChild("Spins")
                        } else if(labels[position] == getString(R.string.setssearch4)) {
                            query = mbase.orderByChild("XP")
                        } else if (labels[position] == getString(R.string.setssearch5)) {
                            query = mbase.orderByChild("Only_Gold")
                        } else if (labels[position] == getString(R.string.setssearch6)) {
                            query = if(sharedPreferences.getString("Language", "en") == "de" || Locale.getDefault().language == "de")
                                mbase.orderByChild("Setname_DE")
                            else
                                mbase.orderByChild("Setname_EN")
                            // The descending options reuse the ascending query and reverse the
                            // layout instead, so the results appear in the opposite order.
                            manager.reverseLayout = true
                            manager.stackFromEnd = true
                        } else if (labels[position] == getString(R.string.setssearch7)) {
                            query = mbase.orderByChild("Village_Start")
                            manager.reverseLayout = true
                            manager.stackFromEnd = true
                        } else if (labels[position] == getString(R.string.setssearch8)) {
                            query = mbase.orderByChild("Spins")
                            manager.reverseLayout = true
                            manager.stackFromEnd = true
                        } else if (labels[position] == getString(R.string.setssearch9)) {
                            query = mbase.orderByChild("XP")
                            manager.reverseLayout = true
                            manager.stackFromEnd = true
                        } else if(searchable != null) {

                            //Sets the failed search request to the search bar
                            with(searchable ?: return) {
                                // Inside with, getString with a resource id resolves to the
                                // activity's method, while this.getString reads the "search" entry
                                // from the bundle.
                                val wrong = getString(R.string.villagesearchwrong, this.getString("search"))
                                htmlText(errorsearchtext, wrong)
                                searchView.queryHint = this.getString("search")
                                // A purely numeric search is treated as a set ID; for "42" the
                                // range startAt(42.0).endAt(42.0) matches only children whose ID
                                // is 42.
                                query = if (TextUtils.isDigitsOnly(this.getString("search")!!)) {
                                    val search = (this.getString("search") ?: return).toDouble()
                                    mbase.orderByChild("ID").startAt(search).endAt(search)
                                } else {
                                    val search = this.getString("search")
                                    mbase.orderByChild(setdatabasename).startAt(search).endAt(search + "\uf8ff")
                                }
                            }
                        } else {
                            // Default order when no label matched and no search was passed.
                            query = mbase.orderByChild("ID")
                        }

                        recyclerView.layoutManager = manager
                        val builder: FirebaseRecyclerOptions.Builder<FirebaseSets> = FirebaseRecyclerOptions.Builder()
                        // Leaves the selection handler without touching the adapter if no query
                        // was set.
                        val options = builder.setQuery(query ?: return, FirebaseSets::class.java).build()
                        // A one-shot read used only to detect an empty result; the adapter does
                        // its own listening.
                        query?.addListenerForSingleValueEvent(object : ValueEventListener {

                            @SuppressLint("NotifyDataSetChanged")
                            override fun onDataChange(database: DataSnapshot) {

                                //checks if a database entry is present.
                                //If not, the box is shown that no entry was found
                                if (database.childrenCount.toInt() == 0) {
                                    // An empty result replaces the list and spinner with the error
                                    // box and disables pull-to-refresh, leaving the reload button
                                    // as the way back.
                                    swipeRefreshLayout.isRefreshing = false
                                    swipeRefreshLayout.isEnabled = false
                                    recyclerView.visibility = View.GONE
                                    error.visibility = View.VISIBLE
                                    showspinner.visibility = View.GONE
                                }
                            }

                            override fun onCancelled(databaseError: DatabaseError) {
                                Log.d("SetsActivity", "SetsActivity: " + databaseError.message)
                            }
                        }) ?: return

                        // The previous adapter stops listening before it is replaced, so its old
                        // query no longer updates the list.
                        adapter?.stopListening()
                        adapter = SetsAdapter(options)
                        // Cleared so views recycled from the previous adapter are not reused for
                        // the new one.
                        recyclerView.recycledViewPool.clear()
                        recyclerView.setHasFixedSize(true)
                        adapter?.notifyDataSetChanged()
                        adapter?.startListening()
                        recyclerView.adapter = adapter

                        // Replaces any earlier refresh listener; it captures this selection's
                        // options, so a refresh rebuilds the list for the current sort or search.
                        swipeRefreshLayout.setOnRefreshListener {

                            //Refresh after 1 second
                            Handler(Looper.getMainLooper()).postDelayed({
                                swipeRefreshLayout.isRefreshing = false
                                rearrangeItems(options)
                            }, 1000)
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {
                        //Can be left empty
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("VillageActivity", "VillageActivity: " + databaseError.message)
            }
        })

        //Refresh on error
        reload.setOnClickListener {
            // Restarts the screen without extras, so no search is applied.
            startActivity(Intent(this, SetsActivity::class.java))
            finish()
        }

        //Open the searchview with the query text
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Each submit opens a new instance whose extras carry the query; this instance is
                // not finished and stays beneath it.
                val intent = Intent(this@SetsActivity, SetsActivity::class.java)
                intent.putExtra("search", query)
                startActivity(intent)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing alone does nothing; only a submit starts a search.
                return true
            }
        })
    }

    /**
     * Rebuilds the adapter over the same options, which reattaches it to the query and reloads the
     * items; does nothing before the first selection has created an adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseSets>) {
        if (adapter != null) {
            adapter?.stopListening()
            adapter = SetsAdapter(options)
            recyclerView.recycledViewPool.clear()
            adapter?.notifyDataSetChanged()
            adapter?.startListening()
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }

    /**
     * Detaches the Cards listener and stops the adapter so neither keeps receiving database
     * updates after the activity is gone.
     */
    override fun onDestroy() {
        cardsListener?.let { mbase.removeEventListener(it) }
        if (adapter != null) {
            adapter?.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }
}
