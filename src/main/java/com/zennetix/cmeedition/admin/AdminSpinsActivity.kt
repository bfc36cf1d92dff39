/*
 * Runs an admin screen that adds free-spin reward entries under Free_Spins/Free_Spins_Data in
 * Firebase Realtime Database. onCreate lets only users whose status is "admin" through and sends
 * everyone else to MainActivity. For admins it wires a push button to a link from Remote Config
 * and listens for the entry with the lowest Spin_ID. Each time that listener fires it works out
 * the next ID and rebinds the save button. Save checks the inputs and writes one entry built from
 * the text fields and the spinner position. onDestroy removes the listener.
 */
package com.zennetix.cmeedition.admin

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.MainActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class AdminSpinsActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    private lateinit var spinner: Spinner
    private var databasefield: DatabaseReference? = null
    private var spinsQuery: Query? = null
    private var spinsListener: ValueEventListener? = null
    private lateinit var savebutton: Button
    private lateinit var pushspins: CardView
    private lateinit var link: EditText
    private lateinit var rewardname: EditText
    private lateinit var infotext: TextView
    lateinit var scrollView: ScrollView
    /**
     * Spinner position, stored as Spin_Image; 0 is the first, placeholder row, and save rejects
     * it.
     */
    var item = 0
    /**
     * Lowest Spin_ID currently stored; newID is always one less, so each new entry sorts first
     * under orderByChild.
     */
    var oldID = 0
    var newID = 0
    /**
     * Assigned only in the admin branch of onCreate, so reading these keys for a non-admin would
     * throw.
     */
    lateinit var databaseFields1: String
    lateinit var databaseFields2: String
    lateinit var databaseFields3: String
    lateinit var databaseFields4: String
    lateinit var databaseFields5: String

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.admin_spins)
        activityTransition()

        backButtonPressedDispatcher()

        checkUserStatus()

        val title = getString(R.string.adminhead)
        menuToolbar(title,"")

        isMaintainceMode()
        checkFirebaseConnectionTimer(3000)

        // setting image with text data
        val imagesName = arrayOf(getString(R.string.rewardspinner1),
                                 getString(R.string.rewardspinner2),
                                 getString(R.string.rewardspinner3))

        // Kept parallel to imagesName, so a row's index is both the spinner position and the value
        // saved as Spin_Image.
        val image = intArrayOf(R.drawable.selectbutton,
                               R.mipmap.spin,
                               R.mipmap.coins)

        spinner = findViewById(R.id.spinner)
        spinner.onItemSelectedListener = this
        val adapter = SpinnerAdapter(applicationContext, image, imagesName)
        spinner.adapter = adapter

        // Only the exact status string "admin" reaches the editing setup; any other value just
        // starts MainActivity.
        if (showUserStatus() == "admin") {

            pushspins = findViewById(R.id.pushspins)
            savebutton = findViewById(R.id.savebutton)

            link = findViewById(R.id.link)
            rewardname = findViewById(R.id.rewardname)
            infotext = findViewById(R.id.infotext)
            scrollView = findViewById(R.id.scrollView)

            infotext.setTextColor(Color.parseColor("#191970"))

            // Firebase Remote Config
            getRemoteConfig().setConfigSettingsAsync(getRemoteConfigSettings())
            getRemoteConfig().setDefaultsAsync(R.xml.firebase_remote_config)

            // The push button gets a click listener only after a successful fetch; if the fetch
            // fails, tapping it does nothing, because the failure listener is empty.
            getRemoteConfig().fetchAndActivate().addOnCompleteListener { task ->

                if (task.isSuccessful) {

                    // Read once per fetch and later parsed as a URI for an ACTION_VIEW intent, so
                    // it must hold a URL some app can open.
                    val message = getRemoteConfig().getString("InApp_Spins")

                    pushspins.setOnClickListener {

                        val sweetAlertDialog = SweetAlertDialog(this@AdminSpinsActivity, SweetAlertDialog.NORMAL_TYPE)
                        sweetAlertDialog.setTitleText(getString(R.string.adminpushdialog1))
                        sweetAlertDialog.setContentText(getString(R.string.adminpushdialog2))
                        sweetAlertDialog.setCancelText(getString(R.string.exit))
                        sweetAlertDialog.setConfirmText(getString(R.string.adminpushdialog3))
                        sweetAlertDialog.showCancelButton(false)

                        sweetAlertDialog.setCancelClickListener {
                            sweetAlertDialog.cancel()
                        }

                        sweetAlertDialog.setConfirmClickListener {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message)))
                            sweetAlertDialog.cancel()
                        }

                        // Avoids showing a dialog on an activity that is already finishing.
                        if (!isFinishing) {
                            sweetAlertDialog.show()
                        }
                    }
                }
            }.addOnFailureListener { }

            // One map is reused for every save; each save overwrites the same five keys, so no
            // value from an earlier save is left behind.
            val map = HashMap<String, Any>()

            var text1 = getString(R.string.admintext2)
            htmlText(infotext, text1)

            // Refs
            databasefield = FirebaseDatabase.getInstance().reference.child("Free_Spins").child("Free_Spins_Data")

            databaseFields1 = "Spin_ID"
            databaseFields2 = "Spin_Image"
            databaseFields3 = "Spin_Link"
            databaseFields4 = "Spin_Name"
            databaseFields5 = "Spin_Timestamp"

            // Get first ID
            spinsQuery = databasefield?.orderByChild(databaseFields1)?.limitToFirst(1)
            // A value listener fires on the first load and again on every change to the query's
            // result, so after each save the lowest ID moves down and the save button is rebound.
            spinsListener = spinsQuery?.addValueEventListener(object : ValueEventListener {
                @SuppressLint("SetTextI18n")
                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    // If the node has no entries, the save button never gets a listener, so
                    // nothing can be saved until at least one entry exists.
                    if (dataSnapshot.exists()) {

                        // limitToFirst(1) means this loop runs at most once; a missing or
                        // non-integer Spin_ID returns before the button is bound.
                        for (snapshot in dataSnapshot.children) {

                            // New entries get the ID just below the first stored one
                            oldID = snapshot.child(databaseFields1).getValue(Int::class.java) ?: return
                            // Example: lowest stored ID 10 gives newID 9; once ID_9 is written,
                            // the listener fires with 9 and the next save uses 8.
                            newID = oldID - 1

                            // Reassigning replaces the earlier listener, so a click always uses
                            // the newID from the latest snapshot.
                            savebutton.setOnClickListener {

                                // Checks run in order: empty name, empty link or the placeholder
                                // position first, then URL format; only the first failing check
                                // shows its message.
                                if (rewardname.text.toString().isEmpty() || link.text.toString().isEmpty() || item == 0) {

                                    text1 = getString(R.string.admintext3)
                                    htmlText(infotext, text1)
                                    infotext.setTextColor(Color.parseColor("#FF0000"))

                                    // Posting the scroll lets the updated message lay out before
                                    // scrolling to the top, where infotext is shown.
                                    scrollView.post {
                                        scrollView.smoothScrollTo(0, 0)
                                    }

                                } else if (!Patterns.WEB_URL.matcher(link.text.toString()).matches()) {

                                    text1 = getString(R.string.admintext5)
                                    htmlText(infotext, text1)
                                    infotext.setTextColor(Color.parseColor("#FF0000"))

                                    scrollView.post {
                                        scrollView.smoothScrollTo(0, 0)
                                    }

                                } else {

                                    // One clock reading is both stored as Spin_Timestamp and
                                    // formatted into the confirmation, so the two always match.
                                    val currentTime = System.currentTimeMillis()

                                    map[databaseFields1] = newID
                                    map[databaseFields2] = item
                                    map[databaseFields3] = link.text.toString()
                                    map[databaseFields4] = rewardname.text.toString()
                                    map[databaseFields5] = currentTime

                                    // Merges the five fields into a child keyed by the ID, for
                                    // example ID_9; the call is not awaited, so the confirmation
                                    // below shows whether or not the write succeeds.
                                    databasefield?.child("ID_$newID")?.updateChildren(map)

                                    val timestamp = getTime(currentTime)
                                    val date = getDate(currentTime)

                                    // Arguments fill the admintext4 format in this order: name,
                                    // link, time, date, ID.
                                    text1 = getString(R.string.admintext4, rewardname.text.toString(), link.text.toString(), timestamp, date, newID)
                                    htmlText(infotext, text1)
                                    infotext.setTextColor(Color.parseColor("#003300"))

                                    // Only the text fields are cleared; the spinner keeps its
                                    // selection, so item carries over to the next save.
                                    link.setText("")
                                    rewardname.setText("")

                                    scrollView.post {
                                        scrollView.smoothScrollTo(0, 0)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // Query errors are only logged; the screen shows nothing and the save button
                    // keeps its last binding.
                    Log.d("AdminSpinsActivity", "AdminSpinsActivity: ${databaseError.message}")
                }
            })

        }
        else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * Called by the spinner for every selection, including the first automatic one at position 0.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        item = position
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back,menu)
        return true
    }

    override fun onDestroy() {
        // Stops the query from rebinding views on a destroyed activity; spinsListener is null when
        // the admin branch did not run, so the removal is skipped.
        spinsListener?.let { spinsQuery?.removeEventListener(it) }
        super.onDestroy()
    }

}
