/*
 * Lists Foxy pet entries from the Firebase Realtime Database node Pets/Pets_Level/Foxy and lets
 * the user filter them by level range or by a typed search. A value listener on that node builds
 * the spinner whenever the node changes. Each spinner selection picks a Query, wraps it in
 * FirebaseRecyclerOptions and hands it to a fresh FoxyAdapter, while a one-shot read of the same
 * query switches to the error view when it returns no children. Submitting the search view starts
 * this activity again with a "search" extra, which is used when the selected label matches none of
 * the range labels. Pull to refresh rebuilds the adapter through rearrangeItems, and onDestroy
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
import com.zennetix.cmeedition.adapter.FoxyAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebasePets
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class FoxyActivity: BaseActivity() {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Replaced on every spinner selection and every refresh; null until the first selection has
     * run.
     */
    var adapter: FoxyAdapter? = null
    /**
     * Holds the launching intent's extras, so it is non-null when the activity was started from a
     * search submit.
     */
    var searchable: Bundle? = null
    lateinit var searchView: SearchView
    lateinit var error: LinearLayout
    /**
     * Set by the spinner callback; the previous value stays if that callback returns early.
     */
    var query: Query? = null
    private lateinit var reload: Button
    lateinit var showspinner: LinearLayout
    private lateinit var spinner: Spinner
    val mbase: DatabaseReference = FirebaseDatabase.getInstance().reference
        .child("Pets").child("Pets_Level").child("Foxy")
    lateinit var errorsearchtext: TextView
    private lateinit var petstext: TextView
    /**
     * Kept so onDestroy can remove the same listener from mbase.
     */
    private var mbaseListener: ValueEventListener? = null

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pets)
        activityTransition()
        backButtonPressedDispatcher()
        menuToolbar(getString(R.string.cardmain40), "")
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

        // The error view starts hidden and is shown only when a query returns no children.
        error.visibility = View.GONE
        searchable = intent.extras
        mbase.keepSynced(false)
        searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        searchView.queryHint = getString(R.string.petsearchview, "\uD83E\uDD8A Foxy")
        htmlText(petstext, getString(R.string.petsfoxy))

        // Each change under the node runs this again, so the spinner adapter and its selection
        // listener are rebuilt each time.
        mbaseListener = mbase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // Six labels in a fixed order. Index 0 matches no range branch below, so selecting
                // it uses the search extra or the plain ordering.
                val petNames = arrayOf(getString(R.string.petsearchsearch, "\uD83E\uDD8A Foxy"), getString(R.string.petsearchone, "\uD83E\uDD8A Foxy"),
                    getString(R.string.petsearchtwo, "\uD83E\uDD8A Foxy"), getString(R.string.petsearchthree, "\uD83E\uDD8A Foxy"),
                    getString(R.string.petsearchfour, "\uD83E\uDD8A Foxy"), getString(R.string.petsearchfive, "\uD83E\uDD8A Foxy"))
                // One icon per label, paired with petNames by position, so both arrays must keep
                // the same length.
                val imageResIds = intArrayOf(R.mipmap.foxy, R.mipmap.foxy, R.mipmap.foxy, R.mipmap.foxy, R.mipmap.foxy, R.mipmap.foxy)

                spinner.adapter = SpinnerAdapter(applicationContext, imageResIds, petNames)
                spinner.setSelection(0)
                recyclerView.layoutManager = LinearLayoutManager(this@FoxyActivity)

                // Created once per data change and reused by every selection made after it.
                val manager = LinearLayoutManager(this@FoxyActivity)

                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Each label is compared with a freshly formatted string, so the match
                        // depends on the string resources, not on position.
                        query = when {
                            petNames[position] == getString(R.string.petsearchone, "\uD83E\uDD8A Foxy") -> {
                                mbase.orderByChild("level")
                            }
                            petNames[position] == getString(R.string.petsearchtwo, "\uD83E\uDD8A Foxy") -> {
                                // Picking the third label gives children whose level lies from 1
                                // to 99 inclusive, ordered by level.
                                mbase.orderByChild("level").startAt(1.0).endAt(99.0)
                            }
                            petNames[position] == getString(R.string.petsearchthree, "\uD83E\uDD8A Foxy") -> {
                                mbase.orderByChild("level").startAt(100.0).endAt(200.0)
                            }
                            petNames[position] == getString(R.string.petsearchfour, "\uD83E\uDD8A Foxy") -> {
                                mbase.orderByChild("level").startAt(200.0).endAt(300.0)
                            }
                            petNames[position] == getString(R.string.petsearchfive, "\uD83E\uDD8A Foxy") -> {
                                mbase.orderByChild("level").startAt(300.0).endAt(400.0)
                            }
                            // Reached for label 0, or any label that matches no range, when search
                            // extras exist.
                            searchable != null -> {
                                htmlText(errorsearchtext, getString(R.string.petsearchwrong, "\uD83E\uDD8A Foxy", searchable?.getString("search")))
                                searchView.queryHint = searchable?.getString("search")
                                if (TextUtils.isDigitsOnly(searchable?.getString("search")))
                                {
                                    // If the text cannot be parsed as a Double, the whole callback
                                    // returns, and neither the query nor the adapter is changed.
                                    val search = searchable?.getString("search")?.toDoubleOrNull() ?: return
                                    // Start and end are the same value, so only entries whose
                                    // level equals the number are returned.
                                    mbase.orderByChild("level").startAt(search).endAt(search)
                                } else {
                                    mbase.orderByChild("level").startAt(searchable?.getString("search")).endAt(searchable?.getString("search") + "\uf8ff")
                                }
                            }
                            else -> {
                                // Without search extras, label 0 shows every entry ordered by
                                // level.
                                mbase.orderByChild("level")
                            }
                        }

                        recyclerView.layoutManager = manager
                        // Every branch above either assigns a query or returns, so the elvis
                        // return only satisfies the nullable property type.
                        val options: FirebaseRecyclerOptions<FirebasePets> = query?.let {
                            FirebaseRecyclerOptions.Builder<FirebasePets>()
                                .setQuery(it, FirebasePets::class.java)
                                .build()
                        } ?: return
                        // This read fires once and only reacts to an empty result. Then it hides
                        // the list and spinner and disables refresh, which leaves the reload
                        // button as the way back.
                        query?.addListenerForSingleValueEvent(object :
                            ValueEventListener {
                            override fun onDataChange(snapshot: DataSnapshot) {
                                if (snapshot.childrenCount.toInt() == 0) {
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

                        // The previous adapter stops listening before it is replaced, so it no
                        // longer follows the old query's data.
                        adapter?.stopListening()
                        adapter = FoxyAdapter(options)
                        // Recycled views from the old adapter are dropped so they are not reused
                        // for the new one.
                        recyclerView.recycledViewPool.clear()
                        recyclerView.setHasFixedSize(true)
                        adapter?.notifyDataSetChanged()
                        adapter?.startListening()
                        recyclerView.adapter = adapter

                        // Set again on each selection, so a refresh reloads the options of the
                        // most recently selected filter.
                        swipeRefreshLayout.setOnRefreshListener {
                            // After a one-second delay on the main thread, the spinner is cleared
                            // and the adapter is rebuilt.
                            Handler(Looper.getMainLooper()).postDelayed({
                                swipeRefreshLayout.isRefreshing = false
                                rearrangeItems(options)
                            }, 1000)
                        }
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // do nothing
                    }
                }
            }
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("FoxyActivity", "FoxyActivity: " + databaseError.message)
            }
        })
        // Restarts the activity without extras, which drops any search, and finishes this
        // instance.
        reload.setOnClickListener {
            startActivity(Intent(this, FoxyActivity::class.java))
            finish()
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The current instance is not finished, so each submit adds another FoxyActivity
                // to the back stack.
                val intent = Intent(this@FoxyActivity, FoxyActivity::class.java)
                intent.putExtra("search", query)
                startActivity(intent)
                // Returning false leaves the SearchView free to run its default submit handling.
                return false
            }

            // Text changes are marked as handled and trigger no filtering; filtering happens only
            // on submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
    }
    @SuppressLint("NotifyDataSetChanged")
    fun rearrangeItems(options: FirebaseRecyclerOptions<FirebasePets>) {
        // Does nothing until a spinner selection has created the first adapter. The new adapter
        // uses the same options, so it queries the same filter again.
        if (adapter != null) {
            adapter?.stopListening()
            adapter = FoxyAdapter(options)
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
     * The current adapter is told to stop listening and the value listener is removed.
     */
    override fun onDestroy() {
        // The listener is removed from the same reference it was added to, so no more data changes
        // reach this destroyed activity.
        mbaseListener?.let { mbase.removeEventListener(it) }
        if (adapter != null) {
            adapter?.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }
}
