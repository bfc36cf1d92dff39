/*
 * Shows the entries under the database node Pets/Pets_Level/Rhino in a list, with a spinner that
 * picks a level range and a search box. A lasting listener on that node rebuilds the spinner
 * whenever the data changes. Each spinner selection builds a query, checks it once for emptiness,
 * and swaps in a fresh RhinoAdapter bound to that query. Submitting a search restarts the activity
 * with the text in the "search" extra, which the first spinner entry turns into a query.
 * Swipe-to-refresh rebuilds the adapter, reload rebuilds the whole activity, and onDestroy
 * detaches the listeners.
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
import com.zennetix.cmeedition.adapter.RhinoAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebasePets
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/*
This Activity lists the Rhino pet levels, with a filter spinner and a search.
*/

class RhinoActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var showspinner: LinearLayout
    lateinit var errorsearchtext: TextView
    lateinit var error: LinearLayout
    private lateinit var reload: Button
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var adapter: RhinoAdapter? = null
    private lateinit var spinner: Spinner
    /**
     * Set by each spinner selection before the adapter options are built, and null until the first
     * selection.
     */
    var query: Query? = null
    lateinit var searchView: SearchView
    /**
     * Root of every query here, kept as a field so that onDestroy removes petsListener from the
     * same reference.
     */
    val mbase: DatabaseReference = FirebaseDatabase.getInstance().reference.child("Pets").child("Pets_Level").child("Rhino")
    private lateinit var petstext: TextView
    /**
     * Holds the extras of the launching intent, which are non-null when that intent carried
     * extras, as a search submission does.
     */
    var searchable: Bundle? = null
    /**
     * Held so that onDestroy can detach it, because otherwise the node listener would keep firing
     * for the destroyed activity.
     */
    private var petsListener: ValueEventListener? = null


    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pets)
        activityTransition()
        backButtonPressedDispatcher()
        menuToolbar(getString(R.string.cardmain42), "")
        adViewBanner()
        checkUserStatus()
        checkFirebaseConnectionTimer(5000L)
        isMaintainceMode()


        recyclerView = findViewById(R.id.listpets)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        searchView = findViewById(R.id.searchView)
        error = findViewById(R.id.error)
        reload = findViewById(R.id.reload)
        showspinner = findViewById(R.id.showspinner)
        spinner = findViewById(R.id.spinner)
        errorsearchtext = findViewById(R.id.errorsearchtext)
        petstext = findViewById(R.id.petstext)

        // The error panel starts hidden and is shown only when a selection's query returns no
        // children.
        error.visibility = View.GONE

        searchable = intent.extras

        mbase.keepSynced(false)
        searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        searchView.queryHint = getString(R.string.petsearchview, "\ud83e\udd8f Rhino")
        htmlText(petstext, getString(R.string.petsrhino))

            // This listener fires with the current data and again on every change under the Rhino
            // node. Each call rebuilds the spinner adapter and its listener and sets the selection
            // back to the first entry.
            petsListener = mbase.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The four labels must stay in this order: position 0 is the search entry, and
                    // positions 1 to 3 are matched against the same formatted strings in
                    // onItemSelected.
                    val petNames = arrayOf(getString(R.string.petsearchsearch, "\ud83e\udd8f Rhino"), getString(R.string.petsearchone, "\ud83e\udd8f Rhino"), getString(R.string.petsearchtwo, "\ud83e\udd8f Rhino"), getString(R.string.petsearchthree, "\ud83e\udd8f Rhino"))
                    val petImages = intArrayOf(R.mipmap.rhino, R.mipmap.rhino, R.mipmap.rhino, R.mipmap.rhino)

                    val customAdapter = SpinnerAdapter(applicationContext, petImages, petNames)
                    spinner.adapter = customAdapter
                    spinner.setSelection(0)

                    recyclerView.layoutManager = LinearLayoutManager(this@RhinoActivity)
                    val layoutManager = LinearLayoutManager(this@RhinoActivity)
                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                        override fun onNothingSelected(adapterView: AdapterView<*>?) {
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {

                            // Firebase Query
                            when {
                                // The branches compare labels, not positions. The preset ranges
                                // are inclusive, so the second covers levels 1 to 99 and the third
                                // covers 100 to 200, and a level of 99.5 appears in neither.
                                petNames[i] == getString(R.string.petsearchone, "\ud83e\udd8f Rhino") -> {
                                    query = mbase.orderByChild("level")
                                }
                                petNames[i] == getString(R.string.petsearchtwo, "\ud83e\udd8f Rhino") -> {
                                    query = mbase.orderByChild("level").startAt(1.0).endAt(99.0)
                                }
                                petNames[i] == getString(R.string.petsearchthree, "\ud83e\udd8f Rhino") -> {
                                    query = mbase.orderByChild("level").startAt(100.0).endAt(200.0)
                                }
                                // Position 0 reaches this branch because its label matches none of
                                // the three presets. It uses the search text only when the
                                // activity has extras; otherwise the else branch lists all levels.
                                searchable != null -> {
                                    val ergebnis: String
                                    val sear = searchable ?: return
                                    val searchtext = getString(R.string.petsearchwrong, "\ud83e\udd8f Rhino", sear.getString("search"))
                                    htmlText(errorsearchtext, searchtext)
                                    searchView.queryHint = sear.getString("search")
                                    ergebnis = sear.getString("search")!!
                                    // Text made only of digits becomes an exact numeric match, so
                                    // "42" gives startAt(42.0).endAt(42.0). Any other text, such
                                    // as "Mo", becomes a string range that starts at the text,
                                    // with endAt set to the text plus one appended character.
                                    query = if (TextUtils.isDigitsOnly(ergebnis)) {
                                        val input = ergebnis.toDouble()
                                        mbase.orderByChild("level").startAt(input).endAt(input)
                                    } else {
                                        mbase.orderByChild("level").startAt(sear.getString("search")).endAt(sear.getString("search") + "\uf8ff")

                                    }
                                }
                                else -> {
                                    query = mbase.orderByChild("level")
                                    }
                            }

                            recyclerView.layoutManager = layoutManager



                            // The options are built from the query chosen above and are captured
                            // by the refresh listener below, so a swipe reuses the current
                            // selection's query.
                            val options = FirebaseRecyclerOptions.Builder<FirebasePets>().setQuery(query!!, FirebasePets::class.java).build()

                            // This separate one-shot read handles only the empty case: with zero
                            // children, the refresh control, list and spinner are hidden and the
                            // error panel is shown. A non-empty result leaves the views as they
                            // are, and the adapter fills the list.
                            query?.addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                    if (dataSnapshot.childrenCount.toInt() == 0) {
                                        swipeRefreshLayout.isRefreshing = false
                                        swipeRefreshLayout.isEnabled = false
                                        recyclerView.visibility = View.GONE
                                        error.visibility = View.VISIBLE
                                        showspinner.visibility = View.GONE
                                    }
                                }

                                override fun onCancelled(databaseError: DatabaseError) {
                                    Log.d("FoxyActivity", "FoxyActivity: " + databaseError.message)
                                }
                            })


                            // The previous adapter stops listening before it is replaced, so only
                            // the adapter for the current selection keeps receiving updates.
                            adapter?.stopListening()
                            adapter = RhinoAdapter(options)
                            // The pool is cleared so that view holders recycled from the old
                            // adapter are not reused for the new one.
                            recyclerView.recycledViewPool.clear()
                            recyclerView.setHasFixedSize(true)


                            adapter!!.notifyDataSetChanged()
                            adapter!!.startListening()
                            recyclerView.adapter = adapter
                            // Each selection replaces this listener. After a one-second delay it
                            // ends the refresh indicator and rebuilds the adapter with this
                            // selection's options.
                            swipeRefreshLayout.setOnRefreshListener {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    swipeRefreshLayout.isRefreshing = false
                                    rearrangeItems(options)
                                }, 1000)
                            }
                        }
                    }
                }



                override fun onCancelled(databaseError: DatabaseError) {
                    // Query cancelled, log a message
                    Log.d("FoxyActivity", "FoxyActivity: " + databaseError.message)
                }
            })

        // Restarts the activity with no extras, so the first spinner entry falls back to the full
        // level ordering.
        reload.setOnClickListener {
            val reload = Intent(this, RhinoActivity::class.java)
            startActivity(reload)
            finish()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting opens a new instance that carries the text in the "search" extra, and
            // this instance is not finished. Returning false lets the SearchView also run its
            // default action.
            override fun onQueryTextSubmit(searchquery: String): Boolean {
                val intent = Intent(this@RhinoActivity, RhinoActivity::class.java)
                intent.putExtra("search", searchquery)
                startActivity(intent)
                return false
            }

            // Returning true marks text changes as handled, so typing alone never runs a query.
            override fun onQueryTextChange(s: String): Boolean {
                return true
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun rearrangeItems(options: FirebaseRecyclerOptions<FirebasePets>) {
        if(adapter != null) {
            adapter!!.stopListening()
            adapter = RhinoAdapter(options)
            recyclerView.recycledViewPool.clear()

                adapter!!.notifyDataSetChanged()
                adapter!!.startListening()
                swipeRefreshLayout.isRefreshing = false
                recyclerView.adapter = adapter

        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }

    /**
     * Stops the list adapter and removes the node listener before the superclass tears the
     * activity down. The adapter check covers a destroy that happens before any selection.
     */
    override fun onDestroy() {
        if(adapter != null) {
            adapter!!.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        petsListener?.let { mbase.removeEventListener(it) }
        super.onDestroy()
    }


}
