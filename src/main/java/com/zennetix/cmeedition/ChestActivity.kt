/*
 * Shows a list of chests from the database node "Chest/Chest_Costs", filtered by ranges of the
 * numeric village_code child or by a search term passed in the launching intent. A persistent
 * value listener on that node rebuilds a spinner whose last label includes the node's child count.
 * Picking an entry builds a Query, runs a one-shot check to show the empty-state layout when
 * nothing matches, and gives the same query to a fresh ChestAdapter. Submitting a search or
 * pressing reload starts a new instance of this screen, so a search term reaches the query only
 * through intent extras. onDestroy detaches the node listener and stops the adapter.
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
import com.zennetix.cmeedition.adapter.ChestAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebaseChests
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class ChestActivity: BaseActivity() {

    private lateinit var reload: Button
    lateinit var errorsearchtext: TextView
    private lateinit var spinner: Spinner
    lateinit var recyclerView: RecyclerView
    lateinit var searchView: SearchView
    lateinit var error: LinearLayout
    lateinit var showspinner: LinearLayout
    /**
     * Extras of the launching intent. When non-null, the spinner's default entry runs a search
     * built from their "search" string instead of listing everything.
     */
    var searchable: Bundle? = null
    /**
     * Root of every query here. Each range and each search orders this node's children by
     * village_code.
     */
    val mbase: DatabaseReference = FirebaseDatabase.getInstance().reference.child("Chest").child("Chest_Costs")
    /**
     * Query chosen by the latest spinner selection. The one-shot empty check and the adapter
     * options both read it.
     */
    var query: Query? = null
    /**
     * Current list adapter, replaced on each selection and on pull-to-refresh. The previous
     * adapter is stopped first, so only one adapter listens at a time.
     */
    var adapter: ChestAdapter? = null
    /**
     * Kept so onDestroy can detach the persistent listener added on the node.
     */
    private var chestListener: ValueEventListener? = null
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chest)
        activityTransition()
        backButtonPressedDispatcher()
        val context : Context = this@ChestActivity
        val searchtoolbar = getString(R.string.cardmain39)
        menuToolbar(searchtoolbar,"")
        adViewBanner()
        checkUserStatus()
        checkFirebaseConnectionTimer(5000)
        isMaintainceMode()
        // If "ShowSlider" is true, which is also the default when it is unset, the slider screen
        // starts and this activity finishes. finish() does not return, so the setup below still
        // runs on this instance.
        val config = getSharedPreferences("Settings",Context.MODE_PRIVATE)
        val sShow = config.getBoolean("ShowSlider",true)
        if (sShow) {
            val mainIntent = Intent(context, SliderActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mainIntent)
            activityTransition()
            finish()
        }
        recyclerView = findViewById(R.id.listchest)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        searchView = findViewById(R.id.searchView)
        error = findViewById(R.id.error)
        reload = findViewById(R.id.reload)
        showspinner = findViewById(R.id.showspinner)
        spinner = findViewById(R.id.spinner)
        errorsearchtext = findViewById(R.id.errorsearchtext)
        // The empty-state layout starts hidden, and only the one-shot count check below shows it.
        error.visibility = View.GONE

        searchable = this@ChestActivity.intent.extras
        mbase.keepSynced(false)
        searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        searchView.queryHint = getString(R.string.chestsearchview)
        // This fires when the listener is attached and again on every later change to the node.
        // Each time, the spinner adapter and its selection listener are rebuilt and the selection
        // is reset to the first entry.
        chestListener = mbase.addValueEventListener(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Number of chests under the node. It appears in the last label and is the upper
                // bound of the last range: for example, with 640 children that entry queries
                // village_code 500 through 640.
                val count = dataSnapshot.childrenCount
                val array = arrayOf(getString(R.string.chestsearchsearch),getString(R.string.chestsearchone),getString(R.string.chestsearchtwo),getString(R.string.chestsearchthree),getString(R.string.chestsearchfour),getString(R.string.chestsearchfive),getString(R.string.chestsearchsix),getString(R.string.chestsearchseven,count.toString()))
                val array2 = intArrayOf(R.mipmap.chest,R.mipmap.chest,R.mipmap.chest,R.mipmap.chest,R.mipmap.chest,R.mipmap.chest,R.mipmap.chest,R.mipmap.chest)
                val objSpinnerAdapter = SpinnerAdapter(applicationContext,array2,array)
                spinner.adapter = objSpinnerAdapter
                spinner.setSelection(0)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(av: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // The chosen label is matched against the string resources by text, not by
                        // position. The last label is therefore rebuilt with the same count so it
                        // still matches. The first label, chestsearchsearch, matches no branch and
                        // falls through to else.
                        query = when {
                            // Both ends of each range are inclusive, so this entry covers
                            // village_code 1 through 99, and the next covers 100 through 199.
                            array[i] == getString(R.string.chestsearchtwo) -> {
                                mbase.orderByChild("village_code").startAt(1.0).endAt(99.0)
                            }
                            array[i] == getString(R.string.chestsearchthree) -> {
                                mbase.orderByChild("village_code").startAt(100.0).endAt(199.0)
                            }
                            array[i] == getString(R.string.chestsearchfour) -> {
                                mbase.orderByChild("village_code").startAt(200.0).endAt(299.0)
                            }
                            array[i] == getString(R.string.chestsearchfive) -> {
                                mbase.orderByChild("village_code").startAt(300.0).endAt(399.0)
                            }
                            array[i] == getString(R.string.chestsearchsix) -> {
                                mbase.orderByChild("village_code").startAt(400.0).endAt(499.0)
                            }
                            array[i] == getString(R.string.chestsearchseven,count.toString()) -> {
                                mbase.orderByChild("village_code").startAt(500.0).endAt(count.toDouble())
                            }
                            array[i] == getString(R.string.chestsearchone) -> {
                                mbase.orderByChild("village_code")
                            }
                            else -> {
                                // The first label lands here. Without extras it lists all chests.
                                // With extras it puts the term into the error text and the hint,
                                // then searches by it.
                                if (searchable == null) {
                                    mbase.orderByChild("village_code")
                                } else {
                                    htmlText(errorsearchtext, getString(R.string.chestsearchwrong,searchable!!.getString("search")))
                                    searchView.queryHint = searchable!!.getString("search")
                                    // An all-digit term becomes an exact numeric match, with
                                    // startAt and endAt equal: for example, "42" queries 42.0 to
                                    // 42.0. Any other term uses the string prefix search below.
                                    if (TextUtils.isDigitsOnly(searchable!!.getString("search")!!)) {
                                        val id = searchable!!.getString("search")!!.toDouble()
                                        mbase.orderByChild("village_code").startAt(id).endAt(id)
                                    } else {
                                        // prefix search on the entered text
                                        mbase.orderByChild("village_code").startAt(searchable!!.getString("search")).endAt(searchable!!.getString("search")+"\uf8ff")
                                    }
                                }
                            }
                        }
                        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this@ChestActivity)
                        recyclerView.layoutManager = linearLayoutManager
                        // One-shot read of the same query, used only to detect an empty result.
                        // With zero children it hides the list and spinner row, disables
                        // pull-to-refresh and shows the error layout; these come back only through
                        // reload, which starts a fresh screen.
                        query?.addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                val mdata = dataSnapshot.childrenCount.toInt()
                                if (mdata == 0) {
                                    swipeRefreshLayout.isRefreshing  = false
                                    swipeRefreshLayout.isEnabled  = false
                                    recyclerView.visibility = View.GONE
                                    error.visibility = View.VISIBLE
                                    showspinner.visibility = View.GONE
                                }
                            }
                            override fun onCancelled(databaseError: DatabaseError) {
                                Log.d("ChestActivity", "ChestActivity: ${databaseError.message}")
                            }
                        })
                        // If query is null, this returns from onItemSelected without building an
                        // adapter.
                        val options : FirebaseRecyclerOptions<FirebaseChests> = FirebaseRecyclerOptions.Builder<FirebaseChests>().setQuery(query ?: return,FirebaseChests::class.java).build()
                        // Stops the previous adapter before replacing it, so it does not keep
                        // listening to the earlier query.
                        adapter?.stopListening()
                        adapter = ChestAdapter(options)
                        // Clears view holders cached by the previous adapter so the new one does
                        // not reuse them.
                        recyclerView.recycledViewPool.clear()
                        recyclerView.setHasFixedSize(true)
                        adapter!!.notifyDataSetChanged()
                        adapter!!.startListening()
                        recyclerView.adapter = adapter
                        val mHandler = Handler(Looper.getMainLooper())
                        // Pull-to-refresh waits one second, then rebuilds the adapter from this
                        // selection's options. The listener is reassigned on every selection, so a
                        // refresh always uses the latest query.
                        swipeRefreshLayout.setOnRefreshListener {
                            mHandler.postDelayed({
                                swipeRefreshLayout.isRefreshing  = false
                                rearrangeItems(options)
                            }, 1000)
                        }
                    }
                    override fun onNothingSelected(av: AdapterView<*>?) {

                    }
                }
            }
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("ChestActivity", "ChestActivity: ${databaseError.message}")
            }
        })
        val context2 : Context = this@ChestActivity
        // Reload restarts the screen without extras, so the new instance starts from the
        // unfiltered default.
        reload.setOnClickListener {
            val nextPage = Intent(context2, ChestActivity::class.java)
            startActivity(nextPage)
            finish()

        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Opens a new instance that carries the submitted text as the "search" extra. This
            // instance is not finished and stays on the back stack. Returning false leaves the
            // SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                val nextPage = Intent(this@ChestActivity, ChestActivity::class.java)
                nextPage.putExtra("search",query)
                startActivity(nextPage)
                return false
            }
            // Text changes are consumed without filtering. Searching happens only on submit.
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun rearrangeItems(options : FirebaseRecyclerOptions<FirebaseChests>) {
        if (adapter != null) {
            adapter?.stopListening()
            adapter = ChestAdapter(options)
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

    override fun onDestroy() {
        // Detaching the node listener stops spinner rebuilds once the screen is gone.
        chestListener?.let { mbase.removeEventListener(it) }
        if (adapter != null) {
            adapter?.stopListening()
            swipeRefreshLayout.isRefreshing  = false
        }
        super.onDestroy()
    }

}
