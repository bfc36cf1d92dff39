package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zennetix.cmeedition.adapter.TeamAdapter
import com.zennetix.cmeedition.firebase.FirebaseTeam
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

@Suppress("DEPRECATION")
class TeamActivity : BaseActivity(){

    //Basic Variables To Data base
    //Private "lateinit" mean not to initialize earlier but it will do it later
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The reference is resolved when the activity is constructed, which is before onCreate runs.
     */
    private val mbase: DatabaseReference = FirebaseDatabase.getInstance().getReference().child("Team")
    var adapter: TeamAdapter? = null
    //its mainly used to retieve or fetch data from data base
    private var query: Query? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.team)
        activityTransition()
        backButtonPressedDispatcher()
        val titles = getString(R.string.teamhead)
        menuToolbar(titles, "")
        checkUserStatus()
        checkFirebaseConnectionTimer(5000L)
        isMaintainceMode()

        recyclerView = findViewById(R.id.listteam)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        // Data under Team is not kept fresh in the local cache while nothing listens. Rows load
        // only while the adapter is listening.
        mbase.keepSynced(false)
        // Rows are sorted by each child's ID value in ascending order. Children without an ID sort
        // first.
        query = mbase.orderByChild("ID")
        recyclerView.layoutManager = LinearLayoutManager(this)

        // This gives the builder a non-null local, since query is set on the line above.
        val currentQuery = query ?: return
        val options = FirebaseRecyclerOptions.Builder<FirebaseTeam>().setQuery(currentQuery, FirebaseTeam::class.java).build()
        adapter = TeamAdapter(options)
        // FirebaseRecyclerAdapter fills rows only between startListening and stopListening. The
        // matching stop is in onDestroy.
        adapter!!.startListening()
        recyclerView.adapter = adapter

        //setonRefreshListener to indicate that whether data has to reload from firbase database
        swipeRefreshLayout.setOnRefreshListener {
            // After one second on the main thread, the refresh indicator is hidden and the adapter
            // is rebuilt from the same options, so rows reload from the same query.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                swipeRefreshLayout.isRefreshing = false
                rearrangeItems(options)

            }, 1000)
        }

    }
    //if needed 3 dot menu:start
    //inflate(R.menu.back= Custom xml menu insert here
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        //return true = 3 dot menu will create else false
        return true
    }
    //if needed 3 dot menu:end

    //annotations are used show some special messages. Here @SuppressLint(...)-The @Suppress annotation is used to suppress the compiler warning
    @SuppressLint("NotifyDataSetChanged")
    private fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseTeam>?) {
        // A rebuild happens only after onCreate has created the first adapter.
        if (adapter != null) {
            if (options != null){
                adapter?.stopListening()
                adapter = TeamAdapter(options)
                // This clears the pool so the new adapter does not reuse ViewHolders created by
                // the old one.
                recyclerView.recycledViewPool.clear()
                adapter?.notifyDataSetChanged()
                adapter?.startListening()
                swipeRefreshLayout.isRefreshing = false
                // Swapping the adapter makes the RecyclerView rebind every row.
                recyclerView.adapter = adapter
            }
        }
    }
    //UI not able to see again after UI closed..clear the process
    override fun onDestroy() {
        if (adapter != null) {
            if (adapter == null) return
            // The listener is stopped before super.onDestroy so no database callbacks reach views
            // that are being torn down.
            adapter!!.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }

}
