/*
 * Serves as an open base activity whose screens share sign-in, drawer, ad, dialog and formatting
 * code. Google sign-in yields a Firebase Auth credential, after which a Realtime Database user
 * record keyed by display name and uid is created or touched; checkUserStatus later mirrors that
 * record's ad flag, status and spin count into the UserSettings preferences read by showUserAdview
 * and showUserStatus. Those flags, with switches in the Settings preferences, decide which ads
 * load and which drawer items appear. Three database listeners live in fields, so a repeat call
 * replaces each one and onDestroy detaches them all.
 */
package com.zennetix.cmeedition

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.format.DateFormat
import android.text.util.Linkify
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import cn.pedant.SweetAlert.SweetAlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.admin.AdminPushActivity
import com.zennetix.cmeedition.admin.AdminSpinsActivity
import com.zennetix.cmeedition.admin.CoinMasterApiActivity
import com.zennetix.cmeedition.popups.CopyrightActivity
import com.zennetix.cmeedition.popups.ImportantActivity
import com.zennetix.cmeedition.popups.UpdateCheckActivity
import com.zennetix.cmeedition.popups.VipDetailsActivity
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import java.io.File
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Deprecation warnings are suppressed for the whole class, which calls deprecated platform APIs
 * such as getColor(int), overridePendingTransition and activeNetworkInfo next to their newer
 * replacements. The class keeps per-instance state (auth handle, messaging token, ad views and the
 * three database listeners), so each subclass instance owns and releases its own listeners.
 */
@Suppress("DEPRECATION")
open class BaseActivity : AppCompatActivity() {
    /**
     * Set only by dsgov; it stays null until dsgov runs with a non-null activity, and a call with
     * a null activity resets it to null.
     */
    private var consentInformation: ConsentInformation? = null
    /**
     * Assigned in logIntoGoogle and menuToolbar. The sign-in result callback reads this field,
     * which works because that flow is launched only from the button that logIntoGoogle wires up
     * in the same call that assigns it; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * Holds the messaging token once the request in the sign-in callback completes: null before
     * then, the token on success, or the literal "not avaiable" when the request fails. A new user
     * record stores whatever value it has at that moment.
     */
    var tokenstring: String? = null
    /**
     * Both are set by logIntoGoogle, which builds the client from its sign-in options and looks
     * the button up in the current layout.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googlesignup: SignInButton
    /**
     * Set by adViewBanner from the layout's adView; any access before that call throws, because
     * the property is lateinit.
     */
    lateinit var adView: AdView
    /**
     * This class only reads this interstitial: the Info, Events and Tournaments drawer items show
     * it when it is non-null and ads are allowed, and open their screen directly while it is null.
     */
    open var mInterstitialAd: InterstitialAd? = null

    /** Firebase [Cloud Realtime Database] */
    val realtimeFirebaseConfiguration = FirebaseDatabase.getInstance().getReference("Configuration")

    /** Date stamp for downloaded file names */
    private val sdf = SimpleDateFormat("ddMMyyyy", Locale.getDefault())

    /** Database listeners that are removed when the activity is destroyed */
    private var maintenanceListener: ValueEventListener? = null
    private var menuConnectedListener: ValueEventListener? = null
    private var connectionCheckListener: ValueEventListener? = null

    /**
     * Detaching uses fresh references to the same paths; Realtime Database matches a listener by
     * location and listener object, so this removes the ones registered earlier even though the
     * reference objects differ. A null field means that check was never started, and nothing is
     * removed for it.
     */
    override fun onDestroy() {
        maintenanceListener?.let { realtimeFirebaseConfiguration.removeEventListener(it) }
        menuConnectedListener?.let { FirebaseDatabase.getInstance().getReference(".info/connected").removeEventListener(it) }
        connectionCheckListener?.let { FirebaseDatabase.getInstance().getReference(".info/connected").removeEventListener(it) }
        super.onDestroy()
    }

    /** Animated Font Title */
    private fun fontStyleHead(textView: TextView) {
        // The typeface is loaded from the app assets on every call, so each of the two drawer
        // header texts gets its own instance.
        val titleFont = Typeface.createFromAsset(this.assets, "OleoScript-Bold.ttf")
        textView.typeface = titleFont
    }

