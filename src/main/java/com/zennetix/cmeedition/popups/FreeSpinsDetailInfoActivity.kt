/*
 * Shows a popup whose header is picked from an intent extra and whose body states the free-spins
 * interval in hours, read once from the "Configuration" node of Firebase Realtime Database. The
 * interval starts at a built-in default and is replaced by "Spins_Timestamp" when that child
 * exists. The help text is only written after the database answers, and the close button finishes
 * the activity.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

open class FreeSpinsDetailInfoActivity : BaseActivity() {

    private lateinit var cancel: ImageView
    private lateinit var headertitle: TextView
    private lateinit var spinstimer: TextView

    private val mbase = FirebaseDatabase.getInstance().reference.child("Configuration")
    /**
     * Interval in milliseconds: 3 days is 259,200,000 ms, which becomes 72 hours below when the
     * database has no value.
     */
    var spinsTimestamp :Long = 3 * 24 * 60 * 60 * 1000

    @SuppressLint("DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spins_details_info)
        activityTransition()
        backButtonPressedDispatcher()
        checkFirebaseConnectionTimer(3000L)

        cancel = findViewById(R.id.cancel)
        headertitle = findViewById(R.id.headertitle)
        spinstimer = findViewById(R.id.spinstimer)

        cancel.setOnClickListener {
            finish()
        }

        // Without extras the method stops here, so neither the header nor the database read
        // happens, while the close button wired above still works.
        val extras = intent.extras ?: return
        // A missing key reads as 0, so only the value 1 selects the second header.
        if (extras.getInt("Spins_Image", 0) == 1) {
            headertitle.text = getString(R.string.cardmain2)
        } else {
            headertitle.text = getString(R.string.cardmain1)
        }

        mbase.keepSynced(false)
        mbase.addListenerForSingleValueEvent(object : ValueEventListener {

            // Spins Timer
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {

                    if (dataSnapshot.hasChild("Spins_Timestamp")) {
                        val spinTimestampData = dataSnapshot.child("Spins_Timestamp").getValue(
                            Long::class.java)
                        // If the child exists but gives no Long, the callback returns and the help
                        // text stays unset.
                        if (spinTimestampData != null) {
                            spinsTimestamp = spinTimestampData
                        } else {
                            return
                        }
                    }
                    // Integer division drops the remainder, e.g. 90,000,000 ms gives 25 hours.
                    val inHours: Long = spinsTimestamp / (60 * 60 * 1000)
                    val spinsHelpText = getString(R.string.spins_help_text_3, inHours)
                    htmlText(spinstimer,spinsHelpText)
                }
            }

            @SuppressLint("LongLogTag")
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("FreeSpinsDetailInfoActivity", "FreeSpinsDetailInfoActivity: " + databaseError.message)
            }
        })
    }
}
