/*
 * Shows free spin records from the Firebase Realtime Database path Free_Spins/Free_Spins_Data in a
 * RecyclerView, unless a saved ShowSlider preference sends the user to SliderActivity first. After
 * the shared screen checks, a Remote Config flag picks one of two setups. One is a spinner whose
 * every selection builds a new filtered query and a fresh FreeSpinsAdapter. The other is one list
 * ordered by Spin_ID, with a live listener that switches between the list and the no-results
 * cards. The mutable query, adapter and queryListener fields link these callbacks,
 * swipe-to-refresh and onDestroy, which detaches the listener and stops whatever adapter is
 * current.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zennetix.cmeedition.adapter.FreeSpinsAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebaseSpins
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/**
 * Screen for the free spins list; setup waits for the remote config fetch, so the list stays empty
 * until that fetch completes.
 */
class FreeSpinsActivity : BaseActivity() {

    /**
     * Root reference for every query built here; the filters read each record's Spin_Image and
     * Spin_ID children.
     */
    val mbase: DatabaseReference = FirebaseDatabase.getInstance().reference.child("Free_Spins").child("Free_Spins_Data")
    /**
     * The most recently built query. Each spinner selection replaces it, while the unfiltered
     * branch sets it once; onDestroy uses it to detach queryListener.
     */
    var query: Query? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var spinner: Spinner
    lateinit var cardviewnoresults: CardView
    private lateinit var cardviewnoresultsimage: LinearLayout
    /**
     * Current list adapter, replaced on every spinner selection and every refresh; whichever
     * instance is held here when the screen is destroyed gets stopped.
     */
    private var adapter: FreeSpinsAdapter? = null
    /**
     * Assigned only in the unfiltered branch, so in spinner mode it stays null and onDestroy has
     * nothing to remove.
     */
    private var queryListener: ValueEventListener? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spins)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()
        dsgov(this)
        checkUserStatus()
        checkPermission()
        isMaintainceMode()
        checkFirebaseConnectionTimer(5000)
        val getMainTitle: String = getString(R.string.cardmain26)
        val subTitle = ""
        menuToolbar(getMainTitle, subTitle)
        // ShowSlider defaults to true, so with no saved value the slider screen opens and this
        // activity finishes.
        val preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val showSlider = preferences.getBoolean("ShowSlider", true)
        if (showSlider) {
            val intent = Intent(this, SliderActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activityTransition()
            // finish() only schedules the close: onCreate keeps going and still looks up the views
            // and starts the fetch below.
            finish()
        }
        recyclerView = findViewById(R.id.listspins)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        cardviewnoresults = findViewById(R.id.cardviewnoresults)
        cardviewnoresultsimage = findViewById(R.id.cardviewnoresultsimage)
        spinner = findViewById(R.id.spinner)
        // Both empty-state views start hidden and are shown only once a query returns zero
        // children.
        cardviewnoresultsimage.visibility = View.GONE
        cardviewnoresults.visibility = View.GONE
        // Tells the database client not to keep a local synced copy of this path.
        mbase.keepSynced(false)
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
        val activity = this@FreeSpinsActivity
        // All list setup waits for this fetch. If it does not succeed, the default or last
        // activated values decide how the list is set up.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    run {
                        // The flag chooses between the filtered spinner setup and the fixed list
                        // ordered by Spin_ID.
                        val showFreeSpinsSpinner = remoteConfig.getBoolean("Show_Free_Spins_Spinner")
                        if (showFreeSpinsSpinner) {
                            // This listener fires once with the current Free_Spins_Data. It
                            // installs the spinner adapter and listener and sets the selection to
                            // the first entry.
                            mbase.addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                    // Entries line up with iconResources by index; index 0
                                    // (spins_spinner3) is the unfiltered default picked by
                                    // setSelection(0).
                                    val spinnerList =
                                            arrayOf(getString(R.string.spins_spinner3),
                                            getString(R.string.spins_spinner1),
                                            getString(R.string.spins_spinner2))
                                    val iconResources = intArrayOf(
                                            R.mipmap.spin,
                                            R.mipmap.spin,
                                            R.mipmap.coins)
                                    val spinnerAdapter = SpinnerAdapter(applicationContext, iconResources, spinnerList)
                                    spinner.adapter = spinnerAdapter
                                    spinner.setSelection(0)
                                    // Set once here, and again on each selection using the
                                    // separate linearLayoutManager created once per snapshot.
                                    recyclerView.layoutManager = LinearLayoutManager(activity)
                                    val linearLayoutManager = LinearLayoutManager(activity)
                                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                        // The choice compares the displayed string, not the
                                        // position. Example: position 1 yields spins_spinner1, so
                                        // orderByChild("Spin_Image").equalTo(1.0) keeps only
                                        // records with Spin_Image 1. Position 2 uses startAt(2.0),
                                        // which keeps Spin_Image 2 and above. Position 0 falls to
                                        // the else branch and lists everything by Spin_ID.
                                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                            // Filter the spins list by the selected spinner entry
                                            query = when (spinnerList[position]) {
                                                getString(R.string.spins_spinner1) -> {
                                                    mbase.orderByChild("Spin_Image").equalTo(1.0)
                                                }
                                                getString(R.string.spins_spinner2) -> {
                                                    mbase.orderByChild("Spin_Image").startAt(2.0)
                                                }
                                                else -> {
                                                    mbase.orderByChild("Spin_ID")
                                                }
                                            }
                                            recyclerView.layoutManager = linearLayoutManager
                                            // The when above always assigns query, so the non-null
                                            // assertion holds here.
                                            val options: FirebaseRecyclerOptions<FirebaseSpins> =
                                                FirebaseRecyclerOptions.Builder<FirebaseSpins>().setQuery(query!!, FirebaseSpins::class.java).build()
                                            // One-shot count for this filter. More than zero shows
                                            // the list and enables swipe; zero hides the list,
                                            // stops the refresh indicator and shows both
                                            // no-results views. Later database changes do not
                                            // re-run this check.
                                            query?.addListenerForSingleValueEvent(object : ValueEventListener {
                                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                                    val count = dataSnapshot.childrenCount
                                                    if (count > 0) {
                                                        swipeRefreshLayout.isEnabled = true
                                                        recyclerView.visibility = View.VISIBLE
                                                        cardviewnoresults.visibility = View.GONE
                                                        cardviewnoresultsimage.visibility = View.GONE
                                                    } else {
                                                        swipeRefreshLayout.isRefreshing = false
                                                        swipeRefreshLayout.isEnabled = false
                                                        recyclerView.visibility = View.GONE
                                                        cardviewnoresults.visibility = View.VISIBLE
                                                        cardviewnoresultsimage.visibility = View.VISIBLE
                                                    }
                                                }

                                                override fun onCancelled(databaseError: DatabaseError) {
                                                    Log.d("FreeSpinsActivity", "FreeSpinsActivity: " + databaseError.message)
                                                }
                                            })
                                            // The old adapter stops before it is replaced, so it
                                            // no longer receives updates for the previous filter.
                                            // The recycled view pool is then cleared so row views
                                            // bound under the old filter are not reused.
                                            adapter?.stopListening()
                                            adapter = FreeSpinsAdapter(options)
                                            recyclerView.recycledViewPool.clear()
                                            adapter?.notifyDataSetChanged()
                                            adapter?.startListening()
                                            recyclerView.adapter = adapter
                                            // Each selection installs a new refresh listener that
                                            // captures this selection's options, so pulling to
                                            // refresh rebuilds with the current filter. The
                                            // rebuild runs after a 1000 ms delay on the main
                                            // thread.
                                            swipeRefreshLayout.setOnRefreshListener {
                                                Handler(Looper.getMainLooper()).postDelayed(
                                                    {
                                                        swipeRefreshLayout.isRefreshing = false
                                                        rearrangeItems(options)
                                                    }, 1000)
                                            }
                                        }

                                        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                                    }
                                }

                                // Only logged; the spinner then gets no adapter or listener, and
                                // the list stays empty.
                                override fun onCancelled(databaseError: DatabaseError) {
                                    Log.d("FreeSpinsActivity", "FreeSpinsActivity: " + databaseError.message)
                                }
                            })
                        } else {
                            // Fallback: the spinner is hidden and all records are shown ordered by
                            // Spin_ID.
                            spinner.visibility = View.GONE
                            query = mbase.orderByChild("Spin_ID")
                            recyclerView.layoutManager = LinearLayoutManager(activity)
                            val options: FirebaseRecyclerOptions<FirebaseSpins> =
                                FirebaseRecyclerOptions.Builder<FirebaseSpins>().setQuery(query!!, FirebaseSpins::class.java).build()
                            adapter = FreeSpinsAdapter(options)
                            adapter?.startListening()
                            recyclerView.adapter = adapter
                            // Same delayed refresh as the spinner branch, always rebuilding from
                            // this single options object.
                            swipeRefreshLayout.setOnRefreshListener {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        swipeRefreshLayout.isRefreshing = false
                                        rearrangeItems(options)
                                    }, 1000)
                            }
                            // Unlike the spinner branch, this listener stays attached and
                            // re-checks the empty state on every change. Its return value is kept
                            // so onDestroy can remove it.
                            queryListener = query?.addValueEventListener(object : ValueEventListener {
                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                    val count = dataSnapshot.childrenCount
                                    if (count > 0) {
                                        swipeRefreshLayout.isEnabled = true
                                        recyclerView.visibility = View.VISIBLE
                                        cardviewnoresults.visibility = View.GONE
                                        cardviewnoresultsimage.visibility = View.GONE
                                    } else {
                                        swipeRefreshLayout.isRefreshing = false
                                        swipeRefreshLayout.isEnabled = false
                                        recyclerView.visibility = View.GONE
                                        cardviewnoresults.visibility = View.VISIBLE
                                        cardviewnoresultsimage.visibility = View.VISIBLE
                                    }
                                }

                                override fun onCancelled(databaseError: DatabaseError) {
                                    Log.d("FreeSpinsActivity", "FreeSpinsActivity: " + databaseError.message)
                                }
                            })
                        }
                    }
                }
                .addOnFailureListener { }
    }

    /**
     * Rebuilds the adapter from the given options so the list is re-read from the query. It does
     * nothing when no adapter exists yet or options is null. The old adapter is stopped before the
     * new one starts, so only one is listening at a time.
     */
    fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseSpins>?) {
        if (adapter != null && options != null) {
            adapter?.stopListening()
            adapter = FreeSpinsAdapter(options)
            adapter?.startListening()
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }

    /**
     * Inflates the back menu; returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.back, menu)
        return true
    }

    /**
     * Detaches the live count listener, if any, and stops the current adapter so neither keeps
     * receiving database events after the screen is gone.
     */
    override fun onDestroy() {
        queryListener?.let { query?.removeEventListener(it) }
        if (adapter != null) {
            // Reads the mutable field into a local non-null value so the calls below act on one
            // instance.
            val adapter = adapter ?: return
            adapter.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }
}
