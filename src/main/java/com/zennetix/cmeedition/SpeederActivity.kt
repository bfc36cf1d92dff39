/*
 * Shows entries from the "Speeder" node of Firebase Realtime Database in a list, with a spinner to
 * pick between two category subtrees. onCreate may send the user to a slider screen, then sets up
 * the views and shows a one-time info dialog. Each spinner selection builds a query ordered by
 * Name, limited to one entry for users not signed in with Google. It then swaps in a new
 * FirebaseUI adapter and attaches a value listener that switches between the list and a no-results
 * card. The chosen category index is saved to shared preferences, and onDestroy detaches the
 * listener and stops the adapter.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetix.cmeedition.adapter.SpeederAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.firebase.FirebaseSpeeder
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class SpeederActivity : BaseActivity() {
    /**
     * Both category queries are built from this reference; nothing reads from it directly.
     */
    internal val mbase: DatabaseReference = FirebaseDatabase.getInstance().reference.child("Speeder")
    /**
     * Replaced on every selection and refresh, and the previous instance is stopped first so only
     * one adapter listens at a time.
     */
    var adapter: SpeederAdapter? = null
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var cardviewnoresults: CardView
    private lateinit var spinner: Spinner
    private lateinit var cardviewspeederinfo: CardView
    private lateinit var speedercheck: CardView
    internal lateinit var recyclerView: RecyclerView
    internal var query: Query? = null
    /**
     * countQuery and countListener are kept as a pair so the listener can be removed from the
     * exact query it was added to. Both stay null until the first selection.
     */
    private var countQuery: Query? = null
    private var countListener: ValueEventListener? = null

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speeder)
        activityTransition()
        backButtonPressedDispatcher()
        val mcard1 = getString(R.string.cardmain10)
        menuToolbar(mcard1, "")
        adViewBanner()
        dsgov(this)
        checkUserStatus()
        checkPermission()
        checkFirebaseConnectionTimer(5000)
        isMaintainceMode()

        val dStart = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Defaults to true, so with no stored value the activity opens SliderActivity and finishes
        // itself. finish() does not return, so the rest of onCreate still runs for this instance.
        val showActivity = dStart.getBoolean("ShowSlider", true)
        if (showActivity) {
            val intent = Intent(this, SliderActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activityTransition()
            finish()
        }

        recyclerView = findViewById(R.id.listspeeder)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        cardviewnoresults = findViewById(R.id.cardviewnoresults)
        cardviewspeederinfo = findViewById(R.id.cardviewspeederinfo)
        speedercheck = findViewById(R.id.speedercheck)

        cardviewspeederinfo.visibility = View.GONE
        cardviewnoresults.visibility = View.GONE

        spinner = findViewById(R.id.spinner)

        speedercheck.setOnClickListener {
            val intent = Intent(this, SpeederCheckActivity::class.java)
            startActivity(intent)

        }

        // The info card is shown only to users who are not signed in with Google.
        if (isGoogleSignedIn()) {
            cardviewspeederinfo.visibility = View.GONE
        } else {
            cardviewspeederinfo.visibility = View.VISIBLE
        }

        // Defaults to false, so the dialog appears on every create until its confirm button stores
        // true.
        val speederInfoIsSeen = dStart.getBoolean("speederInfoText", false)
        if (!speederInfoIsSeen) {
            infoSpeederDownload()
        }

        // category and flag_category are parallel arrays. Index 0 is the first category with the
        // amazon icon, and index 1 is the second with the google icon. The stored spinner index
        // relies on this order.
        val category = arrayOf(
            getString(R.string.speedercategory1),
            getString(R.string.speedercategory2)
        )

        val flag_category = intArrayOf(
            R.mipmap.amazon,
            R.mipmap.google
        )

        val spinnerAdapter = SpinnerAdapter(applicationContext, flag_category, category)
        spinner.adapter = spinnerAdapter

        val dataUser = getSharedPreferences("UserSpeederData", Context.MODE_PRIVATE)
        // Restores the last saved position, defaulting to 0. The query itself is built only in the
        // listener below.
        spinner.setSelection(dataUser.getInt("LoadUserSpeederSpinnerData", 0))
        // The local copy of this node is not kept synced while no listener is attached.
        mbase.keepSynced(false)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val editor = dataUser.edit()
                val storedSelection = dataUser.getInt("LoadUserSpeederSpinnerData", 0)

                // Users not signed in with Google only get the first entry
                if (category[position] == getString(R.string.speedercategory1)) {

                    // With orderByChild("Name"), limitToFirst(1) returns only the entry with the
                    // lowest Name.
                    query = if (isGoogleSignedIn()) {
                        mbase.child("Coinmaster_Amazon").orderByChild("Name")
                    } else {
                        mbase.child("Coinmaster_Amazon").orderByChild("Name").limitToFirst(1)
                    }

                    // Writes the preference only when it differs from the stored value.
                    if (storedSelection != 0) {
                        editor.putInt("LoadUserSpeederSpinnerData", 0)
                        editor.apply()
                    }

                } else {

                    query = if (isGoogleSignedIn()) {
                        mbase.child("Coinmaster_Google").orderByChild("Name")
                    } else {
                        mbase.child("Coinmaster_Google").orderByChild("Name").limitToFirst(1)
                    }

                    if (storedSelection != 1) {
                        editor.putInt("LoadUserSpeederSpinnerData", 1)
                        editor.apply()
                    }
                }

                recyclerView.layoutManager = LinearLayoutManager(this@SpeederActivity)
                val currentQuery = query ?: return
                val options = FirebaseRecyclerOptions.Builder<FirebaseSpeeder>()
                    .setQuery(currentQuery, FirebaseSpeeder::class.java)
                    .build()

                // Stops the old adapter before replacing it, so it no longer receives database
                // updates.
                adapter?.stopListening()
                adapter = SpeederAdapter(options)
                // Clears recycled view holders so none created by the previous adapter are reused.
                recyclerView.recycledViewPool.clear()
                val speederAdapter = adapter ?: return
                speederAdapter.notifyDataSetChanged()
                speederAdapter.startListening()

                // Local helper that closes over the list and the no-results card. Passing true
                // hides the list and shows the card, and passing false does the opposite.
                class EmptySpeederPlaceholder {
                    fun setPlaceholder(condition: Boolean) {
                        if (condition) {
                            recyclerView.visibility = View.GONE
                            cardviewnoresults.visibility = View.VISIBLE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            cardviewnoresults.visibility = View.GONE
                        }
                    }
                }

                recyclerView.adapter = adapter
                // Re-registered on each selection, so a refresh always uses the options of the
                // current category. After a 1000 ms delay it hides the indicator and rebuilds the
                // adapter.
                swipeRefreshLayout.setOnRefreshListener {
                    Handler(Looper.getMainLooper()).postDelayed({
                        swipeRefreshLayout.isRefreshing = false
                        rearrangeItems(options)
                    }, 1000)
                }

                // Removes the previous listener before attaching a new one. Without this, every
                // selection would stack another listener on an older query.
                countListener?.let { countQuery?.removeEventListener(it) }
                countQuery = query
                countListener = query?.addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val count = dataSnapshot.childrenCount
                        // A count of zero disables pull-to-refresh, stops any running refresh
                        // indicator and shows the placeholder. A non-signed-in user's limited
                        // query yields at most 1.
                        if (count > 0) {
                            swipeRefreshLayout.isEnabled = true
                            EmptySpeederPlaceholder().setPlaceholder(false)
                        } else {
                            swipeRefreshLayout.isRefreshing = false
                            swipeRefreshLayout.isEnabled = false
                            EmptySpeederPlaceholder().setPlaceholder(true)

                        }
                    }

                    // Errors are only logged, and the list and placeholder keep their current
                    // visibility.
                    override fun onCancelled(error: DatabaseError) {
                        Log.d("SpeederActivity", "SpeederActivity: ${error.message}")
                    }
                })
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
    }

    /**
     * Shows the info dialog. Only the confirm button stores the flag that suppresses it on later
     * creates.
     */
    private fun infoSpeederDownload() {
        val dStart = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val editor = dStart.edit()

        val sweetAlertSpeeder = SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
        sweetAlertSpeeder.setCustomImage(R.mipmap.speeder)
        sweetAlertSpeeder.setTitleText(getString(R.string.info_head_2))
        sweetAlertSpeeder.setContentText(getString(R.string.info_text_2))
        sweetAlertSpeeder.setConfirmText(getString(R.string.readspeedermessage))
        sweetAlertSpeeder.setConfirmClickListener { sweetAlertDialogSpeeder: SweetAlertDialog ->
            editor.putBoolean("speederInfoText", true)
            editor.apply()
            sweetAlertDialogSpeeder.dismissWithAnimation()
        }
        // Skips showing the dialog when the activity is already finishing, for example after the
        // slider redirect above.
        if (!isFinishing) {
            sweetAlertSpeeder.show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun rearrangeItems(options: FirebaseRecyclerOptions<FirebaseSpeeder>?) {
        // Does nothing before the first selection, because adapter is still null. Otherwise it
        // repeats the adapter swap from the selection handler with the given options.
        if (adapter != null && options != null) {
            adapter?.stopListening()
            adapter = SpeederAdapter(options)
            recyclerView.recycledViewPool.clear()
            val speederAdapter = adapter ?: return
            speederAdapter.notifyDataSetChanged()
            speederAdapter.startListening()
            // Ends the refresh indicator here as well, since it may still be spinning if the
            // delayed callback's reset was overridden.
            swipeRefreshLayout.isRefreshing = false
            recyclerView.adapter = adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }

    override fun onDestroy() {
        // Detaches the count listener so it stops updating views after the activity is gone, then
        // stops the adapter.
        countListener?.let { countQuery?.removeEventListener(it) }
        if (adapter != null) {
            val mAdapter = adapter ?: return
            mAdapter.stopListening()
            swipeRefreshLayout.isRefreshing = false
        }
        super.onDestroy()
    }
}
