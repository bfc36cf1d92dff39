/*
 * Shows the entries of the database node Gallery/Wildland as a two-column grid, filtered by the
 * entry chosen in a spinner. A value listener on that node rebuilds the spinner each time the
 * node's data arrives. Each selection builds a query, wraps it in FirebaseRecyclerOptions and
 * swaps in a new WildlandAdapter. A one-shot read of the same query decides whether the list and
 * pull-to-refresh are shown. The adapter field is shared by selection, refresh and onDestroy, and
 * each adapter is stopped before its replacement starts listening.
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
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.adapter.WildlandAdapter
import com.zennetix.cmeedition.firebase.FirebaseWildland
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class WildlandActivity : BaseActivity() {

    /**
     * Root reference for the node listener, for every spinner query, and for removing the listener
     * in onDestroy.
     */
    private val mbase = FirebaseDatabase.getInstance().reference.child("Gallery").child("Wildland")
    /**
     * Null until the first spinner selection; while it is null, rearrangeItems does nothing.
     */
    var adapter: WildlandAdapter? = null
    lateinit var recyclerView: RecyclerView
    private lateinit var wildlandtext: TextView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var spinner: Spinner
    private lateinit var deletecachebutton: Button
    /**
     * Holds the query of the latest selection; it is assigned just before the non-null assertions
     * that read it.
     */
    private var query: Query? = null
    /**
     * Keeps the exact listener instance so onDestroy can detach it from mbase.
     */
    private var mbaseListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wildland)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()
        val title = resources.getString(R.string.wildlandhead)
        menuToolbar(title, "")
        dsgov(this)
        checkUserStatus()
        checkPermission()
        checkFirebaseConnectionTimer(5000)
        isMaintainceMode()

        recyclerView = findViewById(R.id.listwildland)
        wildlandtext = findViewById(R.id.wildlandtext)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        spinner = findViewById(R.id.spinner)
        deletecachebutton = findViewById(R.id.deletecachebutton)

        //Delete All Glide Cache
        deletecachebutton.setOnClickListener {
            // Glide requires clearDiskCache off the main thread, so it runs on a new thread.
            // clearMemory stays on the main thread. The thread is not joined, so recreate does not
            // wait for the disk clear to finish.
            val thread = Thread { Glide.get(this).clearDiskCache() }
            // Thread for deleting cache on device
            thread.start()
            Glide.get(this).clearMemory()
            // recreate destroys this instance, whose onDestroy removes its node listener, and runs
            // onCreate again with a fresh listener and adapter.
            recreate()
        }

        // Set text on text view with html code
        val wildlandtext2 = resources.getString(R.string.wildlandtext2)
        htmlText(wildlandtext, wildlandtext2)

        // Do not keep the table synced offline
        mbase.keepSynced(false)

        // Get data from firebase table gallery/wildland
        mbaseListener = mbase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Spinner labels in display order. onItemSelected matches the selected label's
                // text against these strings, not the position.
                val items = arrayOf(
                    resources.getString(R.string.wildlandspinner0),
                    resources.getString(R.string.wildlandspinner2),
                    resources.getString(R.string.wildlandspinner3),
                    resources.getString(R.string.wildlandspinner4),
                    resources.getString(R.string.wildlandspinner5)
                )
                // One icon per label, in the same order as items.
                val images = intArrayOf(
                    R.mipmap.wildland,
                    R.mipmap.wildland,
                    R.mipmap.wildland,
                    R.mipmap.wildland,
                    R.mipmap.wildland
                )
                val customAdapter = SpinnerAdapter(applicationContext, images, items)
                spinner.adapter = customAdapter
                spinner.setSelection(0)
                recyclerView.layoutManager = LinearLayoutManager(this@WildlandActivity)
                // A single instance, created per node delivery and reused by every selection made
                // under it.
                val linearLayout = LinearLayoutManager(this@WildlandActivity)

                // Choose one query for table (Map)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Example: choosing the label wildlandspinner3 yields
                        // orderByChild("Map").equalTo(3.0), so only children whose Map value is
                        // numeric 3 are listed. Any other label, including wildlandspinner0,
                        // orders all children by ID with no filter.
                        query = if (items[position] == getString(R.string.wildlandspinner2)) {
                            mbase.orderByChild("Map").equalTo(2.0)
                        } else if (items[position] == getString(R.string.wildlandspinner3)) {
                            mbase.orderByChild("Map").equalTo(3.0)
                        } else if (items[position] == getString(R.string.wildlandspinner4)) {
                            mbase.orderByChild("Map").equalTo(4.0)
                        } else if (items[position] == getString(R.string.wildlandspinner5)) {
                            mbase.orderByChild("Map").equalTo(5.0)
                        } else {
                            mbase.orderByChild("ID")
                        }
                        // RecyclerView in LinearLayoutManager
                        recyclerView.layoutManager = linearLayout

                        // Get data from firebase table gallery/wildland
                        val options: FirebaseRecyclerOptions<FirebaseWildland> =
                            FirebaseRecyclerOptions.Builder<FirebaseWildland>()
                                .setQuery(
                                    query!!,
                                    FirebaseWildland::class.java
                                ).build()

                        // Runs separately from the adapter's own listening. A result with zero
                        // children hides the list, stops any refresh spinner and disables
                        // pull-to-refresh; any results re-enable both.
                        query!!.addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                // Show the list only if the query has results
                                if (dataSnapshot.childrenCount > 0) {
                                    swipeRefreshLayout.isEnabled = true
                                    recyclerView.visibility = View.VISIBLE
                                } else {
                                    swipeRefreshLayout.isRefreshing = false
                                    swipeRefreshLayout.isEnabled = false
                                    recyclerView.visibility = View.GONE
                                }
                            }

                            // A failed read is only logged, so the list keeps its previous
                            // visibility.
                            override fun onCancelled(databaseError: DatabaseError) {
                                Log.d(
                                    "WildlandActivity",
                                    "WildlandActivity: " + databaseError.message
                                )
                            }
                        })

                        // Create adapter
                        adapter?.stopListening()
                        // The previous adapter was stopped just above, so only one adapter listens
                        // to the database at a time.
                        adapter = WildlandAdapter(options)
                        // Connect adapter with RecyclerView
                        recyclerView.recycledViewPool.clear()
                        adapter!!.notifyDataSetChanged()
                        adapter!!.startListening()
                        // The two-column grid replaces the linear manager set a few lines earlier,
                        // so the grid is what the user sees.
                        recyclerView.layoutManager =
                            GridLayoutManager(this@WildlandActivity, 2)
                        recyclerView.adapter = adapter

                        // Reload the list on pull to refresh
                        swipeRefreshLayout.setOnRefreshListener {
                            // Waits 1000 ms on the main thread, then stops the refresh indicator
                            // and rebuilds the adapter from the captured options.
                            Handler(Looper.getMainLooper()).postDelayed({
                                swipeRefreshLayout.isRefreshing = false
                                rearrangeItems(options)
                            }, 1000)
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {

                    }
                }
            }

            // When the node read fails, it is only logged, so the spinner is not set up and no
            // list loads.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("WildlandActivity", "WildlandActivity: " + databaseError.message)
            }
        })
    }

    /** Inflate the menu; this adds items to the action bar if it is present.  */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.back, menu)
        // Returning true makes the inflated back menu visible.
        return true
    }

    /**
     * Reuses the options of the current filter. With a null adapter, meaning nothing has been
     * selected yet, or with null options, nothing changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun rearrangeItems(optionsnew: FirebaseRecyclerOptions<FirebaseWildland>?) {
        if (adapter != null && optionsnew != null) {
            // Create the new adapter with the new data...
            adapter!!.stopListening()
            // A fresh adapter restarts the database listening, so the list is rebuilt from the
            // query's current results.
            adapter = WildlandAdapter(optionsnew)
            // The replaced adapter is stopped before it is replaced; the adapter current at
            // destroy time is stopped in onDestroy.
            adapter!!.startListening()

            // Show the list...
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }

    /**
     * Runs the cleanup before super.onDestroy: the last adapter stops listening and the node
     * listener is detached.
     */
    override fun onDestroy() {
        if (adapter != null) {
            if (adapter == null) return
            adapter!!.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        // Node listeners stay registered until removed; removing it here stops deliveries to this
        // finished activity's views.
        mbaseListener?.let { mbase.removeEventListener(it) }
        super.onDestroy()
    }
}
