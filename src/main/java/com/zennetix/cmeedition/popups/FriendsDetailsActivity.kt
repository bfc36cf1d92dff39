/*
 * Shows one friend entry whose ID link, encoded password, timestamp, name, date and time arrive as
 * intent extras, and runs a deactivation countdown from that timestamp plus an offset from the
 * configuration database. When the ID link equals the UserCMID saved in the UserData preferences,
 * an owner area appears. A listener on Friends/<ID link> fills the level fields and radio groups,
 * and the update and delete buttons validate, confirm, write or remove that node, then open
 * FriendsActivity. The radio groups feed tradingstandard and plantsstandard, which the update
 * writes, and onDestroy detaches both database listeners.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.FriendsActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.TeamActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FriendsDetailsActivity : BaseActivity() {

    lateinit var cancel: ImageView
    private lateinit var deletebutton: Button
    private lateinit var updatebutton: Button
    private lateinit var scammerreport: Button
    /**
     * Internal so that DeactivationTimerRunnable can write the countdown text into it.
     */
    internal lateinit var tvdeactivationtimer: TextView
    private lateinit var info: TextView
    private lateinit var infotext: TextView
    private lateinit var password: EditText
    private lateinit var boardlevel: EditText
    private lateinit var villagelevel: EditText
    private lateinit var infolayout1: CardView
    private lateinit var infolayout2: LinearLayout
    private lateinit var infotext1: TextView
    private lateinit var trading: RadioGroup
    private lateinit var plants: RadioGroup
    private lateinit var trading1: RadioButton
    private lateinit var trading2: RadioButton
    private lateinit var plants1: RadioButton
    private lateinit var plants2: RadioButton

    /**
     * Trading choice, 1 or 2, written by the update. The radio listener keeps it in step with the
     * checked button, and clearCheck leaves it unchanged because -1 matches no branch. It starts
     * at 1 before any selection.
     */
    var tradingstandard = 1
    /**
     * Follows the same rules as tradingstandard, but for the plants radio group.
     */
    var plantsstandard = 1

    /**
     * Offset in milliseconds added to the friend's Friend_TimeStamp to get the deactivation
     * deadline. It is 0 when the configuration has no Friends_Deactivation_Timestamp child.
     */
    var deactivitionTimer: Long = 0

    /**
     * Main-looper handler shared with DeactivationTimerRunnable, which reposts itself here every
     * 10 ms.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Kept so that onDestroy can detach the configuration listener.
     */
    private var configListener: ValueEventListener? = null
    /**
     * Both stay null unless the owner branch ran, since only that branch registers the friend
     * listener.
     */
    private var friendListener: ValueEventListener? = null
    private var friendReference: DatabaseReference? = null

    override fun onDestroy() {
        // Each let runs only if its listener was registered. A screen opened without extras, or by
        // a non-owner, therefore skips that removal.
        configListener?.let { getRealtimeFirebaseConfiguration().removeEventListener(it) }
        friendListener?.let { l -> friendReference?.removeEventListener(l) }
        super.onDestroy()
    }

    @SuppressLint("DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.friends_details)
        activityTransition()
        backButtonPressedDispatcher()
        checkFirebaseConnectionTimer(3000)

        this.cancel = findViewById(R.id.cancel)
        this.deletebutton = findViewById(R.id.deletebutton)
        this.updatebutton = findViewById(R.id.updatebutton)
        this.scammerreport = findViewById(R.id.scammerreport)
        this.tvdeactivationtimer = findViewById(R.id.tvdeactivationtimer)
        this.info = findViewById(R.id.info)
        this.infotext = findViewById(R.id.infotext)
        this.password = findViewById(R.id.password)
        this.boardlevel = findViewById(R.id.boardlevel)
        this.villagelevel = findViewById(R.id.villagelevel)
        this.infolayout1 = findViewById(R.id.infolayout1)
        this.infolayout2 = findViewById(R.id.infolayout2)
        this.infotext1 = findViewById(R.id.infotext1)
        this.trading = findViewById(R.id.trading)
        this.trading1 = findViewById(R.id.trading1)
        this.trading2 = findViewById(R.id.trading2)
        this.plants = findViewById(R.id.plants)
        this.plants1 = findViewById(R.id.plants1)
        this.plants2 = findViewById(R.id.plants2)

        // UserData holds the current user's UserCMID, which is compared below with the friend's ID
        // link to decide ownership.
        val sharedPreferences = getSharedPreferences("UserData", MODE_PRIVATE)
        // Passed to the countdown, which formats and reparses the deadline with this pattern, so
        // the deadline keeps whole seconds only.
        val timestamp = SimpleDateFormat("dd.MM.yyyy - HH:mm:ss", Locale.getDefault())

        /*-----------------------------------------------------------------------------------------------------------------------------------------
        Friend Real-time Database */
        val friendRealTimeDatabase = FirebaseDatabase.getInstance().reference.child("Friends")
        // Without extras, all of the setup below is skipped, so no listeners, buttons or texts are
        // wired. Friend_IDLink falls back to "Error", which then names the child node that is read
        // and written.
        val getFriendCMID = intent.extras
        if (getFriendCMID != null) {
            val friendsCalls = getFriendCMID.getString("Friend_IDLink", "Error")
            val friendRealTimeDatabaseCalls = friendRealTimeDatabase.child(friendsCalls)

            val decodedPassword = intent.extras
            if (decodedPassword != null) {
                // The decoded value is what the delete button compares the typed password against.
                // The second argument is only the fallback when the extra is missing.
                val decodedPasswordCalls = decodedPassword.getString("Friend_Password", "cmeeditionapp2024")
                val friendPassword = decodeFromBase64(decodedPasswordCalls)

                // Closes the screen without writing anything.
                cancel.setOnClickListener {
                    finish()
                }

                // infolayout1 is the error banner shown by failed validation. infolayout2 is the
                // owner-only edit area, made visible in the owner branch.
                infolayout1.visibility = View.GONE
                infolayout2.visibility = View.GONE

                // Only non-owners can use this button, because the owner branch hides it.
                // Confirming the dialog opens TeamActivity.
                scammerreport.setOnClickListener {
                    val timerAlertDialog = SweetAlertDialog(this@FriendsDetailsActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)

                    timerAlertDialog.setCustomImage(R.mipmap.discord)
                    timerAlertDialog.setTitleText(getString(R.string.addfriend_scammer_report))
                    timerAlertDialog.setContentText(getString(R.string.addfriend_help_text_5))
                    timerAlertDialog.setCancelText(getString(R.string.cancel))
                    timerAlertDialog.setConfirmText(getString(R.string.ok))
                    timerAlertDialog.showCancelButton(true)
                    timerAlertDialog.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                        startActivity(Intent(this, TeamActivity::class.java))
                        sweetAlertDialog.cancel()
                    }
                    timerAlertDialog.setCancelClickListener { sweetAlertDialog: SweetAlertDialog ->
                        sweetAlertDialog.cancel()
                    }
                    // The dialog is shown only while the activity is not finishing, as with the
                    // other dialogs here.
                    if (!this@FriendsDetailsActivity.isFinishing) {
                        timerAlertDialog.show()
                    }
                }

                // Records the selection for the update write. Any other id, including the -1 from
                // clearCheck, leaves the value as it was.
                trading.setOnCheckedChangeListener { radiogroup, i ->
                    when (i) {
                        R.id.trading1 -> tradingstandard = 1
                        R.id.trading2 -> tradingstandard = 2
                    }
                }

                plants.setOnCheckedChangeListener { radiogroup, i ->
                    when (i) {
                        R.id.plants1 -> plantsstandard = 1
                        R.id.plants2 -> plantsstandard = 2
                    }
                }

                // keepSynced(false) keeps the node out of the offline-synced set. The listener
                // below still receives live updates.
                getRealtimeFirebaseConfiguration().keepSynced(false)
                // Each configuration change recomputes the deadline and posts a countdown runnable
                // 10 ms later.
                configListener = getRealtimeFirebaseConfiguration().addValueEventListener(object :
                    ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists()) {
                            // If the child exists but holds no Long, onDataChange returns early
                            // and deactivitionTimer keeps its previous value.
                            deactivitionTimer = if (snapshot.hasChild("Friends_Deactivation_Timestamp")) {
                                snapshot.child("Friends_Deactivation_Timestamp").getValue(Long::class.java) ?: return
                            } else {
                                0
                            }
                            val friendDeactivationTime = intent.extras
                            if (friendDeactivationTime != null) {
                                // The deadline is Friend_TimeStamp plus the offset, both in
                                // milliseconds since the epoch as Date expects. For example,
                                // 1,000,000 plus 86,400,000 gives 87,400,000. A missing timestamp
                                // counts as 0.
                                val getFriendDeactivationTime = friendDeactivationTime.getLong("Friend_TimeStamp", 0) + deactivitionTimer
                                val date = Date(getFriendDeactivationTime)
                                // The runnable reposts itself, so it keeps ticking after this
                                // first post.
                                handler.postDelayed(DeactivationTimerRunnable(this@FriendsDetailsActivity, timestamp, date), 10)
                            }
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        Log.d("FriendsDetailsActivity", "FriendsDetailsActivity: ${error.message}")
                    }
                })

                // Defaults to empty when no UserCMID is stored. The owner test then fails unless
                // Friend_IDLink is also missing, because its default in that test is empty too.
                val personCMID = sharedPreferences.getString("UserCMID", "")

                val friendLink = intent.extras
                if (friendLink != null) {
                    // Only the owner of the entry gets the edit area, the live listener and the
                    // update and delete actions. The scammer report button is hidden for them.
                    if (personCMID == friendLink.getString("Friend_IDLink", "")) {
                        this.infolayout2.visibility = View.VISIBLE
                        this.scammerreport.visibility = View.GONE

                        // Opened after a confirmed update or delete. Opening it does not finish
                        // this activity.
                        val intentX = Intent(this@FriendsDetailsActivity, FriendsActivity::class.java)

                        friendRealTimeDatabaseCalls.keepSynced(false)
                        // Stored before registering, so onDestroy can detach the listener from the
                        // same node.
                        friendReference = friendRealTimeDatabaseCalls
                        friendListener = friendRealTimeDatabaseCalls.addValueEventListener(object :
                            ValueEventListener {
                            override fun onDataChange(snapshot: DataSnapshot) {
                                // A missing node, for example right after a delete, is ignored and
                                // the fields stay as they are.
                                if (snapshot.exists()) {
                                    // getValue returns null for an absent child. That later leaves
                                    // a radio group unchecked or a level field blank.
                                    val getFriendsBoardLevel = snapshot.child("UserLevel").getValue(Int::class.java)
                                    val getFriendsTrading = snapshot.child("Trading").getValue(Int::class.java)
                                    val getFriendsVillageLevel = snapshot.child("VillageLevel").getValue(Int::class.java)
                                    val getFriendsPlants = snapshot.child("Plants").getValue(Int::class.java)

                                    // Clearing first means a stored value other than 1 or 2 leaves
                                    // the group empty, which the update check then rejects.
                                    // Setting isChecked fires the group listener, so
                                    // tradingstandard follows the stored value.
                                    trading.clearCheck()
                                    if (getFriendsTrading != null) {
                                        if (getFriendsTrading == 1) {
                                            trading1.isChecked = true
                                        } else if (getFriendsTrading == 2) {
                                            trading2.isChecked = true
                                        }
                                    }

                                    // Handled the same way as trading, and feeds plantsstandard.
                                    plants.clearCheck()
                                    if (getFriendsPlants != null) {
                                        if (getFriendsPlants == 1) {
                                            plants1.isChecked = true
                                        } else if (getFriendsPlants == 2) {
                                            plants2.isChecked = true
                                        }
                                    }

                                    // A missing level gives a blank field, which the update check
                                    // rejects until the user enters a number.
                                    this@FriendsDetailsActivity.boardlevel.setText(getFriendsBoardLevel?.toString() ?: "")
                                    this@FriendsDetailsActivity.villagelevel.setText(getFriendsVillageLevel?.toString() ?: "")

                                    // The listener is set again on every data change. It reads the
                                    // fields at click time, so each replacement behaves the same.
                                    updatebutton.setOnClickListener {

                                        // Both levels must parse as Int so that the toInt() calls
                                        // in the confirm handler succeed. For example, "12"
                                        // passes, while "" or "1.5" fails.
                                        if (this@FriendsDetailsActivity.boardlevel.text.toString().toIntOrNull() == null ||
                                            this@FriendsDetailsActivity.villagelevel.text.toString().toIntOrNull() == null) {
                                            val getErrorMessage = getString(R.string.addfriend_errormessage_11)
                                            htmlText(infotext1, getErrorMessage)
                                            infolayout1.visibility = View.VISIBLE
                                            return@setOnClickListener
                                        }
                                        // A checkedRadioButtonId of -1 means no button in the
                                        // group is checked.
                                        if (trading.checkedRadioButtonId == -1) {
                                            val getErrorMessage = getString(R.string.addfriend_errormessage_13)
                                            htmlText(infotext1, getErrorMessage)
                                            infolayout1.visibility = View.VISIBLE
                                            return@setOnClickListener
                                        }
                                        if (plants.checkedRadioButtonId == -1) {
                                            val getErrorMessage = getString(R.string.addfriend_errormessage_14)
                                            htmlText(infotext1, getErrorMessage)
                                            infolayout1.visibility = View.VISIBLE
                                            return@setOnClickListener
                                        }

                                        // Hides any earlier error once all the checks pass.
                                        infolayout1.visibility = View.GONE

                                        val timerAlertDialog = SweetAlertDialog(this@FriendsDetailsActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)

                                        timerAlertDialog.setCustomImage(R.mipmap.team)
                                        timerAlertDialog.setTitleText(getString(R.string.addfriend_update))
                                        timerAlertDialog.setContentText(getString(R.string.addfriend_errormessage_10))
                                        timerAlertDialog.setCancelText(getString(R.string.cancel))
                                        timerAlertDialog.setConfirmText(getString(R.string.ok))
                                        timerAlertDialog.showCancelButton(true)
                                        // Writes four children with separate setValue calls rather
                                        // than as a single combined write.
                                        timerAlertDialog.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                                            sweetAlertDialog.cancel()

                                            /*------------------------------------------------------------------------------------------------------------------------

                                            Update */
                                            val getFriendsBoardLevel = friendRealTimeDatabaseCalls.child("UserLevel")
                                            // Values come from the fields at confirm time, not
                                            // from the snapshot that set up this handler.
                                            getFriendsBoardLevel.setValue(this@FriendsDetailsActivity.boardlevel.text.toString().toInt())

                                            val getFriendsVillageLevel = friendRealTimeDatabaseCalls.child("VillageLevel")
                                            getFriendsVillageLevel.setValue(this@FriendsDetailsActivity.villagelevel.text.toString().toInt())

                                            // Trading and plants come from tradingstandard and
                                            // plantsstandard rather than from the radio groups
                                            // directly.
                                            friendRealTimeDatabaseCalls.child("Trading")
                                                .setValue(tradingstandard)
                                            friendRealTimeDatabaseCalls.child("Plants")
                                                .setValue(plantsstandard)

                                            startActivity(intentX)
                                        }
                                        timerAlertDialog.setCancelClickListener { sweetAlertDialog: SweetAlertDialog -> sweetAlertDialog.cancel() }
                                        if (!this@FriendsDetailsActivity.isFinishing) {
                                            timerAlertDialog.show()
                                        }
                                    }
                                }
                            }

                            override fun onCancelled(error: DatabaseError) {
                                // Reading the friend entry failed, log a message
                                Log.d("FriendsDetailsActivity", "FriendsDetailsActivity: ${error.message}")
                            }
                        })

                        deletebutton.setOnClickListener {
                            // Delete needs the friend's password. Empty input and a wrong password
                            // show different errors in infolayout1.
                            if (password.length() == 0) {
                                infolayout1.visibility = View.VISIBLE
                                val getErrorMessage = getString(R.string.addfriend_errormessage_6)
                                htmlText(infotext1, getErrorMessage)
                                return@setOnClickListener
                            }
                            else if (password.text.toString().trim() != friendPassword) {
                                infolayout1.visibility = View.VISIBLE
                                val getErrorMessage = getString(R.string.addfriend_errormessage_5)
                                htmlText(infotext1, getErrorMessage)
                                return@setOnClickListener
                            }
                            else {
                                infolayout1.visibility = View.GONE

                                // The node is removed only after the user confirms this dialog.
                                val timerAlertDialog = SweetAlertDialog(this@FriendsDetailsActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)

                                timerAlertDialog.setCustomImage(R.mipmap.team)
                                timerAlertDialog.setTitleText(getString(R.string.addfriend_delete_button))
                                timerAlertDialog.setContentText(getString(R.string.addfriend_errormessage_7))
                                timerAlertDialog.setCancelText(getString(R.string.cancel))
                                timerAlertDialog.setConfirmText(getString(R.string.ok))
                                timerAlertDialog.showCancelButton(true)
                                timerAlertDialog.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                                    sweetAlertDialog.cancel()

                                    /*------------------------------------------------------------------------------------------------------------------------

                                    Delete Friend */
                                    friendRealTimeDatabaseCalls.removeValue()

                                    startActivity(intentX)
                                }
                                timerAlertDialog.setCancelClickListener { sweetAlertDialog: SweetAlertDialog -> sweetAlertDialog.cancel() }
                                if (!this@FriendsDetailsActivity.isFinishing) {
                                    timerAlertDialog.show()
                                }
                            }
                        }
                    }
                    // Both branches fill the same texts. Html.FROM_HTML_MODE_LEGACY needs API
                    // level N, so older devices use the single-argument fromHtml. This part runs
                    // for owners and non-owners alike.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val personCMID = sharedPreferences.getString("UserCMID", "")

                        val friendLink = intent.extras
                        if (friendLink != null) {
                            if (personCMID == friendLink.getString("Friend_IDLink", "")) {
                                // Owners see a fixed message, while others see the text with the
                                // friend's name inserted.
                                infotext.text =
                                    Html.fromHtml(getString(R.string.addfriend_errormessage_8), Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                val friendName = intent.extras
                                if (friendName != null) {
                                    val getFriendName = friendName.getString("Friend_Name", "Error")

                                    infotext.text =
                                        Html.fromHtml(
                                            getString(R.string.friendmoreinfotext, getFriendName),
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                }
                            }

                            // Friend_Date and Friend_Time are passed into the friendmoreinfo
                            // string, with "Error" used in place of either one when it is missing.
                            val dateTime = intent.extras
                            if (dateTime != null) {
                                val getDate = dateTime.getString("Friend_Date", "Error")
                                val getTime = intent.extras
                                if (getTime != null) {
                                    val getTime =
                                        getTime.getString("Friend_Time", "Error").toString()
                                    info.text = Html.fromHtml(
                                        getString(
                                            R.string.friendmoreinfo,
                                            getDate,
                                            getTime
                                        ), Html.FROM_HTML_MODE_LEGACY
                                    )
                                }
                            }

                        }
                    } else {
                        // Pre-N path that makes the same choices as the branch above.
                        val personCMID = sharedPreferences.getString("UserCMID", "")

                        val friendLink = intent.extras
                        if (friendLink != null) {
                            if (personCMID == friendLink.getString("Friend_IDLink", "")) {
                                infotext.text =
                                    Html.fromHtml(getString(R.string.addfriend_errormessage_8))
                            } else {
                                val friendName = intent.extras
                                if (friendName != null) {
                                    val getFriendName = friendName.getString("Friend_Name", "Error")

                                    infotext.text =
                                        Html.fromHtml(
                                            getString(R.string.friendmoreinfotext, getFriendName)
                                        )
                                }
                            }

                            val dateTime = intent.extras
                            if (dateTime != null) {
                                val getDate = dateTime.getString("Friend_Date", "Error")
                                val getTime = intent.extras
                                if (getTime != null) {
                                    val getTime =
                                        getTime.getString("Friend_Time", "Error").toString()
                                    info.text = Html.fromHtml(
                                        getString(
                                            R.string.friendmoreinfo,
                                            getDate,
                                            getTime
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
