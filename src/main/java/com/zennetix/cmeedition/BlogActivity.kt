/*
 * Shows blog posts stored under the Blog node of the Firebase Realtime Database in a RecyclerView,
 * with a spinner choosing how many of the newest posts to load. Each spinner selection builds a
 * timestamp-ordered query, saves the chosen position to the UserBlogData preferences and replaces
 * the current BlogAdapter. It also re-registers a single value listener that swaps the list for a
 * no-results card when the query returns nothing. Pull-to-refresh rebuilds the adapter from the
 * latest selection's options after a one second delay, and onDestroy stops the adapter and removes
 * the count listener.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetix.cmeedition.adapter.BlogAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebaseBlog
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class BlogActivity : BaseActivity() {

    /**
     * Root of every query in this screen; each spinner option orders its children by
     * Blog_Timestamp.
     */
    val mbase: DatabaseReference = FirebaseDatabase.getInstance().getReference().child("Blog")
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var cardviewnoresults: CardView
    var query: Query? = null
    private lateinit var spinner: Spinner
    var adapter: BlogAdapter? = null
    /**
     * The query and its listener are kept as a pair so the listener can be detached from the exact
     * query it was added to, both on a new selection and in onDestroy.
     */
    private var countQuery: Query? = null
    private var countListener: ValueEventListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blog)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()
        menuToolbar(getString(R.string.bloghead), "")
        dsgov(this)
        checkUserStatus()
        checkPermission()
        isMaintainceMode()
        checkFirebaseConnectionTimer(5000)

        recyclerView = findViewById(R.id.listblog)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        cardviewnoresults = findViewById(R.id.cardviewnoresults)
        cardviewnoresults.visibility = View.GONE
        spinner = findViewById<Spinner>(R.id.spinner)
        val settingsSharedPrefs: SharedPreferences = getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        // Defaults to false, so the info dialog appears on first launch and on every later launch
        // until its confirm button stores true.
        val infoCheck = settingsSharedPrefs.getBoolean("blogInfoText", false)
        if (!infoCheck) {
            infoBlogScreen()
        }
        val items = arrayOf(getString(R.string.blogtext6), getString(R.string.blogtext7), getString(R.string.blogtext8),getString(R.string.blogtext9))
        val images = intArrayOf(R.mipmap.blog, R.mipmap.blog, R.mipmap.blog, R.mipmap.blog)

        val spinnerAdapter = SpinnerAdapter(applicationContext, images, items)
        spinner.adapter = spinnerAdapter

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("UserBlogData", Context.MODE_PRIVATE)
        // Falls back to position 0, the ten-post option, when nothing has been saved yet.
        val consume = sharedPreferences.getInt("LoadUserBlogSpinnerData", 0)
        spinner.setSelection(consume)

        mbase.keepSynced(false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val editor = sharedPreferences.edit()
                // Reading the stored position first lets each branch skip the preference write
                // when the selection has not changed.
                val spinnerActualPosition = sharedPreferences.getInt("LoadUserBlogSpinnerData",0)
                // The stored value is the spinner position restored on the next start
                when(items[position]){
                    getString(R.string.blogtext7) -> {
                        query = mbase.orderByChild("Blog_Timestamp").limitToLast(25)
                        if(spinnerActualPosition != 1){
                            editor.putInt("LoadUserBlogSpinnerData", 1)
                            editor.apply()
                        }
                    }
                    getString(R.string.blogtext8) -> {
                        query = mbase.orderByChild("Blog_Timestamp").limitToLast(50)
                        if(spinnerActualPosition != 2){
                            editor.putInt("LoadUserBlogSpinnerData", 2)
                            editor.apply()
                        }
                    }
                    getString(R.string.blogtext9) -> {
                        // No limit here, so this option loads every post under Blog.
                        query = mbase.orderByChild("Blog_Timestamp")
                        if(spinnerActualPosition != 3){
                            editor.putInt("LoadUserBlogSpinnerData", 3)
                            editor.apply()
                        }
                    }
                    else -> {
                        // Default query for other cases
                        query = mbase.orderByChild("Blog_Timestamp").limitToLast(10)
                        if(spinnerActualPosition != 0){
                            editor.putInt("LoadUserBlogSpinnerData", 0)
                            editor.apply()
                        }
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(this@BlogActivity)
                // Wraps the chosen query into adapter options; the elvis return leaves the screen
                // unchanged if no query is set.
                val options = query?.let {
                    FirebaseRecyclerOptions.Builder<FirebaseBlog>()
                        .setQuery(it, FirebaseBlog::class.java)
                        .build()
                } ?: return
                (recyclerView.layoutManager as LinearLayoutManager).reverseLayout = true
                (recyclerView.layoutManager as LinearLayoutManager).stackFromEnd = true
                // The previous adapter stops listening before it is replaced, so only one adapter
                // keeps a live connection to the database.
                adapter?.stopListening()
                adapter = BlogAdapter(options)
                // Drops view holders created by the old adapter so they are not reused with the
                // new one.
                recyclerView.recycledViewPool.clear()
                adapter?.notifyDataSetChanged()
                adapter?.startListening()
                recyclerView.adapter = adapter
                // Reassigned on every selection, so the delayed refresh captures the options of
                // the most recently selected query.
                swipeRefreshLayout.setOnRefreshListener {
                    // Schedule the refresh after a one second delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        swipeRefreshLayout.isRefreshing = false
                        rearrangeItems(options)
                    }, 1000)
                }
                // Detaches the previous selection's count listener before adding a new one;
                // without this each selection would leave another listener toggling the
                // visibility.
                countListener?.let { countQuery?.removeEventListener(it) }
                countQuery = query
                countListener = query?.addValueEventListener(object :ValueEventListener{
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val numberOfReviews = dataSnapshot.childrenCount
                        // A non-empty result shows the list and enables pull-to-refresh; an empty
                        // one hides the list, ends and disables refreshing and shows the
                        // no-results card.
                        if (numberOfReviews > 0) {
                            swipeRefreshLayout.isEnabled = true
                            recyclerView.visibility = View.VISIBLE
                            cardviewnoresults.visibility = View.GONE
                        }else {
                            swipeRefreshLayout.isRefreshing = false
                            swipeRefreshLayout.isEnabled = false
                            recyclerView.visibility = View.GONE
                            cardviewnoresults.visibility = View.VISIBLE
                        }
                    }
                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.d("BlogActivity", "BlogActivity: ${databaseError.message}")
                    }
                })
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseBlog>?) {
        if (adapter != null && options != null) {
            adapter?.stopListening()
            adapter = BlogAdapter(options)
            recyclerView.recycledViewPool.clear()
            adapter?.notifyDataSetChanged()
            adapter?.startListening()
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }

    private fun infoBlogScreen(){
        val settingsSharedPrefs: SharedPreferences = getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        val editor = settingsSharedPrefs.edit()
        // The flag is written only from the confirm button, so closing the dialog any other way
        // shows it again on the next launch.
        val pDialog: SweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
            .setCustomImage(R.mipmap.blog)
            .setTitleText(getString(R.string.blogtext2))
            .setContentText(getString(R.string.blogtext3))
            .setConfirmText(getString(R.string.blogtext4))
            .setConfirmClickListener { sweetAlertDialog ->
                editor.putBoolean("blogInfoText", true)
                editor.apply()
                sweetAlertDialog.dismissWithAnimation()
            }
        // Skips showing the dialog when the activity is already finishing.
        if (!isFinishing) {
            pDialog.show()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
    /**
     * Stops the adapter and removes the count listener so neither keeps updating views of the
     * destroyed activity.
     */
    override fun onDestroy() {
        adapter?.let {
            it.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        countListener?.let { countQuery?.removeEventListener(it) }
        super.onDestroy()
    }
}
