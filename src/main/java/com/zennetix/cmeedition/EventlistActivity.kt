/*
 * Shows event list images from the Firebase Realtime Database node Gallery/Eventlists in a
 * two-column grid through a FirebaseUI adapter. onCreate runs the shared BaseActivity checks, then
 * registers a value listener on that node. Every delivery rebuilds the adapter from a query
 * ordered by the ID child, and a one-shot read of the same query shows or hides the list depending
 * on whether any items exist. The adapter, the listener and the swipe layout are shared by
 * onCreate, rearrangeItems and onDestroy. onDestroy stops the adapter and detaches the listener so
 * no callbacks reach the activity after it is gone.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.zennetix.cmeedition.adapter.EventlistAdapter
import com.zennetix.cmeedition.firebase.FirebaseEventlist
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class EventlistActivity : BaseActivity() {
    // the Firebase reference
    private val mbase: DatabaseReference =
        FirebaseDatabase.getInstance().reference.child("Gallery").child("Eventlists")
    /**
     * Rebuilt on every data change; always the same ordering by the ID child.
     */
    private var query: Query? = null
    /**
     * Replaced on each data change and each pull-to-refresh; the previous instance is stopped
     * first.
     */
    var adapter: EventlistAdapter? = null
    /**
     * Kept so onDestroy can detach exactly this listener from mbase.
     */
    private var valueListener: ValueEventListener? = null

    // other variables
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var eventlisttext: TextView
    private lateinit var deletecachebutton: Button

    // function for Firebase UI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eventlist)

        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()

        val maintitle: String = getString(R.string.eventlisthead)
        val subtitle: String = ""
        menuToolbar(maintitle, subtitle)
        dsgov(this)
        checkUserStatus()
        checkPermission()
        isMaintainceMode()
        checkFirebaseConnectionTimer(5000)

        //display our information
        recyclerView = findViewById(R.id.listevents)
        eventlisttext = findViewById(R.id.eventlisttext)
        // the Activity
        val activity: Activity = this
        // the SwipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)

        // Delete the Glide image cache and recreate the activity
        deletecachebutton = findViewById(R.id.deletecachebutton)
        deletecachebutton.setOnClickListener {
            // Glide requires clearDiskCache to run off the main thread, hence the worker thread.
            Thread {
                Glide.get(activity).clearDiskCache()

            }.start()
            // clearMemory, by contrast, must run on the main thread; recreate then reloads the
            // images from scratch.
            Glide.get(activity).clearMemory()
            activity.recreate()
        }
        eventlisttext.htmlText(getString(R.string.eventlisttext))

        // With keepSynced off, this node is only kept current while a listener is attached.
        mbase.keepSynced(false)
        // on data change for the event lists
        valueListener = mbase.addValueEventListener(object : ValueEventListener {
            // @param dataSnapshot the values retrieved
            @SuppressLint("NotifyDataSetChanged")
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                recyclerView.layoutManager = LinearLayoutManager(this@EventlistActivity)
                val linearLayoutManager = LinearLayoutManager(this@EventlistActivity)
                recyclerView.layoutManager = linearLayoutManager
                // Firebase query
                query = mbase.orderByChild("ID")

                // Firebase recycler options
                val options: FirebaseRecyclerOptions<FirebaseEventlist> =
                    FirebaseRecyclerOptions.Builder<FirebaseEventlist>()
                        .setQuery(query!!, FirebaseEventlist::class.java).build()
                // Counts the children once. For example, 0 children hides the list, disables
                // pull-to-refresh and stops any running refresh spinner, while 3 children shows it
                // and enables swiping.
                query?.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val eventIESlistcount = dataSnapshot.childrenCount
                        if (eventIESlistcount > 0) {
                            swipeRefreshLayout.isEnabled = true
                            recyclerView.visibility = View.VISIBLE
                        } else {
                            swipeRefreshLayout.isRefreshing = false
                            swipeRefreshLayout.isEnabled = false
                            recyclerView.visibility = View.GONE
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.d("EventlistActivity", "EventlistActivity: ${databaseError.message}")
                    }
                })
                // EventlistAdapter instance
                adapter?.stopListening()
                adapter = EventlistAdapter(options)
                recyclerView.recycledViewPool.clear()
                adapter!!.notifyDataSetChanged()
                // EventlistAdapter startListening
                adapter!!.startListening()
                // set the grid layout for the list events images
                recyclerView.layoutManager = GridLayoutManager(this@EventlistActivity, 2)
                // set adapter on recyclerview
                recyclerView.adapter = adapter
                // lambda expression Swipe Refresh Layout
                val swipeLayout = SwipeRefreshLayout.OnRefreshListener {
                    swipeRefreshLayout.let{
                        Handler(Looper.getMainLooper()).postDelayed({
                            it.isRefreshing = false
                            rearrangeItems(options) }, 1000) }

                }
                // Set anew on every data change, so the latest options are the ones a refresh
                // uses.
                swipeRefreshLayout.setOnRefreshListener(swipeLayout)
            }


            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("EventlistActivity", "EventlistActivity: ${databaseError.message}")
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }

    // EventlistAdapter for Firebase UI
    @SuppressLint("NotifyDataSetChanged")
    private fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseEventlist>) {
        // Does nothing until the first onDataChange has created an adapter.
        if (adapter != null) {
            adapter!!.stopListening()
            adapter = EventlistAdapter(options)
            // rearrangeItems
            adapter!!.startListening()
            swipeRefreshLayout.isRefreshing = false
            // set adapter on recyclerview
            recyclerView.adapter = adapter
            return
        }
    }

    // stop listening to Firebase on destroy
    override fun onDestroy() {
        // Detaches the node listener so no further onDataChange rebuilds run on a destroyed
        // activity.
        valueListener?.let { mbase.removeEventListener(it) }
        if (adapter != null) {
            if (adapter == null) {
                return
            }
            // Stops the adapter's query listening, ending the Firebase updates for the list.
            adapter!!.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }
}
