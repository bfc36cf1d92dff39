/*
 * Shows a help screen about adding friends: five fixed HTML help texts, a notice built from two
 * timeouts read once from the remote configuration, and three rounded preview images chosen by
 * language. The two timestamp fields start at defaults. They are overwritten only when the
 * configuration has the matching children, so the notice always has numbers to show. The notice is
 * set inside the asynchronous callback, after onCreate has returned, while the images start
 * loading through Glide straight away.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.Locale

class AddFriendHelpActivity : BaseActivity() {
    /**
     * Default of 259200000 ms, which the division below turns into 72 hours; it is kept when the
     * configuration has no matching child.
     */
    var friendsDeactivationTimestamp: Long = 259200000
    /**
     * Delete timeout with the same 72-hour default, read from its own configuration child.
     */
    var friendsDeleteTimestamp: Long = 259200000
    private lateinit var addfriend1: TextView
    private lateinit var addfriend2: TextView
    private lateinit var addfriend3: TextView
    private lateinit var addfriend4: TextView
    private lateinit var addfriend5: TextView
    private lateinit var importantmessage: TextView
    private lateinit var friendpreview1: ImageView
    private lateinit var friendpreview2: ImageView
    private lateinit var friendpreview3: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addfriendhelp)
        activityTransition()
        adViewBanner()
        backButtonPressedDispatcher()
        checkFirebaseConnectionTimer(5000)
        val toolbarhead=getString(R.string.addfriend_head)
        val toolbarhead_help=""
        menuToolbar(toolbarhead,toolbarhead_help)
        // Read here only for the Language key that selects the preview images below.
        val settings : SharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        addfriend1=findViewById(R.id.addfriend1)
        addfriend2=findViewById(R.id.addfriend2)
        addfriend3=findViewById(R.id.addfriend3)
        addfriend4=findViewById(R.id.addfriend4)
        addfriend5=findViewById(R.id.addfriend5)
        importantmessage=findViewById(R.id.importantmessage)
        friendpreview1=findViewById(R.id.friendpreview1)
        friendpreview2=findViewById(R.id.friendpreview2)
        friendpreview3=findViewById(R.id.friendpreview3)

        val infotext_1=getString(R.string.addfriend_help_text_1)
        htmlText(addfriend1,infotext_1)
        val infotext_2=getString(R.string.addfriend_help_text_2)
        htmlText(addfriend2,infotext_2)
        val infotext_3=getString(R.string.addfriend_help_text_3)
        htmlText(addfriend3,infotext_3)
        val infotext_4=getString(R.string.addfriend_help_text_4)
        htmlText(addfriend4,infotext_4)
        val infotext_5=getString(R.string.addfriend_text_2)
        htmlText(addfriend5,infotext_5)

        // One-time read of the configuration; keepSynced(false) asks the client not to keep this
        // location mirrored locally between reads.
        getRealtimeFirebaseConfiguration().keepSynced(false)
        getRealtimeFirebaseConfiguration().addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // If the configuration node does not exist, the notice view keeps whatever text
                // the layout gave it.
                if (dataSnapshot.exists()){
                    if (dataSnapshot.hasChild("Friends_Deactivation_Timestamp")){
                        friendsDeactivationTimestamp= dataSnapshot.child(
                            "Friends_Deactivation_Timestamp").getValue(
                            Long::class.java) ?: return
                    }
                    if (dataSnapshot.hasChild("Friends_Delete_Timestamp")){
                        friendsDeleteTimestamp= dataSnapshot.child(
                            "Friends_Delete_Timestamp"
                        ).getValue(Long::class.java) ?: return
                    }
                    // milliseconds to hours
                    val timestampdeactivationvalue=(friendsDeactivationTimestamp/3600000)
                    // Integer division drops the remainder, so 259200000 / 3600000 gives 72, and
                    // 5400000 ms (1.5 h) shows as 1.
                    val timestampdeletevalue=(friendsDeleteTimestamp/3600000)
                    // The format string takes the deactivation hours first and the delete hours
                    // second.
                    val infotext_6=getString(R.string.friend_text_5,timestampdeactivationvalue,timestampdeletevalue)
                    htmlText(importantmessage,infotext_6)
                }
            }
            @SuppressLint("LongLogTag")
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("FreeSpinsDetailInfoActivity","FreeSpinsDetailInfoActivity: ${databaseError.message}")
            }
        })

        // A saved German setting or a German device locale selects the German previews; the saved
        // value defaults to en, so without it only the locale decides.
        if (settings.getString("Language", "en") == "de" || Locale.getDefault().language == "de"){
            Glide.with(this)
                .load(getBitmapFromAssets("images","invitede1.jpg"))
                .transform(RoundedCorners(35))
                .into(friendpreview1)
            Glide.with(this)
                .load(getBitmapFromAssets("images","invitede2.jpg"))
                .transform(RoundedCorners(35))
                .into(friendpreview2)
        }else{
            Glide.with(this)
                .load(getBitmapFromAssets("images","inviteen1.jpg"))
                .transform(RoundedCorners(35))
                .into(friendpreview1)
            Glide.with(this)
                .load(getBitmapFromAssets("images","inviteen2.jpg"))
                .transform(RoundedCorners(35))
                .into(friendpreview2)
        }

        // The third preview is the same for every language.
        Glide.with(this)
            .load(getBitmapFromAssets("images","invite3.jpg"))
            .transform(RoundedCorners(35))
            .into(friendpreview3)
    }
    /**
     * Inflates the back menu; returning true lets the menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back,menu)
        return true
    }
}
