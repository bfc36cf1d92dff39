/*
 * Shows the tiger pets stored under Pets/Pets_Level/Tiger in Firebase Realtime Database, filtered
 * by a level range picked in a spinner or by a search term passed in as the launching intent's
 * "search" extra. A value listener on the base reference rebuilds the spinner whenever that data
 * changes. Picking a spinner entry builds a Query, checks once whether it returns any children so
 * an empty result can show the error panel, and swaps in a fresh TigerAdapter that listens to the
 * query. Submitting the search view relaunches the activity with the text as an extra, and the
 * reload button restarts it with no extras. onDestroy detaches the base listener and stops the
 * current adapter.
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

import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.adapter.TigerAdapter
import com.zennetix.cmeedition.firebase.FirebasePets
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class TigerActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Holds the most recently built TigerAdapter; both onItemSelected and rearrangeItems stop the
     * old one before replacing it, so only the adapter on screen keeps listening.
     */
    var adapter: TigerAdapter?=null

    /**
     * Extras of the launching intent; null when started from the reload button, so the spinner
     * then falls through to the plain level ordering.
     */
    var searchable: Bundle?=null

    /**
     * Every filter below is built from orderByChild("level") on this reference.
     */
    val mbase : DatabaseReference = FirebaseDatabase.getInstance().reference.child("Pets").child("Pets_Level").child("Tiger")

    var query : Query?=null
    /**
     * Stored so onDestroy can pass the same listener object to removeEventListener.
     */
    private var tigerListener: ValueEventListener? = null
    lateinit var searchView: SearchView
    lateinit var error: LinearLayout
    private lateinit var reload: Button
    lateinit var showspinner: LinearLayout
    private lateinit var spinner: Spinner
    lateinit var errorsearchtext: TextView
    private lateinit var petstext: TextView

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pets)
        activityTransition()
        backButtonPressedDispatcher()

        val cardmain41 = getString(R.string.cardmain41)
        menuToolbar(cardmain41,"")

        adViewBanner()
        checkUserStatus()
        checkFirebaseConnectionTimer(5000)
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
        val mcontext = this

        error.visibility = View.GONE
        searchable = intent.extras
        mbase.keepSynced(false) // if it's true, the device will conserve the recently used data. If it was called to false, data will not be conserved.
        searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        searchView.queryHint = getString(R.string.petsearchview, "\uD83D\uDC2F Tiger")
        val spanned = getString(R.string.petstiger)
        htmlText(petstext, spanned)

        // Runs with the current data and again after every change under Tiger, each time replacing
        // the spinner adapter and its selection listener and reselecting position 0.
        tigerListener = mbase.addValueEventListener(object : ValueEventListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Six labels; position 0 is the search label, which matches none of the range
                // comparisons below unless its text equals one of them, so it reaches the search
                // or default branch.
                val petsspinner = arrayOf(
                    getString(R.string.petsearchsearch, "\uD83D\uDC2F Tiger"),
                    getString(R.string.petsearchone, "\uD83D\uDC2F Tiger"),
                    getString(R.string.petsearchtwo, "\uD83D\uDC2F Tiger"),
                    getString(R.string.petsearchthree, "\uD83D\uDC2F Tiger"),
                    getString(R.string.petsearchfour, "\uD83D\uDC2F Tiger"),
                    getString(R.string.petsearchfive, "\uD83D\uDC2F Tiger")
                )

                // Six entries, the same count as petsspinner, all using the same tiger icon.
                val petsicons = intArrayOf(
                    R.mipmap.tiger,
                    R.mipmap.tiger,
                    R.mipmap.tiger,
                    R.mipmap.tiger,
                    R.mipmap.tiger,
                    R.mipmap.tiger
                )

                val customAdapter = SpinnerAdapter(applicationContext, petsicons, petsspinner)
                spinner.adapter = customAdapter
                spinner.setSelection(0)

                recyclerView.layoutManager = LinearLayoutManager(this@TigerActivity)
                val linearLayoutManager = LinearLayoutManager(mcontext)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // The branch is chosen by comparing label text, not position; for example
                        // petsearchtwo gives levels 1.0 through 99.0, both ends inclusive. Because
                        // ranges are inclusive, a level of exactly 200 matches both the third and
                        // fourth filters, and 300 both the fourth and fifth.
                        if (petsspinner[position] == getString(R.string.petsearchone, "\uD83D\uDC2F Tiger")) {
                            query = mbase.orderByChild("level")
                        } else if (petsspinner[position] == getString(R.string.petsearchtwo, "\uD83D\uDC2F Tiger")) {
                            query = mbase.orderByChild("level").startAt(1.0).endAt(99.0)
                        } else if (petsspinner[position] == getString(R.string.petsearchthree, "\uD83D\uDC2F Tiger")) {
                            query = mbase.orderByChild("level").startAt(100.0).endAt(200.0)
                        } else if (petsspinner[position] == getString(R.string.petsearchfour, "\uD83D\uDC2F Tiger")) {
                            query = mbase.orderByChild("level").startAt(200.0).endAt(300.0)
                        } else if (petsspinner[position] == getString(R.string.petsearchfive, "\uD83D\uDC2F Tiger")) {
                            query = mbase.orderByChild("level").startAt(300.0).endAt(400.0)
                        } else if (searchable != null) {
                            val searchwronghtml = getString(R.string.petsearchwrong, "\uD83D\uDC2F Tiger", (searchable ?: return).getString("search"))
                            htmlText(errorsearchtext, searchwronghtml)
                            searchView.queryHint = (searchable ?: return).getString("search")
                            query = if (TextUtils.isDigitsOnly((searchable ?: return).getString("search")!!)) {
                                // Numeric search matches one exact level
                                val level = ((searchable ?: return).getString("search") ?: return).toDouble()
                                mbase.orderByChild("level").startAt(level).endAt(level)
                            } else {
                                mbase.orderByChild("level").startAt((searchable ?: return).getString("search")).endAt(
                                    "${(searchable ?: return).getString("search")}\uf8ff")
                            }
                        } else {
                            query = mbase.orderByChild("level")
                        }
                        // Switches from the layout manager set on each data change to the one
                        // created once for this listener.
                        recyclerView.layoutManager = linearLayoutManager

                        // If the query is null, the handler returns before any adapter is built.
                        val options = FirebaseRecyclerOptions.Builder<FirebasePets>().setQuery(query ?: return, FirebasePets::class.java).build()

                        (query ?: return).addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                // An empty result hides the list and spinner, stops and disables
                                // pull-to-refresh and shows the error panel; a non-empty result
                                // leaves the views untouched.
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

                        // Stops the previous adapter so its query stops feeding a list that is
                        // about to be replaced.
                        adapter?.stopListening()
                        adapter = TigerAdapter(options)
                        // Drops view holders pooled by the previous adapter before the new one is
                        // attached.
                        recyclerView.recycledViewPool.clear()
                        recyclerView.setHasFixedSize(true)

                        adapter?.notifyDataSetChanged() ?: return
                        // The adapter starts observing the query before it is attached, and it
                        // stays attached until it is replaced or stopListening runs in onDestroy.
                        adapter?.startListening() ?: return
                        recyclerView.adapter = adapter
                        // Re-registered on every selection, so a refresh always rebuilds from the
                        // options of the latest selection, after a 1000 ms delay on the main
                        // looper.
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
                Log.d("FoxyActivity", "FoxyActivity: " + databaseError.message)
            }
        })
        // Restarts with no extras, which clears any search, and finishes this instance so it is
        // not left on the back stack.
        reload.setOnClickListener {
            startActivity(Intent(mcontext, TigerActivity::class.java))
            finish()
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }

            // Starts a new instance carrying the text as "search" without finishing this one, so
            // Back returns to the previous results; returning false leaves the SearchView's
            // default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                val intent = Intent(mcontext, TigerActivity::class.java)
                intent.putExtra("search", query)
                startActivity(intent)
                return false
            }
        })
    }

    /****************************************** Rearrange Items ************************************************/
    @SuppressLint("NotifyDataSetChanged")
    fun rearrangeItems(options: FirebaseRecyclerOptions<FirebasePets>) {
        // Does nothing until a selection has created an adapter; otherwise it repeats the swap
        // from onItemSelected with the given options, without resetting the layout manager or
        // fixed size.
        if (adapter != null) {
            adapter?.stopListening()
            adapter = TigerAdapter(options)
            recyclerView.recycledViewPool.clear()
            adapter?.notifyDataSetChanged() ?: return
            adapter?.startListening() ?: return
            // Ends the refresh indicator once the new adapter is listening.
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }
    /****************************************** Back Menu Button ************************************************/
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated back menu visible in the toolbar.
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
    /****************************************** Stop ************************************************/
    override fun onDestroy() {
        // Removes the base listener first so the spinner is not rebuilt after destruction, then
        // stops the adapter's query listener.
        tigerListener?.let { mbase.removeEventListener(it) }
        if (adapter != null) {
            adapter?.stopListening() ?: return
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }
}