    /**
     * REALTIME MAINTENANCE MODE
     */
    fun isMaintainceMode() {
        val redirect = Intent(this, MaintenanceActivity::class.java)
        // This listener stays attached until the activity is destroyed, so Maintenance_Mode_Activated
        // turning true at any later time also redirects. A false or missing value does nothing. The
        // intent is built once and reused.
        maintenanceListener?.let { realtimeFirebaseConfiguration.removeEventListener(it) }
        // Keeping the returned listener lets onDestroy detach it, and the removal just before it
        // means a second call to this method swaps the listener instead of adding another one that
        // would also redirect.
        maintenanceListener = realtimeFirebaseConfiguration.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val mm = dataSnapshot.child("Maintenance_Mode_Activated").getValue(Boolean::class.java)
                if (mm == true) {
                    startActivity(redirect)
                    finish()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    /** Check User Google Status */
    fun isGoogleSignedIn(): Boolean {
        // Any Firebase user counts here, whatever provider signed them in, because only
        // currentUser is checked.
        val auth = FirebaseAuth.getInstance()
        return auth.currentUser != null
    }
    /** Login into Google */
    fun logIntoGoogle() {
        // The layout must contain a SignInButton with id googlesignup. Its first child is cast to
        // TextView to replace the default label; the cast throws ClassCastException if that child
        // is another kind of view.
        googlesignup = findViewById(R.id.googlesignup)

        val googleTextViewLogin = googlesignup.getChildAt(0) as TextView
        googleTextViewLogin.text = this.getString(R.string.logingoogle)

        // requestIdToken makes the signed-in account carry an ID token for the given web client,
        // and the result callback turns exactly that token into the Firebase credential.
        // requestEmail adds the address that ends up in the E-Mail field of a new user record.
        val googleConf =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this, googleConf)
        // The sign-in intent is built once and relaunched on every click of the button.
        val signInIntent = googleSignInClient.signInIntent

        googlesignup.setOnClickListener {
            googleAuthActivityResultLauncher.launch(signInIntent)
        }

        // The click listener is attached before this check. When a user is already signed in,
        // MainActivity opens as a new task while this activity keeps running; nothing here
        // finishes it.
        firebaseAuth = FirebaseAuth.getInstance()
        if (firebaseAuth.currentUser != null) {
            startActivity(Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    /**
     * Registering in a property initializer runs during construction, which meets the rule that
     * registerForActivityResult is called before the activity is started. On RESULT_OK the chain
     * is: the messaging token request and the account task side by side, Firebase sign-in with the
     * account's ID token, one read of the user record, then UserProfileActivity.
     */
    private val googleAuthActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // The account arrives as a Task. A failed account task leads to no screen
                    // change and no message; getResult(ApiException::class.java) rethrows a
                    // failure as ApiException, which the catch below only prints.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    // The token request and the sign-in task run independently, and neither waits
                    // for the other. Token_ID below stores tokenstring as it stands when the user
                    // snapshot arrives, and a token still missing then is written once it arrives.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenID ->
                        if (tokenID.isSuccessful) {
                            tokenstring = tokenID.result
                            Log.i("TokenID", "TokenID received")
                        } else {
                            tokenstring = "not avaiable"
                            Log.i("TokenID", "TokenID: $tokenstring")
                        }
                    }
                    task.addOnCompleteListener {
                        if (task.isSuccessful) {
                            try {
                                val account = task.getResult(ApiException::class.java)
                                if (account != null) {
                                    val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                                    // Passing the activity makes this an activity-scoped listener,
                                    // which Play services removes when the activity stops, so a
                                    // sign-in that completes after that runs no callback.
                                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this) {
                                        if (it.isSuccessful) {
                                            firebaseAuth = FirebaseAuth.getInstance()
                                            val user = firebaseAuth.currentUser
                                            /** Reference to [Firebase - Realtime Database] */
                                            val accountStatusDatabaseRef = FirebaseDatabase.getInstance().getReference("User")
                                            // Offline syncing of the User node is turned off. The
                                            // record key replaces . # $ [ and ], which Realtime
                                            // Database keys cannot contain, with '-' and appends
                                            // '_' plus the uid: display name "a.b" with uid "u1"
                                            // gives "a-b_u1", and a null name gives "null_u1"
                                            // because of the string template.
                                            accountStatusDatabaseRef.keepSynced(false)
                                            /** if and user not NULL */
                                            if (user != null) {
                                                /** child from result */
                                                val child =
                                                    "${user.displayName}".replace(".", "-").replace("#", "-")
                                                        .replace("$", "-").replace("[", "-").replace("]", "-") + "_" +
                                                            user.uid
                                                /** after add or update = query single value in one [USER] child */
                                                FirebaseDatabase.getInstance()
                                                    .getReference("User/$child")
                                                    .addListenerForSingleValueEvent(object : ValueEventListener {
                                                        override fun onDataChange(p0: DataSnapshot) {
                                                            // An existing record only gets a fresh Last_Online;
                                                            // its other fields, including any stored Token_ID or
                                                            // App_Adview, are left as they are. A missing record
                                                            // is created from the profile data.
                                                            if (p0.exists()) {
                                                                accountStatusDatabaseRef.child(child).child("Last_Online")
                                                                    .setValue(getDateTime(System.currentTimeMillis()))
                                                            } else {
                                                                // One timestamp serves both Registration_Date and
                                                                // Last_Online, so a new record starts with identical
                                                                // values in the two fields.
                                                                val newUserTimestamp =
                                                                    getDateTime(System.currentTimeMillis())
                                                                // toString() turns a null email or photo URL into
                                                                // the text "null". A null tokenstring leaves
                                                                // Token_ID out, since updateChildren treats a null
                                                                // value as removal of that child.
                                                                val newUserData =
                                                                    mapOf(
                                                                        "Name" to user.displayName.toString(),
                                                                        "E-Mail" to user.email.toString(),
                                                                        "Photo" to user.photoUrl.toString(),
                                                                        "Registration_Date" to newUserTimestamp,
                                                                        "Token_ID" to tokenstring,
                                                                        "Platform" to "Android",
                                                                        "Last_Online" to newUserTimestamp
                                                                    )
                                                                // updateChildren merges these fields into the
                                                                // location instead of replacing the whole record.
                                                                accountStatusDatabaseRef.child(child)
                                                                    .updateChildren(newUserData)
                                                                if (tokenstring == null) {
                                                                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                                                                        accountStatusDatabaseRef.child(child).child("Token_ID").setValue(token)
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        override fun onCancelled(databaseError: DatabaseError) {
                                                            // Login failed, retrieve the database error
                                                            Log.e(
                                                                "User_AccountLogs",
                                                                "onCancelled",
                                                                databaseError.toException()
                                                            )
                                                        }
                                                    })
                                            }
                                            // The profile screen opens whether or not the Firebase
                                            // sign-in succeeded. On success it opens right after
                                            // the record read is requested, so it can appear
                                            // before the record is written.
                                            startActivity(Intent(this, UserProfileActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                            Toast.makeText(
                                                applicationContext,
                                                getString(R.string.logingoogletoastmessage1),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        } else {
                                            startActivity(Intent(this, UserProfileActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                            Toast.makeText(
                                                applicationContext,
                                                it.exception?.message,
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }
                            } catch (e: ApiException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // If Google Auth is cancel or not avaiable.
                    Log.v("BaseActivity", "Not avaiable to log into Google Account!")
                }
                else -> {
                    Log.v("BaseActivity", "Update flow failed with resultCode:" + result.resultCode)
                }
            }
        }

    /** CHECK LOGIN STATUS */
    fun checkUserStatus() {
        /**  SHARED PREFERENCES - User Settings */
        val sharePref = getSharedPreferences("UserSettings", Context.MODE_PRIVATE)
        // One editor is reused for every write; each apply() saves what has been put so far,
        // asynchronously, without blocking the database callback.
        val userPref = sharePref.edit()
        // This local shadows the firebaseAuth field, so calling this method leaves the field
        // uninitialised if nothing else has set it.
        val firebaseAuth = FirebaseAuth.getInstance()

        // The key is built the same way as at sign-in, so this reads the same record. A missing
        // record stores ads on and status "user", which match the defaults of showUserAdview and
        // showUserStatus. A record without App_Adview (as sign-in writes it) also keeps ads on.
        if (firebaseAuth.currentUser != null) {
            /** if and user not NULL */
            val user = firebaseAuth.currentUser
            /** child from result */
            val child =
                "${user?.displayName}".replace(".", "-").replace("#", "-").replace("$", "-").replace("[", "-")
                    .replace("]", "-") + "_" + user?.uid
            /** Reference to [Firebase - Realtime Database] from [User_**Name**] */
            val accountStatusDatabaseRef = FirebaseDatabase.getInstance().getReference("User/$child")
            // Only this user's location is read, with offline syncing turned off for it.
            accountStatusDatabaseRef.keepSynced(false)
            /** Search for distinct value [App_Adview_Status / Advertisement]
             *  like /User/User_1234567890/App_Adview */
            accountStatusDatabaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    val appAdview = p0.child("App_Adview").getValue(Boolean::class.java)
                    val appUserStatus = p0.child("App_User_Status").getValue(String::class.java)
                    if (p0.exists()) {
                        userPref.putBoolean("App_Adview_Status", appAdview ?: true).apply()
                        // putString with a null value removes the key, so an existing record
                        // without App_User_Status makes showUserStatus fall back to "user".
                        userPref.putString("App_User_Status", appUserStatus).apply()
                        // A missing spin count is stored as 0, as the status listener did.
                        userPref.putInt("App_User_Collected_Spins", p0.child("UserCollectedSpins").getValue(Int::class.java) ?: 0).apply()
                    } else {
                        // User does not exist in the database
                        userPref.putBoolean("App_Adview_Status", true).apply()
                        userPref.putString("App_User_Status", "user").apply()
                    }
                }

                // A cancelled read leaves every stored flag unchanged.
                override fun onCancelled(error: DatabaseError) {
                    Log.e("User_AccountLogs", "onCancelled", error.toException())
                }
            })
        }
    }

    /** User Adview Status */
    fun showUserAdview(): Boolean {
        // True until checkUserStatus has stored a value, so ads are allowed by default; only a
        // stored false turns them off.
        val sharePref = getSharedPreferences("UserSettings", Context.MODE_PRIVATE)
        val adviewStatus = sharePref.getBoolean("App_Adview_Status", true)
        return adviewStatus
    }

    /** User Status */
    fun showUserStatus(): String? {
        // Returns "user" until checkUserStatus stores another status; otherwise it is whatever
        // string the database record holds.
        val sharePref = getSharedPreferences("UserSettings", Context.MODE_PRIVATE)
        val userStatus = sharePref.getString("App_User_Status", "user")
        return userStatus
    }

    /** Copy To Clipboard */
    fun copyToClipboard(copyText: String?) {
        // A null text is passed through as the clip content, and the toast appears regardless of
        // the text.
        val clip = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val pastenow = ClipData.newPlainText("CMLink", copyText)
        clip.setPrimaryClip(pastenow)
        Toast.makeText(applicationContext, this.getString(R.string.linkcopied), Toast.LENGTH_LONG).show()
    }

    /** Menu Toolbar and navigation drawer */
    @SuppressLint("ResourceType")
    open fun menuToolbar(
        title: String,
        subtitle: String
    ) {
        // menuToolbar needs a layout with drawerLayout, toolbar and navigation_menu, plus a
        // navigation header holding the image and text ids looked up below; a missing id fails
        // when its null result is assigned to the non-null local type. Title and subtitle go onto
        // the support action bar.
        val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayout)
        drawerLayout.closeDrawer(Gravity.START)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val sharedPref = getSharedPreferences("Settings", Context.MODE_PRIVATE)

        this.firebaseAuth = FirebaseAuth.getInstance()
        val user = this.firebaseAuth.currentUser
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            this.supportActionBar?.title = title
            if (supportActionBar != null) {
                this.supportActionBar?.subtitle = subtitle
                if (supportActionBar != null) {
                    this.supportActionBar?.setHomeButtonEnabled(true)
                    if (supportActionBar != null) {
                        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        if (supportActionBar != null) {
                            // The menu icon replaces the default up arrow in the action bar.
                            this.supportActionBar?.setHomeAsUpIndicator(R.mipmap.menu_drawer)

                            // The toggle links the toolbar's navigation button to opening and
                            // closing the drawer, and syncState matches its indicator to whether
                            // the drawer is open now. Both string arguments are accessibility
                            // descriptions, and here both use app_name.
                            val toogle =
                                ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name)
                            drawerLayout.addDrawerListener(toogle)
                            toogle.drawerArrowDrawable.color = resources.getColor(R.color.colorAccent)
                            toogle.syncState()

                            // Setting the navigation icon after syncState replaces the toggle's
                            // arrow drawable, so the accent colour given to that drawable does not
                            // apply to the icon shown.
                            toolbar.setNavigationIcon((R.mipmap.menu_drawer))

                            val navigationView: NavigationView = findViewById(R.id.navigation_menu)
                            // A null tint list keeps each menu icon's own colours instead of the
                            // default tint.
                            navigationView.itemIconTintList = null

                            val menu: Menu = navigationView.menu
                            // The navigation view must have a header at index 0; every header view
                            // below is looked up inside it.
                            val headerView = navigationView.getHeaderView(0)
                            val userImage = headerView.findViewById<ImageView>(R.id.userimage)
                            val menuMainActivity = headerView.findViewById<ImageView>(R.id.menuMainActivity)
                            val homepage = headerView.findViewById<ImageView>(R.id.homepage)
                            val telegram = headerView.findViewById<ImageView>(R.id.telegram)
                            val facebook = headerView.findViewById<ImageView>(R.id.facebook)
                            val welcomeText = headerView.findViewById<TextView>(R.id.welcometext)
                            val greeting = headerView.findViewById<TextView>(R.id.greeting)
                            val menuonlinestatus = headerView.findViewById<TextView>(R.id.menuonlinestatus)
                            fontStyleHead(welcomeText)
                            fontStyleHead(greeting)

                            // The greeting depends on HOUR_OF_DAY, which is always 0 to 23
                            // whatever the device's clock setting.
                            val c = Calendar.getInstance()
                            val hourOfDay = c[Calendar.HOUR_OF_DAY]
                            val formatter = SimpleDateFormat(
                                "HH:mm:ss a",
                                Locale.getDefault()
                            )
                            val currentTime = formatter.format(c.time)
                            // In the 24-hour branch, hours 6 to 10 pick text 1, 11 to 17 text 2,
                            // 18 to 20 text 3, and every other hour, such as 23 or 5, text 4; for
                            // example hour 14 falls in 11..17 and picks text 2.
                            if (DateFormat.is24HourFormat(this)) {
                                when (hourOfDay) {
                                    in 6..10 -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_1)
                                    }
                                    in 11..17 -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_2)
                                    }
                                    in 18..20 -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_3)
                                    }
                                    else -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_4)
                                    }
                                }
                            } else {
                                // The 12-hour branch tests the locale's AM/PM marker in the
                                // formatted time as well as the hour. When the marker reads AM or
                                // PM it gives the same texts as the 24-hour branch; in a locale
                                // with another marker every hour gets text 4.
                                when {
                                    currentTime.contains("AM") && hourOfDay in 6..10 -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_1)
                                    }
                                    currentTime.contains("AM") && hourOfDay == 11 -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_2)
                                    }
                                    currentTime.contains("PM") && hourOfDay in 12..17 -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_2)
                                    }
                                    currentTime.contains("PM") && hourOfDay in 18..20 -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_3)
                                    }
                                    else -> {
                                        greeting.text =
                                            this.getString(R.string.main_welcometext_4)
                                    }
                                }
                            }
                            /** Menu Drawer Main Page */
                            menuMainActivity.setOnClickListener {
                                this.startActivity(Intent(this, MainActivity::class.java))
                            }
                            /** Menu Drawer Homepage */
                            homepage.setOnClickListener {
                                // The German page opens when either the saved Language is "de" or
                                // the device language is "de", so a German device opens it even
                                // with another saved language.
                                if (sharedPref.getString("Language", "en") == "de" || Locale.getDefault().language == "de") {
                                    this.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://www.spinsportal.example/")
                                        )
                                    )
                                } else {
                                    this.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://www.spinsportal.example/en/")
                                        )
                                    )
                                }
                            }
                            /** Menu Drawer Facebook Link */
                            facebook.setOnClickListener {
                                this.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://www.facebook.com/groups/example.community")
                                    )
                                )
                            }
                            /** Drawer Menu Telegram Link */
                            telegram.setOnClickListener {
                                // The channel link is tried first; when no installed app or
                                // browser can handle it, the messaging app's store page opens
                                // instead.
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://t.me/examplechannel")
                                )
                                try {
                                    this.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    this.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=org.telegram.messenger")
                                        )
                                    )
                                }
                            }

                            /** Google User Profile Image or No Image */
                            if (isGoogleSignedIn() && isGooglePlayServicesAvailable(this)) {
                                // Returning here ends menuToolbar before the connection label,
                                // menu visibility and item listener are set up. The three
                                // branches: signed in with Play services shows the account name
                                // and photo with corner radius 35; no Play services shows the
                                // asset picture with logingoogle2; Play services without a
                                // signed-in user shows the asset picture with logingoogle1.
                                if (user == null) return
                                welcomeText.text = user.displayName
                                Glide.with(this)
                                    .load(user.photoUrl)
                                    .transform(RoundedCorners(35))
                                    .into(userImage)
                            } else if (!isGooglePlayServicesAvailable(this)) {
                                // The asset bitmap is decoded synchronously on the calling thread
                                // before Glide receives it, then fitted and rounded with a radius
                                // of 55.
                                Glide.with(this)
                                    .load(getBitmapFromAssets("images", "nopicture.jpg")).transform(
                                        MultiTransformation(
                                            FitCenter(),
                                            RoundedCorners(55)
                                        )
                                    ).into(userImage)
                                welcomeText.text = this.getString(R.string.main_logingoogle2)
                            } else {
                                Glide.with(this)
                                    .load(getBitmapFromAssets("images", "nopicture.jpg")).transform(
                                        MultiTransformation(
                                            FitCenter(),
                                            RoundedCorners(55)
                                        )
                                    ).into(userImage)
                                welcomeText.text = this.getString(R.string.main_logingoogle1)
                            }
                            // .info/connected is Firebase's client-side connection flag. This
                            // listener stays attached until the activity is destroyed and
                            // recolours the label on every change.
                            val connectedRef = Firebase.database.getReference(".info/connected")
                            // A repeat call to menuToolbar detaches the previous label listener
                            // first, so only the listener bound to the current header views stays
                            // attached.
                            menuConnectedListener?.let { connectedRef.removeEventListener(it) }
                            menuConnectedListener = connectedRef.addValueEventListener(object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    // A null value is read as false, so the label shows the
                                    // disconnected text in red until the client reports a
                                    // connection.
                                    val connected = snapshot.getValue(Boolean::class.java) ?: false
                                    if (connected) {
                                        htmlText(
                                            menuonlinestatus,
                                            this@BaseActivity.getString(R.string.firebasecheck_6)
                                        )
                                        menuonlinestatus.setTextColor(
                                            ContextCompat.getColor(
                                                this@BaseActivity,
                                                com.google.android.ads.nativetemplates.R.color.gnt_ad_green
                                            )
                                        )
                                        Log.d("MenuToolBarConnect", "connected")
                                    } else {
                                        htmlText(menuonlinestatus, this@BaseActivity.getString(R.string.firebasecheck_7))
                                        menuonlinestatus.setTextColor(
                                            ContextCompat.getColor(
                                                this@BaseActivity,
                                                com.google.android.ads.nativetemplates.R.color.gnt_red
                                            )
                                        )
                                        Log.d("MenuToolBarConnect", "not connected")
                                    }
                                }
                                // A cancelled listener shows a third text in red and receives no
                                // further updates.
                                override fun onCancelled(error: DatabaseError) {
                                    htmlText(menuonlinestatus, this@BaseActivity.getString(R.string.firebasecheck_8))
                                    menuonlinestatus.setTextColor(
                                        ContextCompat.getColor(
                                            this@BaseActivity,
                                            com.google.android.ads.nativetemplates.R.color.gnt_red
                                        )
                                    )
                                    Log.w("MenuToolBarConnect", "Listener was cancelled")
                                }
                            })
                            // Each pass sets the same items to the same values, so the result
                            // equals one pass, and an empty menu skips the block. The menu must
                            // contain every item id used here, because findItem returns null for
                            // an unknown id.
                            var x = 0
                            while (x < menu.size()) {
                                menu.findItem(R.id.StartMenuTeamActivity).isVisible = true
                                menu.findItem(R.id.StartMenuContactActivity).isVisible = true
                                menu.findItem(R.id.StartMenuTradeChat).isVisible = true
                                menu.findItem(R.id.StartMenuSpeederCheck).isVisible = true
                                menu.findItem(R.id.StartMenuShare).isVisible = true
                                menu.findItem(R.id.StartMenuSettings).isVisible = true
                                menu.findItem(R.id.StartMenuInfo).isVisible = true
                                menu.findItem(R.id.StartMenuTournaments).isVisible = true
                                menu.findItem(R.id.StartMenuEvents).isVisible = true
                                val updateItem = menu.findItem(R.id.StartMenuUpdate)
                                val updateCheck = sharedPref.getString("UpdateCheck", "") ?: return
                                // The comparison is numeric. The update item shows only when
                                // the saved UpdateCheck number is greater than the current version
                                // code. For example, "125" against 124 shows it and "124" hides
                                // it. An empty, missing or non-numeric value always hides it.
                                val updateNumber = updateCheck.toLongOrNull()
                                updateItem.isVisible = updateNumber != null && updateNumber > (versionCheckerNumber()?.toLong() ?: 0L)
                                // Profile shows only for a signed-in Firebase user. Vip follows
                                // the ad flag: it shows while ads are on and hides once the stored
                                // App_Adview_Status is false.
                                menu.findItem(R.id.StartMenuProfile).isVisible = isGoogleSignedIn()
                                menu.findItem(R.id.StartMenuVip).isVisible = showUserAdview()

                                x++
                            }

                            // The listener returns true for each handled id and false for any
                            // other id, which leaves that selection unhandled.
                            navigationView.setNavigationItemSelectedListener { item: MenuItem ->
                                when (item.itemId) {
                                    R.id.StartMenuProfile -> {
                                        this.startActivity(Intent(this, UserProfileActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuSettings -> {
                                        this.startActivity(Intent(this, SettingsActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuUpdate -> {
                                        this.startActivity(Intent(this, UpdateCheckActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuFriends -> {
                                        this.startActivity(Intent(this, FriendsActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuAddFriendHelp -> {
                                        this.startActivity(Intent(this, AddFriendHelpActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuInfo -> {
                                        val intentInfo = Intent(this, InfoActivity::class.java)
                                        // An interstitial shows only when one is loaded, the user
                                        // ad flag is true, and AppInitialBanner (default true) is
                                        // on. The target screen then opens from
                                        // onAdDismissedFullScreenContent, after the user closes
                                        // the ad, or at once when the ad fails to show.
                                        if (mInterstitialAd != null && showUserAdview() && sharedPref.getBoolean(
                                                "AppInitialBanner",
                                                true
                                            )
                                        ) {
                                            // The callback is replaced on every selection, so the
                                            // most recent item decides which screen opens when the
                                            // ad closes.
                                            mInterstitialAd!!.fullScreenContentCallback =
                                                object : FullScreenContentCallback() {
                                                    override fun onAdDismissedFullScreenContent() {
                                                        // Called when fullscreen content is dismissed.
                                                        startActivity(intentInfo)
                                                    }

                                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                        // Called when fullscreen content failed to show.
                                                        startActivity(intentInfo)
                                                    }

                                                    override fun onAdShowedFullScreenContent() {
                                                        // Called when fullscreen content is shown.
                                                    }
                                                }
                                            if (mInterstitialAd != null) {
                                                mInterstitialAd?.show(this)
                                            } else {
                                                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                                            }
                                        } else {
                                            // No interstitial to show, open directly.
                                            startActivity(intentInfo)
                                        }
                                        true
                                    }
                                    R.id.StartMenuEvents -> {
                                        val intentEvents = Intent(this, EventActivity::class.java)
                                        // Same gate and ad flow as the Info item, with
                                        // EventActivity as the target screen.
                                        if (mInterstitialAd != null && showUserAdview() && sharedPref.getBoolean(
                                                "AppInitialBanner",
                                                true
                                            )
                                        ) {
                                            mInterstitialAd!!.fullScreenContentCallback =
                                                object : FullScreenContentCallback() {
                                                    override fun onAdDismissedFullScreenContent() {
                                                        // Called when fullscreen content is dismissed.
                                                        startActivity(intentEvents)
                                                    }

                                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                        // Called when fullscreen content failed to show.
                                                        startActivity(intentEvents)
                                                    }

                                                    override fun onAdShowedFullScreenContent() {
                                                        // Called when fullscreen content is shown.
                                                    }
                                                }
                                            if (mInterstitialAd != null) {
                                                mInterstitialAd?.show(this)
                                            } else {
                                                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                                            }
                                        } else {
                                            // No interstitial to show, open directly.
                                            startActivity(intentEvents)
                                        }
                                        true
                                    }

                                    R.id.StartMenuTournaments -> {
                                        val intentTournaments = Intent(this, TournamentActivity::class.java)
                                        // Same gate and ad flow as the Info item, with
                                        // TournamentActivity as the target screen.
                                        if (mInterstitialAd != null && showUserAdview() && sharedPref.getBoolean(
                                                "AppInitialBanner",
                                                true
                                            )
                                        ) {
                                            mInterstitialAd!!.fullScreenContentCallback =
                                                object : FullScreenContentCallback() {
                                                    override fun onAdDismissedFullScreenContent() {
                                                        // Called when fullscreen content is dismissed.
                                                        startActivity(intentTournaments)
                                                    }

                                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                        // Called when fullscreen content failed to show.
                                                        startActivity(intentTournaments)
                                                    }

                                                    override fun onAdShowedFullScreenContent() {
                                                        // Called when fullscreen content is shown.
                                                    }
                                                }
                                            if (mInterstitialAd != null) {
                                                mInterstitialAd?.show(this)
                                            } else {
                                                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                                            }
                                        } else {
                                            // No interstitial to show, open directly.
                                            startActivity(intentTournaments)
                                        }
                                        true
                                    }

                                    R.id.StartMenuTeamActivity -> {
                                        this.startActivity(Intent(this, TeamActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuContactActivity -> {
                                        this.startActivity(Intent(this, ContactActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuVip -> {
                                        this.startActivity(Intent(this, VipDetailsActivity::class.java))
                                        true
                                    }
                                    R.id.StartMenuSpeederCheck -> {
                                        this.startActivity(Intent(this, SpeederCheckActivity::class.java))
                                        true
                                    }

                                    R.id.StartMenuTradeChat -> {
                                        val openChat =
                                            Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/ch/ExampleChannelId/"))
                                        // A confirmation dialog comes first. Confirm opens the
                                        // chat link, falling back to the messaging app's store
                                        // page when nothing can handle the link; the dialog is
                                        // shown only while this activity is not finishing.
                                        SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                            .setCustomImage(R.mipmap.chat)
                                            .setTitleText(this.getString(R.string.cardmain11))
                                            .setContentText(this.getString(R.string.redirecttochannel))
                                            .setCancelText(this.getString(R.string.cancel))
                                            .setConfirmText(this.getString(R.string.ok))
                                            .showCancelButton(true)
                                            .setConfirmClickListener { sDialog ->
                                                try {
                                                    this.startActivity(openChat)
                                                } catch (e: ActivityNotFoundException) {
                                                    this.startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("http://play.google.com/store/apps/details?id=com.facebook.orca")
                                                        )
                                                    )
                                                }
                                                // The dialog closes after either path; cancel closes
                                                // it without opening anything.
                                                sDialog.cancel()
                                            }
                                            .setCancelClickListener { sDialog -> sDialog.cancel() }
                                            .also { if (!isFinishing) it.show() }
                                        true
                                    }
                                    R.id.StartMenuShare -> {
                                        // The shared text is the localized description followed by
                                        // the site address; trimIndent removes the common
                                        // indentation and the blank first and last lines of the
                                        // raw string. The chooser is shown every time, even if the
                                        // user has set a default app.
                                        val intent = Intent(Intent.ACTION_SEND)
                                        intent.type = "text/plain"
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                                        intent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            """
                                    ${this.resources.getString(R.string.sharedescription)}  https://www.spinsportal.example 
                                    """.trimIndent()
                                        )
                                        this.startActivity(Intent.createChooser(intent, "Share..."))
                                        true
                                    }
                                    else -> false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Google Play Service Check */
    open fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Only ConnectionResult.SUCCESS counts; a missing, outdated, disabled or updating Play
        // services install returns false.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }


    /**
     * DateFormat.format(Object) accepts a Number as epoch milliseconds, so the Long is passed
     * straight in. The pattern gives a two-digit day and month, a four-digit year, a spaced dash
     * and 24-hour time with seconds, in the device time zone. A new formatter is made per call;
     * SimpleDateFormat instances are not thread-safe.
     */
    internal fun getDateTime(timestampserver: Long): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm:ss", Locale.getDefault())
        return sdf.format(timestampserver)
    }

    // GET TIME AS TIMESTAMP OR CUSTOM
    open fun getTime(timestampserver: Long): String? {
        // Same millisecond input as getDateTime, reduced to 24-hour time with seconds.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return sdf.format(timestampserver)
    }

    // GET DATE AS TIMESTAMP OR CUSTOM
    open fun getDate(timestampserver: Long): String? {
        // Same millisecond input as getDateTime, reduced to day.month.year.
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return sdf.format(timestampserver)
    }

    /** Check App Version from Gradle */
    open fun versionCheckerNumber(): Number? {
        // The version code comes back as a Long from API 28 on and as an Int before, hence the
        // Number return type; the update check in menuToolbar converts it with toLong(). It is
        // null only when the package manager or the package info is null.
        val pInfo: PackageInfo? = packageManager?.getPackageInfo(packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pInfo?.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            pInfo?.versionCode
        }
    }

    /** Check App Version Name from Gradle */
    open fun versionCheckerName(): String? {
        // versionName is null when the manifest declares none.
        val pInfo: PackageInfo? = packageManager?.getPackageInfo(packageName, 0)
        return pInfo?.versionName
    }

    /** Check and request the notification permission */
    open fun checkNotificationPermission(): Boolean {
        // Below API 33 this returns false without asking, as POST_NOTIFICATIONS is a runtime
        // permission only from API 33. From 33 a missing grant starts the request and returns
        // false; the answer arrives later through onRequestPermissionsResult with code 101, the
        // same code checkPermission uses for media images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // You have permission to send Notifications
                Log.e("Permission", "You have permission to send Notifications")
                return true
            } else {
                // You have ask permission to send Notifications
                Log.e("Permission", "You have ask permission to send Notifications")
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            }
        }
        return false
    }

    /**
     * checkFirebaseConnection -> *SWEET ALERT LIB*
     */
    open fun checkFirebaseConnection() {

        val monitoring = FirebaseDatabase.getInstance()
        val connectedDatabase = monitoring.getReference(".info/connected")

        // The listener stays attached until the activity is destroyed and null values are
        // ignored. Every false value builds and shows a new dialog.
        connectionCheckListener?.let { connectedDatabase.removeEventListener(it) }
        connectionCheckListener = connectedDatabase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val connected = snapshot.getValue(Boolean::class.java)

                if (connected != null) {
                    if (connected) {
                        // user is connected to firebase
                        Log.d("connected", "connected to firebase")
                    } else {
                        // user is not connected to firebase
                        val alertTraffic = SweetAlertDialog(this@BaseActivity, SweetAlertDialog.ERROR_TYPE)
                        alertTraffic.setTitleText(this@BaseActivity.getString(R.string.firebasecheck_2))
                        alertTraffic.setContentText(this@BaseActivity.getString(R.string.firebasecheck_1))
                        alertTraffic.setCancelText(this@BaseActivity.getString(R.string.firebasecheck_4))
                        alertTraffic.setConfirmText(this@BaseActivity.getString(R.string.firebasecheck_3))
                        alertTraffic.showCancelButton(true)
                        // With outside touches disabled, the dialog can only be left through
                        // retry, which recreates the activity, or cancel, which finishes it.
                        alertTraffic.setCanceledOnTouchOutside(false)
                        alertTraffic.setConfirmClickListener {
                            // recreate() destroys this instance, so its onDestroy detaches this
                            // listener before the new instance starts.
                            recreate()
                        }
                        alertTraffic.setCancelClickListener { finish() }
                        if (!this@BaseActivity.isFinishing) {
                            alertTraffic.show()
                        }
                        Log.d("connected", "can't connected to firebase")
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("connected", "Listener was cancelled")
            }
        })
    }

    /**
     * The Remote Config singleton and its settings are shared by every instance;
     * checkFirebaseConnectionTimer applies both before fetching.
     */
    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * A minimum fetch interval of 0 makes each fetchAndActivate ask the server instead of reusing
     * a recently fetched result.
     */
    val remoteConfigSettings: FirebaseRemoteConfigSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 0L }
    /**
     * Kotlin already generates getRemoteConfig, getRemoteConfigSettings and
     * getRealtimeFirebaseConfiguration as property getters, so these explicit functions get other
     * JVM names to avoid clashing signatures; Kotlin callers still use the names written here.
     */
    @JvmName("remoteConfigOf") fun getRemoteConfig() = remoteConfig
    @JvmName("remoteConfigSettingsOf") fun getRemoteConfigSettings() = remoteConfigSettings
    @JvmName("realtimeFirebaseConfigurationOf") fun getRealtimeFirebaseConfiguration() = realtimeFirebaseConfiguration

    /** Time Delay for Firebase Connect Dialog */
    open fun checkFirebaseConnectionTimer(timer: Long) {
        // The settings and the XML defaults are applied first; both calls are asynchronous and
        // their tasks are not awaited here. Show_Firebase_Status falls back to the XML default
        // when no fetched value exists.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)

        // The delayed connection check is scheduled only when the fetch succeeds and
        // Show_Firebase_Status is true; a failed fetch or a false flag does nothing. timer is in
        // milliseconds, so 3000 runs the check three seconds later, and it is skipped if the
        // activity has been destroyed by then.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful && remoteConfig.getBoolean("Show_Firebase_Status")) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    { if (!isDestroyed) checkFirebaseConnection() },
                    timer
                )
            }
        }.addOnFailureListener {
            // Do nothing
        }
    }

    /** Quit dialog on back press */
    open fun quitDialog(activity: Activity) {
        // The callback is tied to this activity's lifecycle and removed when it is destroyed. The
        // dispatcher hands a back press to the most recently added enabled callback, so combined
        // with backButtonPressedDispatcher the one added last wins. Confirm finishes the activity
        // passed in, which need not be this one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SweetAlertDialog(this@BaseActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.app_name))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.ok))
                    .showCancelButton(true)
                    .setConfirmClickListener { activity.finish() }
                    .setCancelClickListener { sDialog -> sDialog.cancel() }
                    .also { if (!this@BaseActivity.isFinishing) it.show() }
            }
        })
    }

    /** Shows a dialog when a download has finished */
    @get:JvmName("broadcastReceiverOf") protected val broadcastReceiver = object : BroadcastReceiver() {
        // Only ACTION_DOWNLOAD_COMPLETE shows the success dialog; other actions and a null intent
        // are ignored. The download id is not compared, so the completion of any download this
        // receiver gets shows the dialog.
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    SweetAlertDialog(this@BaseActivity, SweetAlertDialog.SUCCESS_TYPE).apply {
                        setTitleText(getString(R.string.savefile1))
                        setContentText(getString(R.string.savefile2))
                        setConfirmText(getString(R.string.ok))
                        setConfirmClickListener { it.cancel() }
                    }.also { if (!this@BaseActivity.isFinishing) it.show() }
                }
            }
        }
    }

    /** SAVE MEDIA TO STORAGE */
    @SuppressLint("Range", "SetTextI18n")
    fun saveMediaToStorage(filename: String, url: String?, mimetype: String) {
        // Initiate DownloadManager
        try {
            // A null url makes the Request constructor throw, and a scheme other than http or
            // https throws IllegalArgumentException; both land in the catch below and show the
            // error dialog. Exceptions inside the polling thread are outside this try.
            val uri = url?.let { Uri.parse(it) }
            // Initiate the download request
            val request = DownloadManager.Request(uri)

            //Progressbar
            val progressBar = findViewById<ProgressBar>(R.id.ProgressBar)
            // The layout must contain a ProgressBar with id ProgressBar and a TextView with id
            // tView, because the polling thread updates both.
            val progressText = findViewById<TextView>(R.id.tView)
            // Only the exact value "apk" saves an APK under Downloads; any other mimetype saves a
            // JPEG under Pictures. Both go into a fixed subfolder as the file name, an underscore
            // and the ddMMyyyy stamp from sdf, so a file named card becomes card_, the stamp, then
            // .jpg.
            if (mimetype == "apk") {
                // Set the title of this download request
                request
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(filename)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        File.separator + "/Spinsportal.example/" + filename + "_" + sdf.format(Date()) + ".apk"
                    )
            } else {
                // Set the title of this download request
                request
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(filename)
                    .setMimeType("image/jpeg")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        File.separator + "/Spinsportal.example/" + filename + "_" + sdf.format(Date()) + ".jpg"
                    )
            }
            // Display a toast message while the download
            Toast.makeText(this, filename + " " + this.getString(R.string.downloadimagefile), Toast.LENGTH_SHORT).show()

            // Get the download manager object
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // Enqueue the download request to download manager object
            val downloadID = downloadManager.enqueue(request)

            // This polls DownloadManager on a separate thread. Each pass queries the row for
            // downloadID, and the loop ends once the status is STATUS_SUCCESSFUL or STATUS_FAILED,
            // or once the row is gone.
            val t = Thread(Runnable {
                // The flag lets the pass that sees a final status still post its progress before
                // the loop ends.
                var downloading: Boolean = true
                while (downloading) {
                    val q = DownloadManager.Query()
                    q.setFilterById(downloadID)
                    val cursor: Cursor = downloadManager.query(q)
                    // An empty cursor means the row no longer exists, for example after the
                    // download was removed, so the loop stops without a last progress update.
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        break
                    }
                    val bytesDownloaded = cursor
                        .getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false
                    }
                    // Progress is a whole-number percent: 512 of 2048 bytes gives 51200 / 2048 =
                    // 25. Multiplying by 100L first keeps the arithmetic in Long, so large byte
                    // counts do not overflow before the division.
                    val dlProgress: Int = ((bytesDownloaded * 100L) / bytesTotal).toInt()
                    // Views may only be touched on the main thread, so the update is posted there;
                    // the text joins the localized prefix, the file name, the percent and the
                    // bar's maximum.
                    runOnUiThread {
                        progressBar.progress = dlProgress
                        progressText.text =
                            this.getString(R.string.progressbar_message_3) + filename +
                                    " - " + dlProgress +
                                    this.getString(R.string.progressbar_message_1) + progressBar.max +
                                    this.getString(R.string.progressbar_message_2)
                    }
                    // Each pass closes its cursor after reading, so no cursor stays open between
                    // polls.
                    cursor.close()
                }
            })
            t.start()
        } catch (e: Exception) {
            // Any exception before the thread starts, such as a bad url or a destination folder
            // that cannot be created, shows this error dialog.
            SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).apply {
                setTitleText(getString(R.string.savefileerror1))
                setContentText(getString(R.string.savefileerror2))
                setConfirmText(getString(R.string.ok))
            }.also { if (!this@BaseActivity.isFinishing) it.show() }
        }
    }

    /** CHECK PERMISSION */
    fun checkPermission(): Boolean {
        // Below API 33 access is checked with READ_EXTERNAL_STORAGE and, when missing, read and
        // write are requested together with code 1; from API 33 READ_MEDIA_IMAGES is checked and
        // requested with code 101. It returns true only when the permission is already held; a
        // request is answered later through onRequestPermissionsResult, so false means not granted
        // yet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // You have permission to write
                Log.e("Permission", "You have permission to write")
                return true
            } else {
                // You have asked for permission to write
                Log.e("Permission", "You have asked for permission to write")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
                return false
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                // You have permission to write
                Log.e("Permission", "You have permission to write")
                return true
            } else {
                Log.e("Permission", "You have permission to write")
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 101)
            }
        }
        return false
    }

    /**
     * The property's getter is renamed to broadcastReceiverOf on the JVM, so this function can use
     * the name getBroadcastReceiver without a clashing signature; it returns the same receiver
     * object on every call.
     */
    fun getBroadcastReceiver(): BroadcastReceiver {
        return broadcastReceiver
    }

    fun activityTransition() {
        // From API 34 the transition is set through overrideActivityTransition, with the close
        // type while the activity is finishing, the open type otherwise, and 0 as background
        // colour; older versions use overridePendingTransition with the same fade pair.
        // onOptionsItemSelected calls this right after a back press, so the close type applies
        // when that press finished the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.overrideActivityTransition(
                if (isFinishing) Activity.OVERRIDE_TRANSITION_CLOSE else Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.fade_in, R.anim.fade_out, 0
            )
        } else this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /** Banner ad */
    open fun adViewBanner() {
        // The banner stays hidden until an ad actually loads, and nothing loads unless both the
        // user ad flag and the AppBanner setting (default true) allow it. The layout must contain
        // an AdView with id adView.
        val adRequestBuilder = AdRequest.Builder()
        // Initialization is requested on every call with an empty completion callback; the load
        // below does not wait for it.
        MobileAds.initialize(this) {}
        adView = findViewById(R.id.adView)

        val setting = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        adView.visibility = View.GONE
        if (showUserAdview() && setting.getBoolean("AppBanner", true)) {
            // Start loading the ad
            val adRequest = adRequestBuilder.build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    adView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdOpened() {
                }

                override fun onAdClicked() {
                }

                override fun onAdClosed() {
                }
            }
        } else {
            adView.visibility = View.GONE
        }
    }

    /** Native ad in a template view */
    fun nativeAds(context: Context, templateView: TemplateView) {
        // lateinit lets the ad callback refer to adLoader while the builder chain is still
        // running; callbacks fire only after loadAds, by which time the variable has been
        // assigned.
        lateinit var adLoader: AdLoader

        MobileAds.initialize(this) {}
        templateView.visibility = View.GONE
        adLoader = AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            .forNativeAd { ad ->
                // Show the ad.
                if (adLoader.isLoading) {
                    // The AdLoader is still loading ads.
                    // Expect more adLoaded or onAdFailedToLoad callbacks.
                    templateView.visibility = View.GONE
                    Log.i("NativeAds", "The AdLoader is still loading ads.")
                } else {
                    // The AdLoader has finished loading ads.
                    templateView.visibility = View.VISIBLE
                    Log.i("NativeAds", "The AdLoader has finished loading ads.")
                }

                // An ad that arrives after the activity is destroyed is released at once instead
                // of being bound to the template.
                if (this@BaseActivity.isDestroyed) {
                    ad.destroy()
                    return@forNativeAd
                }
                val styles =
                    NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(Color.WHITE)).build()
                templateView.setStyles(styles)
                // All ads go into the same template, so each one delivered replaces the previous;
                // the template becomes visible only once the loader reports that loading has
                // finished.
                templateView.setNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    templateView.visibility = View.GONE
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        // Up to five native ads are requested in one load.
        adLoader.loadAds(AdRequest.Builder().build(), 5)
    }

    fun dsgov(activity: Activity?) {

        // Set tag for under age of consent. false means users are not under age of consent.
        val params =
            ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        // A null activity clears consentInformation and skips the consent request entirely.
        consentInformation = if (activity != null) {
            UserMessagingPlatform.getConsentInformation(activity)
        } else {
            null
        }
        if (activity != null) {
            // After the consent status is updated, the form is loaded and shown only when the
            // platform reports that one is required; both the update error and the form error are
            // only logged, as "code: message".
            consentInformation?.requestConsentInfoUpdate(
                activity,
                params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity
                    ) { loadAndShowError ->
                        // Consent gathering failed.
                        if (loadAndShowError != null) {
                            Log.w(
                                ContentValues.TAG,
                                String.format(
                                    "%s: %s",
                                    loadAndShowError.errorCode,
                                    loadAndShowError.message,
                                )
                            )
                        }
                    }
                },
                { requestConsentError ->
                    // Consent gathering failed.
                    Log.w(
                        ContentValues.TAG,
                        String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message,
                        )
                    )
                })
        }
    }

    /**
     * htmlText - Formating TextView with HTML Tag
     */
    @JvmName("htmlTextOf") fun TextView.htmlText(text: String) = htmlText(this, text)

    /**
     * From API 24 the text is parsed with FROM_HTML_MODE_LEGACY, which separates block elements
     * with blank lines like the older one-argument call. The TextView.htmlText extension compiles
     * to the same JVM signature as this function, so it carries another JVM name and simply
     * forwards here.
     */
    fun htmlText(textView: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            textView.text = Html.fromHtml(text)
        }
    }

    /** Back press finishes the activity */
    fun backButtonPressedDispatcher() {
        // The callback is tied to this activity's lifecycle; a back press then finishes the
        // activity without a dialog, unless a callback added later, such as quitDialog's, takes
        // the press first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /** Add Date */
    fun addtractDate(
        time: String?,
        addtractDay: Int
    ): String? {
        // Parses text made of a full weekday name, " - " and dd.MM.yyyy, shifts it by addtractDay
        // days and formats it back in the same pattern, so the weekday name is recomputed for the
        // new date; a negative count moves backwards, and Calendar.add carries over month and year
        // ends.
        val c: Calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("EEEE - dd.MM.yyyy", Locale.getDefault())
        // Set the calendar to sdate
        if (time != null) {
            // parse throws ParseException when the start of the text does not match the pattern,
            // so the null return is reached only for a null time.
            val date = formatter.parse(time)
            if (date != null) {
                c.time = date

                // Add a day
                c.add(Calendar.DATE, addtractDay)

                // Format the output
                return formatter.format(c.time)
            }
        }
        return null
    }

    /** Subtract Date */
    fun subtractDate(
        time: String?,
        subtractDay: Int
    ): String? {
        // Parses dd.MM.yyyy text, moves it back by subtractDay days and formats it in the same
        // pattern; a negative count moves forwards. Calendar.add carries across month ends, so
        // 02.03 minus 3 days gives 27.02, or 28.02 in a leap year.
        val c: Calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Set the calendar to sdate
        if (time != null) {
            // As in addtractDate, text that does not start with a matching date makes parse throw
            // ParseException rather than return null.
            val date = formatter.parse(time)
            if (date != null) {
                c.time = date

                // Subtract a day
                c.add(Calendar.DATE, -subtractDay)

                // Format the output
                return formatter.format(c.time)
            }
        }
        return null
    }

    /** CONNECTION TYPE - INTERNET CHECK */
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context means no network. From API 29 only a cellular, Wi-Fi or Ethernet
        // transport on the active network counts, so no active network or one with none of these
        // gives false; nothing checks that the network actually reaches the internet.
        if (context == null) return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        return true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        return true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        return true
                    }
                }
            }
        } else {
            // Before API 29 the deprecated NetworkInfo is used, and any connected active network
            // counts, whatever its type.
            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    /** Internet check dialog */
    fun openInternetCheckDialog() {
        // The language comes from Locale.getDefault(), not from the Language preference that
        // attachBaseContext applies to resources, so a saved language different from the device's
        // does not change this dialog. Each listed language has its own string resources, and any
        // other language falls back to the _en strings.
        val alertTraffic = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        when (Locale.getDefault().language) {
            "de" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_de))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_de))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_de))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_de))
            }
            "en" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_en))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_en))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_en))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_en))
            }
            "pt" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_pt))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_pt))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_pt))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_pt))
            }
            "it" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_it))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_it))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_it))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_it))
            }
            "es" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_es))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_es))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_es))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_es))
            }
            "fr" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_fr))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_fr))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_fr))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_fr))
            }
            "ru" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_ru))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_ru))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_ru))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_ru))
            }
            "hi" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_hi))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_hi))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_hi))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_hi))
            }
            "in" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_in))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_in))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_in))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_in))
            }
            "tr" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_tr))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_tr))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_tr))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_tr))
            }
            "vi" -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_vi))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_vi))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_vi))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_vi))
            }
            else -> {
                alertTraffic.setTitleText(getString(R.string.internetcheck_2_en))
                alertTraffic.setContentText(getString(R.string.internetcheck_1_en))
                alertTraffic.setCancelText(getString(R.string.internetcheck_4_en))
                alertTraffic.setConfirmText(getString(R.string.internetcheck_3_en))
            }
        }
        // Outside touches are disabled, so the user must choose retry, which recreates the
        // activity, or cancel, which finishes it; the dialog is skipped when the activity is
        // already finishing.
        alertTraffic.showCancelButton(true)
        alertTraffic.setCanceledOnTouchOutside(false)
        alertTraffic.setConfirmClickListener {
            recreate()
        }
        alertTraffic.setCancelClickListener { finish() }
        if (!this.isFinishing) {
            alertTraffic.show()
        }
    }

    /** Subscribe to or unsubscribe from a push topic */
    fun pushNotifications(name: Boolean, pushTopic: String?) {
        // name chooses the direction: true subscribes to pushTopic and false unsubscribes from it.
        // A null topic does nothing either way, and the returned tasks are not observed.
        if (name) {
            val messaging = FirebaseMessaging.getInstance()
            if (pushTopic != null) {
                messaging.subscribeToTopic(pushTopic)
            }
        } else {
            val messaging = FirebaseMessaging.getInstance()
            if (pushTopic != null) {
                messaging.unsubscribeFromTopic(pushTopic)
            }
        }
    }

    /** Change Language */
    public override fun attachBaseContext(newBase: Context?) {
        // The override configuration is built from the incoming context before
        // super.attachBaseContext runs, because applyOverrideConfiguration must be called before
        // the activity first reads its resources.
        val sharedPreferences = newBase?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val res: Resources? = newBase?.resources
        val configuration = res?.configuration
        val newConfig = Configuration(configuration)
        if (sharedPreferences != null) {
            // Unless LocaleFontScale is true, fontScale is forced to 1.0, so the system font size
            // setting does not scale this app's text.
            if (!sharedPreferences.getBoolean("LocaleFontScale", false))
                newConfig.fontScale = 1.0f
        }
        if (sharedPreferences != null) {
            // The saved Language code, defaulting to the device language, becomes the locale; a
            // code such as "de" turns into a language-only Locale with no country part.
            newConfig.setLocale(
                sharedPreferences.getString(
                    "Language",
                    Locale.getDefault().language.toString()
                )?.let { Locale(it) }
            )
        } else {
            newConfig.setLocale(Locale(Locale.getDefault().language.toString()))
        }
        applyOverrideConfiguration(newConfig)
        super.attachBaseContext(newBase)
    }

    /** Add Link */
    fun addLink(textView: TextView?, patternToMatch: String?, link: String) {
        // The transform filter ignores the matched text, so every match of the pattern links to
        // the same link. A null pattern string becomes the literal pattern "null" through
        // toString(), and a null textView returns before any linking.
        val transformFilter = Linkify.TransformFilter { _, _ -> link }
        if (textView == null) return
        Linkify.addLinks(
            textView,
            Pattern.compile(patternToMatch.toString()),
            null, null,
            transformFilter
        )
    }

    fun popupmessageMainActivity() {
        // ImportantActivity is opened with the MessageBox extra set to 1.
        this.startActivity(Intent().also {
            it.putExtra("MessageBox", 1)
            it.setClass(this, ImportantActivity::class.java)
        })
    }

    /** get Bitmap from Asset */
    fun getBitmapFromAssets(pathName: String?, fileName: String?): Bitmap {
        val assetManager = assets
        // The asset path is pathName, a slash and fileName, such as images/nopicture.jpg. open
        // throws IOException for a missing asset, a null fileName throws at the first !!, and a
        // file that cannot be decoded makes decodeStream return null, which throws at the final
        // !!.
        val inputStream: InputStream = assetManager.open(pathName + "/" + fileName!!)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        return bitmap!!
    }


    /** Encode to Base64 */
    fun encodeToBase64(dataToEncode: String): String {
        // The text becomes UTF-8 bytes, encoded without line breaks; for example "abc" becomes
        // "YWJj".
        val data = dataToEncode.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /** Decode from Base64 */
    fun decodeFromBase64(dataToDecode: String): String {
        // Reverses encodeToBase64: the input is decoded and the bytes read as UTF-8. Input that is
        // not valid Base64 makes Base64.decode throw IllegalArgumentException.
        val data = Base64.decode(dataToDecode, Base64.NO_WRAP)
        return String(data, Charsets.UTF_8)
    }

    open fun sdkNames(sdk: Int): String {
        // Maps an API level to a readable Android version: levels 16 to 36 have labels, 19 and 20
        // share the 4.4 label, levels from 21 add the codename and the level, and any other value,
        // such as 15, gives only "API: 15".
        return when (sdk) {
            16 -> "Android 4.1"
            17 -> "Android 4.2"
            18 -> "Android 4.3"
            19 -> "Android 4.4"
            20 -> "Android 4.4"
            21 -> "Android 5.0 - [ Lollipop - API: $sdk]"
            22 -> "Android 5.1 - [ Lollipop - API: $sdk]"
            23 -> "Android 6.0 - [ Marshmallow - API: $sdk]"
            24 -> "Android 7.0 - [ Nougat - API: $sdk]"
            25 -> "Android 7.1 - [ Nougat - API: $sdk]"
            26 -> "Android 8.0 - [ Oreo  - API: $sdk]"
            27 -> "Android 8.1 - [ Oreo  - API: $sdk]"
            28 -> "Android 9 - [ Pie - API: $sdk]"
            29 -> "Android 10 - [ Quince Tart - API: $sdk]"
            30 -> "Android 11 - [ Red Velvet Cake - API: $sdk]"
            31 -> "Android 12 - [ Snow Cone - API: $sdk]"
            32 -> "Android 12L - [ Snow Cone v2 - API: $sdk]"
            33 -> "Android 13 - [ Tiramisu - API: $sdk]"
            34 -> "Android 14 - [ Upside Down Cake - API: $sdk]"
            35 -> "Android 15 - [ Vanilla Ice Cream - API: $sdk]"
            36 -> "Android 16 - [ Baklava - API: $sdk]"
            else -> "API: $sdk"
        }
    }


    /** System Arch */
    fun getAbi(): String? {
        // SUPPORTED_ABIS lists the device's ABIs in order of preference, so the first entry is the
        // preferred one, for example arm64-v8a.
        return Build.SUPPORTED_ABIS[0]
    }

    /**
     * Options Menu Toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled id starts its screen and returns true; any other id goes to the superclass
        // implementation.
        when (item.itemId) {
            R.id.BackToLastPage -> {
                // The back press goes through the dispatcher, so a registered callback such as
                // quitDialog's handles it, and the transition chosen afterwards depends on whether
                // that press finished the activity.
                onBackPressedDispatcher.onBackPressed()
                activityTransition()
            }
            R.id.startMenuPrivacy -> {
                this.startActivity(Intent(this, PrivacyActivity::class.java))
            }
            R.id.startMenuCopyright -> {
                this.startActivity(Intent(this, CopyrightActivity::class.java))
            }
            R.id.GoogleLoginProfile -> this.startActivity(Intent(this, UserProfileActivity::class.java))
            R.id.startMenuAdminLink -> this.startActivity(Intent(this, AdminSpinsActivity::class.java))
            R.id.startMenuAdminPush -> this.startActivity(Intent(this, AdminPushActivity::class.java))
            R.id.startMenuAdminVillageUpdate -> this.startActivity(Intent(this, CoinMasterApiActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** App shortcuts for the launcher */
    @SuppressLint("ReportShortcutUsage")
    @RequiresApi(25)
    fun createShorcut() {
        // Builds four dynamic launcher shortcuts with fixed ids, each opening its screen with
        // ACTION_VIEW, as a shortcut intent must carry an action. setDynamicShortcuts replaces
        // every dynamic shortcut published before, so a repeat call leaves the same four with
        // refreshed labels.
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        val spinsIntent = Intent(applicationContext, FreeSpinsActivity::class.java)
        spinsIntent.action = Intent.ACTION_VIEW
        val speederIntent = Intent(applicationContext, SpeederActivity::class.java)
        speederIntent.action = Intent.ACTION_VIEW
        val villageIntent = Intent(applicationContext, VillageActivity::class.java)
        villageIntent.action = Intent.ACTION_VIEW
        val wildlandIntent = Intent(applicationContext, WildlandActivity::class.java)
        wildlandIntent.action = Intent.ACTION_VIEW

        val spinsShortcut = ShortcutInfo.Builder(this, "spins")
            .setIntent(spinsIntent)
            .setShortLabel(getString(R.string.cardmain2))
            .setLongLabel(getString(R.string.cardmain2))
            .setShortLabel(getString(R.string.cardmain2))
            .setDisabledMessage(getString(R.string.cardmain2))
            .setIcon(Icon.createWithResource(this, R.mipmap.spin))
            .build()
        val speederShortcut = ShortcutInfo.Builder(this, "speeder")
            .setIntent(speederIntent)
            .setShortLabel(getString(R.string.cardmain10))
            .setLongLabel(getString(R.string.cardmain10))
            .setShortLabel(getString(R.string.cardmain10))
            .setDisabledMessage(getString(R.string.cardmain10))
            .setIcon(Icon.createWithResource(this, R.mipmap.speeder))
            .build()
        val villageShortcut = ShortcutInfo.Builder(this, "village")
            .setIntent(villageIntent)
            .setShortLabel(getString(R.string.cardmain13))
            .setLongLabel(getString(R.string.cardmain13))
            .setShortLabel(getString(R.string.cardmain13))
            .setDisabledMessage(getString(R.string.cardmain13))
            .setIcon(Icon.createWithResource(this, R.mipmap.village))
            .build()
        val wildlandShortcut = ShortcutInfo.Builder(this, "wildland")
            .setIntent(wildlandIntent)
            .setShortLabel(getString(R.string.cardmain30))
            .setLongLabel(getString(R.string.cardmain30))
            .setShortLabel(getString(R.string.cardmain30))
            .setDisabledMessage(getString(R.string.cardmain30))
            .setIcon(Icon.createWithResource(this, R.mipmap.wildland))
            .build()
        // A null manager leaves the built shortcuts unused and publishes nothing.
        if (shortcutManager == null) return
        shortcutManager.setDynamicShortcuts(listOf(spinsShortcut, speederShortcut, villageShortcut, wildlandShortcut))
    }

    fun decimalCountFormat(number: Number): String {
        // The unit index equals the number of thousand-steps: 0 is a space, 1 is k, and 2 to 5
        // come from the villagevalue strings.
        val unit =
            arrayOf(
                " ", "k",
                getString(R.string.villagevalue1),
                getString(R.string.villagevalue2),
                getString(R.string.villagevalue3),
                getString(R.string.villagevalue4)
            )
        val countNumber = number.toLong()
        // t is the digit count minus one and d the count of full thousand-steps. For 1234567, t =
        // 6 and d = 2, so the value becomes 1234567 / 10^6 = 1.234567, formatted with at most
        // three decimals as 1.235 and followed by unit 2; for 12345, t = 4 and d = 1, giving
        // 12.345 k.
        val t = floor(log10(countNumber.toDouble())).toInt()
        val d = t / 3
        val decimalScale: String
        val countFormat: String
        // Only values from 1000 up to 18 digits get a unit. Smaller values, 0 and negatives take
        // the plain branch, since log10 gives negative infinity for 0 and NaN for a negative
        // number, which convert to Int.MIN_VALUE and 0.
        return if (t >= 3 && d < 6) {
            decimalScale = DecimalFormat("##,##0.###").format(countNumber / 10.0.pow((d * 3).toDouble()))
            // Commas become dots, so a locale that writes a decimal comma still shows 1.235.
            countFormat = decimalScale.replace(",", ".")
            "$countFormat ${unit[d]}"
        } else {
            // Below 1000 this is the plain number, such as 999 or -5; 19-digit values are grouped
            // in thousands, with any grouping commas turned into dots.
            decimalScale = DecimalFormat("#,###").format(countNumber)
            decimalScale.replace(",", ".")
        }
    }
}
