/*
 * Shows a searchable, filterable list of villages from the Firebase Realtime Database node
 * "Villages". onCreate binds the views, picks the German or English name field, and attaches a
 * value listener to the whole node. Each time the node changes, that listener rebuilds the filter
 * spinner, whose last label carries the live child count. Picking a spinner entry builds a query,
 * either a Village_Number range or the search text from the launch intent, and swaps in a fresh
 * VillageAdapter bound to it. A one-shot read of the same query switches to the error panel when
 * it returns no rows, and onDestroy detaches both the node listener and the adapter.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Context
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

import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.adapter.VillageAdapter
import com.zennetix.cmeedition.firebase.FirebaseVillage
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import java.util.Locale

class VillageActivity : BaseActivity() {
    /**
     * Root reference to "Villages", assigned once in init; every query in this activity is built
     * from it.
     */
    val mbase: DatabaseReference
    /**
     * Replaced each time a spinner entry is picked or the list is refreshed; the previous instance
     * is stopped first.
     */
    var adapter: VillageAdapter? = null
    /**
     * Kept so onDestroy can detach exactly the listener added in onCreate.
     */
    private var villagesListener: ValueEventListener? = null

    private lateinit var reload: Button
    private lateinit var spinner: Spinner
    lateinit var showspinner: LinearLayout
    internal lateinit var error: LinearLayout
    internal lateinit var errorsearchtext: TextView

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var villagedatabasename: String
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var searchView: SearchView
    /**
     * Extras of the launching intent; the search text, when present, is read from the key
     * "search".
     */
    internal var searchable: Bundle? = null
    /**
     * Query for the current spinner choice, rebuilt on every selection.
     */
    internal var query: Query? = null

    init {
        mbase = FirebaseDatabase.getInstance().reference.child("Villages")
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.village)
        activityTransition()
        backButtonPressedDispatcher()

        //toolbar
        val pagetitle = getString(R.string.cardmain13)
        menuToolbar(pagetitle, "")

        // Banner ad
        adViewBanner()

        // User status and connection checks
        checkUserStatus()
        checkFirebaseConnectionTimer(5000)

        // Maintaince check
        isMaintainceMode()

        val prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE)

        if (prefs.getBoolean("ShowSlider", true)) {
            val i = Intent(this, SliderActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            activityTransition()
            finish()
        }

        // German names are used if either the saved "Language" setting or the device locale is
        // "de"; any other combination falls back to English.
        val lang = prefs.getString("Language", "en")

        villagedatabasename = if ((lang == "de") || (Locale.getDefault().language == "de")) {
            "Village_Name_DE"
        } else {
            "Village_Name_EN"
        }

        recyclerView = findViewById(R.id.listvillage)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        searchView = findViewById(R.id.searchView)
        error = findViewById(R.id.error)
        reload = findViewById(R.id.reload)
        showspinner = findViewById(R.id.showspinner)
        spinner = findViewById(R.id.spinner)
        errorsearchtext = findViewById(R.id.errorsearchtext)

        error.visibility = View.GONE

        val i = intent
        searchable = i.extras

        // Turns off keepSynced for this node, so the node is not held in sync locally.
        mbase.keepSynced(false)

        // Makes the search keyboard capitalise the first letter, which suits a prefix search on
        // names.
        searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        searchView.queryHint = getString(R.string.villagesearchview)

        // Fires on attach and again on every change anywhere under "Villages", so the spinner is
        // rebuilt and its selection reset each time.
        villagesListener = mbase.addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // Number of direct children of "Villages"; it labels the last spinner entry and
                // serves as the upper bound of its range.
                val openChildCount2 = dataSnapshot.childrenCount

                val options = arrayOf(getString(R.string.villagesearchsearch), getString(R.string.villagesearchone),
                    getString(R.string.villagesearchtwo), getString(R.string.villagesearchthree),
                    getString(R.string.villagesearchfour), getString(R.string.villagesearchfive),
                    getString(R.string.villagesearchsix), getString(R.string.villagesearchseven, openChildCount2.toString()))

                val images = intArrayOf(R.mipmap.village, R.mipmap.village, R.mipmap.village, R.mipmap.village,
                    R.mipmap.village, R.mipmap.village, R.mipmap.village, R.mipmap.village)

                val spinneradapter = SpinnerAdapter(applicationContext, images, options)
                spinner.adapter = spinneradapter
                spinner.setSelection(0)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                        // Cases are matched by comparing label text rather than position. The
                        // first entry (villagesearchsearch) matches none of the labelled cases, so
                        // it falls through to the search branch if extras exist, otherwise to
                        // ordering everything by Village_Number.
                        when {
                            options[position] == getString(R.string.villagesearchtwo) -> {
                                // Ranges are inclusive on both ends, so a village numbered 99
                                // appears here and one numbered 100 appears in the next band.
                                query = mbase.orderByChild("Village_Number").startAt(1.0).endAt(99.0)
                            }
                            options[position] == getString(R.string.villagesearchthree) -> {
                                query = mbase.orderByChild("Village_Number").startAt(100.0).endAt(199.0)
                            }
                            options[position] == getString(R.string.villagesearchfour) -> {
                                query = mbase.orderByChild("Village_Number").startAt(200.0).endAt(299.0)
                            }
                            options[position] == getString(R.string.villagesearchfive) -> {
                                query = mbase.orderByChild("Village_Number").startAt(300.0).endAt(399.0)
                            }
                            options[position] == getString(R.string.villagesearchsix) -> {
                                query = mbase.orderByChild("Village_Number").startAt(400.0).endAt(499.0)
                            }
                            // Open-ended band, bounded by the child count. With 640 children, for
                            // example, it covers 500 to 640.
                            options[position] == getString(R.string.villagesearchseven, openChildCount2.toString()) -> {
                                query = mbase.orderByChild("Village_Number").startAt(500.0).endAt(openChildCount2.toDouble())
                            }
                            options[position] == getString(R.string.villagesearchone) -> {
                                query = mbase.orderByChild("Village_Number")
                            }
                            // Also shows the search text in the error panel and as the hint, so an
                            // empty result explains what was searched.
                            searchable != null -> {
                                errorsearchtext.htmlText(getString(R.string.villagesearchwrong, (searchable ?: return).getString("search")))
                                searchView.queryHint = (searchable ?: return).getString("search")
                                // Assumes that extras, when present, contain "search"; the `!!`
                                // throws otherwise.
                                val tvalue = (searchable ?: return).getString("search")!!
                                query = if (TextUtils.isDigitsOnly(tvalue)) {
                                    val x = (searchable?.getString("search") ?: return)
                                        .toDouble()
                                    mbase.orderByChild("Village_Number").startAt(x).endAt(x)
                                } else {
                                    mbase.orderByChild(villagedatabasename).startAt((searchable ?: return).getString("search")).endAt((searchable ?: return).getString("search") + "\uf8ff")
                                }
                            }
                            else -> {
                                query = mbase.orderByChild("Village_Number")
                            }
                        }

                        recyclerView.layoutManager = LinearLayoutManager(this@VillageActivity)

                        // Shadows the spinner labels. If query were null the selection handler
                        // returns before any adapter is built.
                        val options: FirebaseRecyclerOptions<FirebaseVillage> =
                            FirebaseRecyclerOptions.Builder<FirebaseVillage>()
                                .setQuery(query ?: return, FirebaseVillage::class.java).build()

                        // Separate one-time read of the same query, used only to detect an empty
                        // result. A non-empty result leaves the views as they are.
                        query?.addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(snapshot: DataSnapshot) {
                                // Empty result: stops and disables pull-to-refresh, hides the list
                                // and the spinner, and shows the error panel with its reload
                                // button.
                                if (snapshot.childrenCount.toInt() == 0) {
                                    swipeRefreshLayout.isRefreshing = false
                                    swipeRefreshLayout.isEnabled = false
                                    recyclerView.visibility = View.GONE
                                    error.visibility = View.VISIBLE
                                    showspinner.visibility = View.GONE
                                }
                            }

                            override fun onCancelled(databaseError: DatabaseError) {
                                Log.d("VillageActivity", "VillageActivity: ${databaseError.message}")
                            }
                        })

                        // The old adapter must stop listening before replacement, or it would keep
                        // receiving updates for the previous query.
                        adapter?.stopListening()
                        adapter = VillageAdapter(options)
                        // Clears recycled view holders so rows built for the previous adapter are
                        // not reused.
                        recyclerView.recycledViewPool.clear()
                        recyclerView.setHasFixedSize(true)
                        adapter?.notifyDataSetChanged()
                        adapter?.startListening()
                        recyclerView.adapter = adapter

                        // Re-registered on every selection so it captures the current options.
                        // After a 1000 ms delay it rebuilds the adapter on the same query.
                        swipeRefreshLayout.setOnRefreshListener {
                            Handler(Looper.getMainLooper()).postDelayed({
                                swipeRefreshLayout.isRefreshing = false
                                rearrangeItems(options)
                            }, 1000)
                        }

                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("VillageActivity", "VillageActivity: " + databaseError.message)
            }
        })

        // Restarts the activity without extras, which clears any search and returns to the
        // unfiltered default.
        reload.setOnClickListener {
            val i1 = Intent(this@VillageActivity, VillageActivity::class.java)
            startActivity(i1)
            finish()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{

            // Starts a new instance carrying the text under "search" and does not finish this one,
            // so this instance stays on the back stack. Returning false leaves the SearchView's
            // own submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                val i12 = Intent(this@VillageActivity, VillageActivity::class.java)
                i12.putExtra("search", query)
                startActivity(i12)
                return false
            }

            // Typing alone filters nothing; only a submit triggers a search.
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }

        })

    }

    /**
     * Same adapter swap as in the selection handler, minus setHasFixedSize. It does nothing until
     * a first adapter exists.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseVillage>) {
        if (adapter != null) {
            adapter?.stopListening()
            adapter = VillageAdapter(options)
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
     * Detaching the node listener stops spinner rebuilds after the views are gone; stopping the
     * adapter ends its query listener.
     */
    public override fun onDestroy() {
        villagesListener?.let { mbase.removeEventListener(it) }
        if (adapter != null) {
            adapter?.stopListening() ?: return
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }

}
