/*
 * Shows a filterable two-column grid of castle gallery entries read from the Firebase Realtime
 * Database node Gallery/Castle. A persistent value listener on that node sets up the spinner and
 * its selection listener each time the node's data arrives or changes. Each spinner selection
 * builds a query, either an equality filter on Castle_Event or an ordering by ID, and gives it to
 * a new CastleAdapter through FirebaseRecyclerOptions. A separate one-off read of the same query
 * decides whether the list and pull-to-refresh are shown. The adapter field is shared by the
 * selection listener, rearrangeItems and onDestroy, and each replacement stops the previous
 * adapter's listening first.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.zennetix.cmeedition.adapter.CastleAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebaseCastle
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class CastleActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    private lateinit var spinner: Spinner
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var castletext: TextView
    private lateinit var deletecachebutton: Button
    /**
     * Null until the first spinner selection, then replaced on every selection and every
     * pull-to-refresh.
     */
    var adapter: CastleAdapter? = null
    /**
     * Holds the query from the latest selection; every branch of the selection listener assigns a
     * non-null query.
     */
    var query: Query? = null
    /**
     * Kept so onDestroy can remove the persistent listener registered in onCreate.
     */
    private var mbaseListener: ValueEventListener? = null
    val mbase = FirebaseDatabase.getInstance().reference.child("Gallery")
        .child("Castle")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.castle)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()
        menuToolbar(getString(R.string.castlehead), "")
        dsgov(this)
        checkUserStatus()
        checkPermission()
        isMaintainceMode()
        checkFirebaseConnectionTimer(5000)

        recyclerView = findViewById(R.id.listcastle)
        castletext = findViewById(R.id.castletext)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        spinner = findViewById(R.id.spinner)
        deletecachebutton = findViewById(R.id.deletecachebutton)
        // Glide requires clearDiskCache off the main thread and clearMemory on it, hence the split
        // before the activity is recreated.
        deletecachebutton.setOnClickListener {
            Thread { Glide.get(this).clearDiskCache() }.start()
            Glide.get(this).clearMemory()
            recreate()
        }

        htmlText(castletext, getString(R.string.castletext2))

        // With false, the node is not kept synced locally beyond what the active listeners load.
        mbase.keepSynced(false)
        // Fires on the first load and on every later change under Gallery/Castle, each time
        // installing a new spinner adapter and resetting the selection to the first entry.
        mbaseListener = mbase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // The selection listener maps a position to a filter by comparing label text, so
                // these labels must stay distinct and in this order.
                val dropdownspinnit = arrayOf(
                    getString(R.string.castlespinner1),
                    getString(R.string.castlespinner2),
                    getString(R.string.castlespinner3),
                    getString(R.string.castlespinner4),
                    getString(R.string.castlespinner5)
                )

                // One icon per label; this array must stay the same length as the labels.
                val images = intArrayOf(
                    R.mipmap.castle,
                    R.mipmap.castle,
                    R.mipmap.castle,
                    R.mipmap.castle,
                    R.mipmap.castle
                )

                val spinnerAdapter = SpinnerAdapter(applicationContext, images, dropdownspinnit)

                spinner.adapter = spinnerAdapter
                spinner.setSelection(0)

                recyclerView.layoutManager = LinearLayoutManager(this@CastleActivity)
                // Reused on each selection so the list starts linear until the grid manager
                // replaces it below.
                val layoutmanager = LinearLayoutManager(this@CastleActivity)

                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?, position: Int, id: Long
                    ) {

                        // For example, position 2 gives the castlespinner3 label and the filter
                        // Castle_Event == "winter". Position 0, or any label that matches none of
                        // the checks, falls through to ordering by ID with no filter.
                        query = if (dropdownspinnit[position] == getString(R.string.castlespinner2)
                        ) mbase.orderByChild("Castle_Event").equalTo("team")
                        else if (dropdownspinnit[position] == getString(R.string.castlespinner3)
                        ) mbase.orderByChild("Castle_Event").equalTo("winter")
                        else if (dropdownspinnit[position] == getString(R.string.castlespinner4)
                        ) mbase.orderByChild("Castle_Event").equalTo("battle")
                        else if (dropdownspinnit[position] == getString(R.string.castlespinner5)
                        ) mbase.orderByChild("Castle_Event").equalTo("teamnew")
                        else mbase.orderByChild("ID")

                        recyclerView.layoutManager = layoutmanager
                        val options: FirebaseRecyclerOptions<FirebaseCastle>?
                        val optionsbuilder = FirebaseRecyclerOptions.Builder<FirebaseCastle>()
                        if (query != null) {
                            options = optionsbuilder.setQuery(query!!, FirebaseCastle::class.java).build()
                            if (query != null) {
                                query!!.addListenerForSingleValueEvent(object : ValueEventListener {
                                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                                        // This one-off read only decides visibility; the adapter
                                        // loads the items itself. An empty result hides the list
                                        // and disables pull-to-refresh until a later filter
                                        // has results again.
                                        if (dataSnapshot.childrenCount > 0) {
                                            swipeRefreshLayout.isEnabled = true
                                            recyclerView.visibility = View.VISIBLE
                                        } else {
                                            swipeRefreshLayout.isRefreshing = false
                                            swipeRefreshLayout.isEnabled = false
                                            recyclerView.visibility = View.GONE
                                        }
                                    }

                                    // Logs only; the visibility and refresh state stay as they
                                    // were.
                                    override fun onCancelled(databaseError: DatabaseError) {
                                        Log.d(
                                            "CastleActivity", "CastleActivity: " + databaseError.message
                                        )
                                    }
                                })
                                // The old adapter must stop listening before it is dropped, or it
                                // keeps receiving updates for the old query.
                                adapter?.stopListening()
                                adapter = CastleAdapter(options)
                                // Clears view holders created for the previous adapter so they are
                                // not reused by the new one.
                                recyclerView.recycledViewPool.clear()
                                if (adapter != null) {
                                    adapter!!.notifyDataSetChanged()

                                    if (adapter != null) {
                                        adapter!!.startListening()

                                        // Replaces the linear manager on every selection, so the
                                        // visible layout is always this two-column grid once an
                                        // adapter exists.
                                        val gridManager = GridLayoutManager(this@CastleActivity, 2)

                                        recyclerView.layoutManager = gridManager
                                        recyclerView.adapter = adapter
                                        // Registered again on each selection, so the refresh uses
                                        // the options of the current filter. After a 1000 ms
                                        // delay, rearrangeItems rebuilds the adapter with those
                                        // options.
                                        swipeRefreshLayout.setOnRefreshListener {
                                            Handler(Looper.getMainLooper()).postDelayed( {
                                                swipeRefreshLayout.isRefreshing = false
                                                rearrangeItems(options)
                                            }, 1000)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }
            }

            // Logs only; without data the spinner and its selection listener are never set up.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("CastleActivity", "CastleActivity: " + databaseError.message)
            }
        })
    }

    override fun onCreateOptionsMenu(menuback: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menuback)
        return true
    }

    // Called from the swipe-to-refresh listener to rebuild the adapter
    @SuppressLint("NotifyDataSetChanged")
    internal fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseCastle>?) {
        // Does nothing until a selection has created an adapter. The new adapter uses the same
        // options, so a refresh reloads the current filter rather than changing it.
        if (adapter != null && options != null) {
            adapter!!.stopListening()
            adapter = CastleAdapter(options)
            adapter!!.startListening()
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }

    override fun onDestroy() {
        // Removes the persistent listener so later changes to the node no longer rebuild the
        // spinner of a destroyed activity.
        mbaseListener?.let { mbase.removeEventListener(it) }
        if (adapter != null) {
            adapter ?: return
            adapter!!.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }
}
