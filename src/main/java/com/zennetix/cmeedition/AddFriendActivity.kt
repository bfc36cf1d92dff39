/*
 * Turns text shared into the app into a friend entry under the "Friends" node of the Firebase
 * Realtime Database. onCreate reads the shared text and keeps the part after the first "com/" as
 * an ID. It then shows either an error layout or the input form with the link filled in. Radio
 * group listeners copy each choice into a numeric field, and the save handler writes those fields
 * later. Signed-in users skip the gender question and send their account name and photo. A remote
 * config flag, fetched asynchronously, can hide the form after it has appeared.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase

class AddFriendActivity : BaseActivity(){

    /**
     * Shows the rebuilt link to the shared profile. It is filled in from the shared text and
     * locked, so the user cannot change it.
     */
    private lateinit var coinmasterlink: EditText
    private lateinit var name: EditText
    private lateinit var savebutton: Button
    private lateinit var errormessage:TextView

    //Layout
    private lateinit var addfriends:LinearLayout
    /**
     * Error screen shown instead of the form when the shared text is unusable, the launch is not a
     * text share, or the remote flag turns the feature off.
     */
    private lateinit var addfriendsforbidden:LinearLayout
    private lateinit var addfrienderrormessage:TextView
    private lateinit var backbutton:Button
    private lateinit var backmainbutton:Button
    private lateinit var password:EditText
    private lateinit var gender:RadioGroup
    private lateinit var copy:ImageView
    private lateinit var trading:RadioGroup
    private lateinit var plants:RadioGroup
    /**
     * Card that wraps errormessage. The save handler shows both whenever a check fails, and both
     * start hidden.
     */
    private lateinit var cardviewerrormessage:CardView
    /**
     * Hidden for signed-in users, whose gender is written as 4 instead of being asked for.
     */
    private lateinit var genderlayout:LinearLayout
    private lateinit var genderlayouttext:TextView
    private lateinit var boardlevel:EditText
    private lateinit var boardvillage:EditText

    private lateinit var men: RadioButton
    private lateinit var woman: RadioButton
    private lateinit var diverse: RadioButton

    private lateinit var trading1: RadioButton
    private lateinit var trading2: RadioButton

    private lateinit var plants1: RadioButton
    private lateinit var plants2: RadioButton

    /**
     * Database node for all friend entries. Each saved friend becomes a child keyed by the ID
     * taken from the shared link.
     */
    private val mbase = FirebaseDatabase.getInstance().reference.child("Friends")
    /**
     * Set to 1 only for a signed-in user. It means the account photo URL is saved and the gender
     * choice is not required.
     */
    private var photoinput=0

    /**
     * Gender code to save: 1 men, 2 woman, 3 diverse, 4 signed-in user. The radio listener
     * overwrites the starting value of 3 when a button is checked.
     */
    private var genderstandard=3
    /**
     * Saved trading choice, 1 or 2, following which radio button is checked.
     */
    private var tradingstandard=1
    /**
     * Saved plants choice, 1 or 2, following which radio button is checked.
     */
    private var plantsstandard=1

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addfriend)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()

        checkUserStatus()
        // Starts the connection check with a 5000 ms timer before any views are wired.
        checkFirebaseConnectionTimer(5000L)
        var head = getString(R.string.addfriend_head)
        menuToolbar(head,"")

        coinmasterlink = findViewById(R.id.coinmasterlink)
        name = findViewById(R.id.name)
        savebutton = findViewById(R.id.savebutton)
        errormessage = findViewById(R.id.errormessage)
        //Layout
        addfriends = findViewById(R.id.addfriends)
        addfriendsforbidden = findViewById(R.id.addfriendsforbidden)
        addfrienderrormessage = findViewById(R.id.addfrienderrormessage)
        backbutton = findViewById(R.id.backbutton)
        backmainbutton = findViewById(R.id.backmainbutton)
        password = findViewById(R.id.password)
        gender = findViewById(R.id.gender)
        copy = findViewById(R.id.copy)
        trading = findViewById(R.id.trading)
        plants = findViewById(R.id.plants)
        cardviewerrormessage = findViewById(R.id.cardviewerrormessage)
        genderlayout = findViewById(R.id.genderlayout)
        genderlayouttext = findViewById(R.id.genderlayouttext)
        boardlevel = findViewById(R.id.boardlevel)
        boardvillage = findViewById(R.id.boardvillage)

        men = findViewById(R.id.men)
        woman = findViewById(R.id.woman)
        diverse = findViewById(R.id.diverse)

        trading1 = findViewById(R.id.trading1)
        trading2 = findViewById(R.id.trading2)

        plants1 = findViewById(R.id.plants1)
        plants2 = findViewById(R.id.plants2)

        // Both the error card and both main layouts start hidden. The shared-text checks below
        // decide which layout appears, and if there is no shared text the screen stays empty.
        errormessage.visibility=View.GONE
        cardviewerrormessage.visibility=View.GONE

        addfriends.visibility=View.GONE
        addfriendsforbidden.visibility=View.GONE

        // Every exit path of this screen reuses this single Intent back to the friends list.
        val goto = Intent(this, FriendsActivity::class.java)
        val  isActionSend = intent.action == Intent.ACTION_SEND
        // True only when the MIME type exists and starts with "text/". A null type makes the inner
        // comparison true, so the result is false.
        val isTypeText = !(intent.type?.startsWith("text/") != true)
        val data = intent.getStringExtra(Intent.EXTRA_TEXT)
        if (data != null) {
            // Splits the shared text at each "com/". For "x.com/AB12" the parts are "x." and
            // "AB12", and only part 1 is used as the ID.
            val extract = data.split("com/")
            // Locks the link field so that the saved link always matches the ID written to the
            // database.
            coinmasterlink.isFocusable = false
            coinmasterlink.isClickable = false
            coinmasterlink.isEnabled =false

            // The ID becomes a database key, and Realtime Database keys cannot contain / . # $ [
            // or ]. Text without "com/" also fails here, which keeps extract[1] in range for the
            // code after it.
            if (!data.contains("com/") || extract[1].any { it in "/.#\$[]" }){
                addfriendsforbidden.visibility=View.VISIBLE
                val errormessage = getString(R.string.addfriend_errormessage_2)
                htmlText(addfrienderrormessage ,errormessage)
                backbutton.setOnClickListener  {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing FriendsActivity instance
                    // instead of recreating it. The other exit paths leave out SINGLE_TOP.
                    goto.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    goto.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    goto.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(goto)
                    activityTransition()
                    finish()
                }
                // Stops onCreate here, so no form listeners are set up for rejected text.
                return
            }

            fun toEditable(s: String) = Editable.Factory.getInstance().newEditable(s)

            // Editor for the "UserData" preferences, where the confirmed ID is stored when saving.
            var editorUser: SharedPreferences.Editor = getSharedPreferences("UserData", Context.MODE_PRIVATE).edit()
            val googlemail: FirebaseAuth = FirebaseAuth.getInstance()
            val useremail: FirebaseUser? = googlemail.currentUser

            // The gender listener is attached only for guests. For signed-in users genderstandard
            // stays 4 whatever is checked.
            if (useremail==null){
                //Gender Layout
                gender.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.men -> {
                            genderstandard=1
                        }
                        R.id.woman -> {
                            genderstandard=2
                        }
                        R.id.diverse -> {
                            genderstandard=3
                        }
                    }
                }
            }
            // Trading and plants are asked of signed-in users too.
            //Trading
            trading.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.trading1 -> {
                        tradingstandard=1
                    }
                    R.id.trading2 -> {
                        tradingstandard=2
                    }
                }
            }
            //Plant
            plants.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.plants1 -> {
                        plantsstandard=1
                    }
                    R.id.plants2 -> {
                        plantsstandard=2
                    }
                }
            }
            // Signed-in users get their display name filled in, the gender section hidden, and
            // photoinput set so the photo URL is saved.
            if (useremail != null) {
                genderlayout.visibility=View.GONE
                genderlayouttext.visibility=View.GONE
                genderstandard=4
                name.setText(useremail.displayName)
                photoinput=1
            }

            // The fetch runs asynchronously. Its callback can fire after the form below is already
            // visible and replace it with the disabled-feature error.
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
            remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // When the "Add_Friend_Active" flag is false, the form is hidden and the
                        // back button is rewired. A failed fetch changes nothing.
                        val removeFriendsActive = remoteConfig.getBoolean("Add_Friend_Active")
                        if (!removeFriendsActive){
                            addfriendsforbidden.visibility=View.VISIBLE
                            addfriends.visibility=View.GONE
                            val errormessage = getString(R.string.addfriend_errormessage_3)
                            htmlText(addfrienderrormessage ,errormessage)
                            backbutton.setOnClickListener  {
                                goto.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                goto.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(goto)
                                finish()
                            }
                        }
                    }
                }
                .addOnFailureListener { }

            // Text that arrives without an ACTION_SEND of a text type is rejected, even if it
            // contains a valid link.
            if (!isActionSend || !isTypeText) {
                addfriendsforbidden.visibility=View.VISIBLE
                val errormessage = getString(R.string.addfriend_errormessage_2)
                htmlText(addfrienderrormessage ,errormessage)
                backbutton.setOnClickListener  {
                    goto.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    goto.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(goto)
                    finish()
                }
                return
            }

            addfriends.visibility=View.VISIBLE
            if (isActionSend && isTypeText) {
                // The link is rebuilt from a fixed host plus the ID, so every saved link has the
                // same prefix whatever host was shared.
                coinmasterlink.text = toEditable("https://GetCoinMaster.com/"+extract[1])

                copy.setOnClickListener  {
                    val copy = "https://GetCoinMaster.com/"+extract[1]
                    copyToClipboard(copy)
                }

                backmainbutton.setOnClickListener  {
                    goto.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    goto.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(goto)
                    finish()
                }

                // Each check stops at the first failure and shows its own message in the
                // white-text error card. The order is name, password, both levels, gender (guests
                // only), trading, then plants.
                savebutton.setOnClickListener  {
                    if (name.text.toString().isEmpty()){
                        cardviewerrormessage.visibility=View.VISIBLE
                        errormessage.visibility=View.VISIBLE
                        errormessage.setTextColor(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_white))
                        val errormessage = getString(R.string.addfriend_errormessage_1)
                        htmlText(this.errormessage ,errormessage)
                        this.errormessage.requestFocus()
                        return@setOnClickListener
                    }

                    if (password.text.toString().isEmpty()){
                        cardviewerrormessage.visibility=View.VISIBLE
                        errormessage.visibility=View.VISIBLE
                        errormessage.setTextColor(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_white))
                        val errormessage = getString(R.string.addfriend_errormessage_4)
                        htmlText(this.errormessage ,errormessage)
                        this.errormessage.requestFocus()
                        return@setOnClickListener
                    }

                    if (boardlevel.text.toString().isEmpty() || boardvillage.text.toString().isEmpty()){
                        cardviewerrormessage.visibility=View.VISIBLE
                        errormessage.visibility=View.VISIBLE
                        errormessage.setTextColor(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_white))
                        val errormessage = getString(R.string.addfriend_errormessage_11)
                        htmlText(this.errormessage ,errormessage)
                        this.errormessage.requestFocus()
                        return@setOnClickListener
                    }

                    // A gender choice is required only when photoinput is 0, which means only for
                    // guests.
                    if (gender.checkedRadioButtonId==-1 && photoinput==0){
                        cardviewerrormessage.visibility=View.VISIBLE
                        errormessage.visibility=View.VISIBLE
                        errormessage.setTextColor(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_white))
                        val errormessage = getString(R.string.addfriend_errormessage_9)
                        htmlText(this.errormessage ,errormessage)
                        this.errormessage.requestFocus()
                        return@setOnClickListener
                    }

                    // checkedRadioButtonId is -1 when nothing in the group is checked, so a choice
                    // is required even though tradingstandard starts at 1.
                    if (trading.checkedRadioButtonId==-1){
                        cardviewerrormessage.visibility=View.VISIBLE
                        errormessage.visibility=View.VISIBLE
                        errormessage.setTextColor(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_white))
                        val errormessage = getString(R.string.addfriend_errormessage_13)
                        htmlText(this.errormessage ,errormessage)
                        this.errormessage.requestFocus()
                        return@setOnClickListener
                    }

                    if (plants.checkedRadioButtonId==-1){
                        cardviewerrormessage.visibility=View.VISIBLE
                        errormessage.visibility=View.VISIBLE
                        errormessage.setTextColor(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_white))
                        val errormessage = getString(R.string.addfriend_errormessage_14)
                        htmlText(this.errormessage ,errormessage)
                        this.errormessage.requestFocus()
                        return@setOnClickListener
                    }

                    // Nothing is written until the user confirms this dialog. Cancel only closes
                    // it and leaves the form filled in.
                    val dialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    dialog.setTitleText(getString(R.string.addfriend_head))
                    dialog.setContentText(getString(R.string.addfriend_text_2))
                    dialog.setCancelText(getString(R.string.cancel))
                    dialog.setConfirmText(getString(R.string.addfriend_save))
                    dialog.showCancelButton(true)
                    dialog.setConfirmClickListener { pDialog: SweetAlertDialog ->
                        val friendsdata = HashMap<String, Any>()
                        // The trimmed password is stored Base64-encoded under "PassWord".
                        val inputpassword = password.text.toString().trim().toString()
                        friendsdata["UserLink"]="https://GetCoinMaster.com/"+extract[1]
                        friendsdata["UserName"]=name.text.toString()
                        // Both level fields are converted to integers before they are stored.
                        friendsdata["UserLevel"]=boardlevel.text.toString().toInt()
                        friendsdata["VillageLevel"]=boardvillage.text.toString().toInt()
                        friendsdata["PassWord"]=encodeToBase64(inputpassword)
                        // The save time is stored in milliseconds since the epoch.
                        friendsdata["Date"]= System.currentTimeMillis()
                        friendsdata["Gender"]=genderstandard
                        friendsdata["Trading"]=tradingstandard
                        friendsdata["Plants"]=plantsstandard
                        friendsdata["Deactivated"]=false
                        if (photoinput==1){
                            // photoinput is set to 1 only when useremail is non-null, so this
                            // early return is not reached in the flow shown.
                            if (useremail == null) return@setConfirmClickListener
                            friendsdata["Photo"]="${useremail.photoUrl}"
                        }

                        // Records the shared ID as this user's own entry in the "UserData"
                        // preferences.
                        editorUser.putString("UserCMID",extract[1])
                        editorUser.apply()
                        // updateChildren merges these fields into the node at the ID. Saving again
                        // for the same ID overwrites the listed fields and keeps any other fields
                        // already there.
                        mbase.child(extract[1]).updateChildren(friendsdata)
                        pDialog.cancel()
                        goto.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        goto.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(goto)
                        finish()
                    }
                    dialog.setCancelClickListener { sweetAlertDialog: SweetAlertDialog -> sweetAlertDialog.cancel() }
                    // Showing a dialog for an activity that is already finishing can fail, so the
                    // dialog is skipped in that case.
                    if (!isFinishing) {
                        dialog.show()
                    }
                }
            }
        }
    }
}
