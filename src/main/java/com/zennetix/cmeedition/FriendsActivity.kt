/*
 * Shows a live list of entries from the "Friends" node of Firebase Realtime Database, ordered by
 * the Date child and capped at the newest 100 or 10 entries depending on isGoogleSignedIn. A
 * FirebaseUI-backed FriendsAdapter feeds the RecyclerView. A separate ValueEventListener on the
 * same query switches between the list and the empty-state cards. Pull-to-refresh waits one
 * second, then swaps in a fresh adapter built from the same options. onDestroy detaches the value
 * listener and stops the adapter so neither keeps receiving database events.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zennetix.cmeedition.adapter.FriendsAdapter
import com.zennetix.cmeedition.firebase.FirebaseFriends
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class FriendsActivity : BaseActivity() {
    var adapter: FriendsAdapter? = null
    private lateinit var recyclerView : RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Root reference for every query in this screen; it is created when the activity object is
     * built, before onCreate runs.
     */
    private val mbase =FirebaseDatabase.getInstance().reference.child("Friends")
    lateinit var cardviewnoresults: CardView
    private lateinit var cardviewnoresultsimage: LinearLayout
    /**
     * Set once in onCreate and shared by the adapter options and friendsListener, so both see the
     * same limited result set.
     */
    private  var query:Query ? =null
    private lateinit var info: CardView
    private lateinit var infolink: ImageView
    /**
     * Held so onDestroy can remove exactly the instance that was registered on query.
     */
    private var friendsListener: ValueEventListener? = null
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.friends)
        activityTransition()
        backButtonPressedDispatcher()
        checkUserStatus()
        adViewBanner()
        checkFirebaseConnectionTimer(5000)
        val name1 = getString(R.string.friend_head)
        menuToolbar(name1,"")
        recyclerView = findViewById(R.id.listfriends)
        swipeRefreshLayout =  findViewById(R.id.swipeRefreshLayout)
        infolink = findViewById(R.id.infolink)
        info = findViewById(R.id.info)
        cardviewnoresults  = findViewById(R.id.cardviewnoresults)
        cardviewnoresultsimage = findViewById(R.id.cardviewnoresultsimage)
        cardviewnoresultsimage.visibility= View.GONE
        cardviewnoresults.visibility = View.GONE
        infolink.setOnClickListener {
            val intent = Intent(this, AddFriendHelpActivity::class.java)
            startActivity(intent)
        }
        info.setOnClickListener {
            val intent = Intent(this, AddFriendHelpActivity::class.java)
            startActivity(intent)
        }
        // Turns off the SDK's background syncing for this location, so data for it is only fetched
        // while listeners are attached.
        mbase.keepSynced(false)
        // Signed-in Google users see more entries
        query = if (isGoogleSignedIn()){

             // orderByChild("Date") sorts ascending, so limitToLast(100) keeps the 100 entries
             // with the largest Date values.
             mbase.orderByChild("Date").limitToLast(100)
        }else{
             mbase.orderByChild("Date").limitToLast(10)
        }
        val mLayoutManager= LinearLayoutManager(this)
        // Combined with stackFromEnd, the last adapter position, which holds the latest Date, is
        // drawn at the top of the list.
        mLayoutManager.reverseLayout = true
        mLayoutManager.stackFromEnd = true
        recyclerView.layoutManager = mLayoutManager
        val builder = FirebaseRecyclerOptions.Builder<FirebaseFriends>()
        // query is always assigned just above, so options is non-null here; the let chain only
        // carries the nullable type through.
        val options = query?.let { builder.setQuery(it, FirebaseFriends::class.java).build() }
        // startListening attaches the adapter's own database listener; it must be balanced by
        // stopListening in rearrangeItems or onDestroy.
        adapter = options?.let { FriendsAdapter(it)
            .apply { startListening() }
        }
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener {
            // After a 1000 ms delay the spinner is hidden and the adapter is rebuilt on the main
            // thread.
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefreshLayout.isRefreshing = false
                rearrangeItems(options)
            }, 1000)
        }
        // Independent of the adapter's listener; its only job is to decide which of the list or
        // the empty-state cards is visible.
        friendsListener = query?.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Counts children of the limited query, so it is at most 100 or 10, and 0 selects
                // the empty branch.
                val count: Long = snapshot.childrenCount
                if (count > 0){
                    swipeRefreshLayout.isEnabled = true
                    recyclerView.visibility = View.VISIBLE
                    cardviewnoresults.visibility = View.GONE
                    cardviewnoresultsimage.visibility = View.GONE
                }else{
                    swipeRefreshLayout.isRefreshing = false
                    // When the query returns no rows, pull-to-refresh is turned off. The non-empty
                    // branch turns it back on.
                    swipeRefreshLayout.isEnabled = false
                    recyclerView.visibility = View.GONE
                    cardviewnoresults.visibility = View.VISIBLE
                    cardviewnoresultsimage.visibility = View.VISIBLE
                }
            }
            // Errors are only logged, and the views keep whatever visibility they had.
            override fun onCancelled(firebaseError: DatabaseError) {
                Log.d("FriendsActivity", "FriendsActivity: " + firebaseError.message)
            }
        })
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseFriends>?) {
        // No rebuild happens if onCreate never produced an adapter or options.
        if (adapter !=null && options != null ){
            // The old adapter is stopped first so its database listener is detached before the
            // replacement starts its own.
            adapter?.stopListening()
            adapter = options.let {
                    FriendsAdapter(it)
                        .apply { startListening() }
                }
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }
    public override fun onDestroy() {
        // Removes the listener before super.onDestroy so that onDataChange cannot run against a
        // destroyed activity's views.
        friendsListener?.let { query?.removeEventListener(it) }
        if (adapter != null){
            adapter?:return
            adapter!!.stopListening()
            swipeRefreshLayout.isRefreshing= false
        }
        super.onDestroy()
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
