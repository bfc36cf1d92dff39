/*
 * Drives the home screen: a grid of eleven tile cards, a horizontal shortcut strip, a floating
 * action menu and a season countdown, with taps routed to feature screens. onCreate runs
 * base-class setup, loads one interstitial ad, then applies Firebase Remote Config flags to the
 * floating menu and stores several of them in the "Settings" preferences for later reads. A
 * Realtime Database listener supplies the season end time, and a main-thread Handler loop turns it
 * into a ticking countdown until that time passes. Several tile handlers share an interstitial
 * gate that opens the target only after the loaded ad closes or fails, and the pets tile
 * relaunches this same activity with a SwitchActivity extra so onCreate shows the pets layout
 * instead. onDestroy removes the countdown, the database listener and the app-open observer.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennetix.cmeedition.adapter.AppOpenManager
import com.zennetix.cmeedition.adapter.MainActivityAdapter
import com.zennetix.cmeedition.firebase.MainActivityModel
import com.zennetix.cmeedition.popups.ImportantActivity
import com.zennetix.cmeedition.popups.LoginTextActivity
import com.zennetix.cmeedition.popups.VipDetailsActivity
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainActivity : BaseActivity() {
    /**
     * Tile cards looked up by resource name in onCreate; slot order must match the name list
     * there, because the click handlers are wired by index, slot 0 castle through slot 10 pets.
     */
    private val cardViews: Array<CardView?> = arrayOfNulls(11)
    /**
     * Two included layouts: slot 0 holds the main tiles, slot 1 the pets tiles; onCreate hides
     * slot 1 and shows it in place of slot 0 only when the SwitchActivity extra asks for pets.
     */
    private val includeViews: Array<View?> = arrayOfNulls(2)
    /**
     * Single title view, filled from a string resource and marked selected in onCreate, which a
     * TextView needs before marquee scrolling can run.
     */
    private val tvTile: Array<TextView?> = arrayOfNulls(1)
    private var mAdapter: MainActivityAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var tilescroller: LinearLayout
    private lateinit var showgooglelogin: LinearLayout
    private lateinit var btnsideevent: Button
    lateinit var saisontimer: TextView
    lateinit var saisontimerlinear: LinearLayout
    private lateinit var floatmenu : FloatingActionMenu
    private lateinit var floatnews : FloatingActionButton
    private lateinit var floatlogin : FloatingActionButton
    private lateinit var floatvip : FloatingActionButton
    /**
     * Last value read from Saison_Event_Timer, kept as a string of epoch seconds; it becomes "0"
     * when the database node lacks that child.
     */
    var saisonEventsTimer = "0"
    /**
     * Handler on the main looper, so countdown ticks run on the UI thread and may touch the timer
     * views directly.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The countdown tick currently scheduled; kept so a new database value can cancel the old loop
     * before posting another, and so onDestroy can stop it.
     */
    private var saisonRunnable: Runnable? = null
    /**
     * The registered database listener, kept so onDestroy can detach it.
     */
    private var saisonListener: ValueEventListener? = null
    private var appOpenManager: AppOpenManager? = null
    /**
     * Interstitial slot shared with the base class; filled by the load callback in
     * showInitialAdview and set back to null once an ad is clicked, shown, dismissed or fails to
     * show, so a shown ad is not offered again from this slot.
     */
    override var mInterstitialAd: InterstitialAd? = null
    /**
     * Backing list owned by this activity and handed to the adapter as the same instance;
     * prepareScollData appends to it and then notifies the adapter.
     */
    private val mainactivitylist: MutableList<MainActivityModel> = mutableListOf()
    @SuppressLint("ObsoleteSdkInt", "DiscouragedApi")
    @RequiresApi(Build.VERSION_CODES.Q)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)
        // Starts the ads SDK before any ad request made later in this method; the completion
        // callback does nothing.
        MobileAds.initialize(this) { }
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()
        dsgov(this)
        checkUserStatus()
        checkNotificationPermission()
        // Loads the interstitial early so it may be ready by the time a gated tile is tapped;
        // until the load finishes, gated taps open their target directly.
        showInitialAdview(this)
        // Default toolbar title; the pets branch at the end of onCreate replaces it.
        val toolbartitle = getString(R.string.toolbar1)
        this.menuToolbar(toolbartitle,"")
        this.isMaintainceMode()
        this.checkFirebaseConnectionTimer(5000)
        // Shared "Settings" file: the Remote Config callback writes ad and speeder flags here, and
        // each gated tile reads AppInitialBanner back at tap time.
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        // Second-precision pattern used by the countdown to round-trip its target date.
        val datetime = SimpleDateFormat("dd.MM.yyyy - HH:mm:ss", Locale.getDefault())
        // One editor, captured by the asynchronous Remote Config callback below and used there
        // both for the popup flag and for the config write-back.
        val editor = sharedPreferences.edit()
        val extras = intent.extras
        // The app-open manager is registered as an observer only on Q and later; the Elvis return
        // leaves onCreate at once when the manager exposes no observer, so nothing below it runs
        // in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOpenManager = AppOpenManager(this)
            // ProcessLifecycleOwner reports the whole app moving to foreground or background, not
            // this activity's own lifecycle.
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle.addObserver(
                appOpenManager?.defaultLifecycleObserver ?: return
            )
        }
        // These lateinit views must be bound before the Remote Config and database callbacks below
        // can run, because both read and change them.
        saisontimer = findViewById(R.id.saisontimer)
        saisontimerlinear = findViewById(R.id.saisontimerlinear)
        showgooglelogin= findViewById(R.id.showgooglelogin)
        btnsideevent= findViewById(R.id.btnsideevent)
        floatmenu= findViewById(R.id.floatmenu)
        floatnews= findViewById(R.id.floatnews)
        floatlogin= findViewById(R.id.floatlogin)
        floatvip= findViewById(R.id.floatvip)
        tilescroller = findViewById(R.id.tilescroller)
        recyclerView = findViewById(R.id.mainlistview)
        // Horizontal layout for the shortcut strip; the adapter receives the live list, which
        // prepareScollData fills right after.
        val horizontalLayoutManaager = LinearLayoutManager(
            applicationContext
        )
        horizontalLayoutManaager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = horizontalLayoutManaager
        recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter = MainActivityAdapter(mainactivitylist)
        recyclerView.adapter = mAdapter
        prepareScollData()
        // The shortcut strip is made visible regardless of any config flag.
        tilescroller.visibility = View.VISIBLE
        // The floating menu starts hidden without animation; only the Remote Config callback can
        // reveal it.
        floatmenu.hideMenu(false)
        floatmenu.visibility = View.GONE
        // Resolves include ids by name at runtime; each name's index matches its view slot, and a
        // name array shorter than the slot array would throw an index error in the loop.
        val includeIds = arrayOf("MainActivity","MainPetsActivity")
        for (i in includeViews.indices) {
            val includeId = resources.getIdentifier(includeIds[i], "id", packageName)
            includeViews[i] = findViewById(includeId)
        }
        val tvIds = arrayOf("cardmain43")
        for (i in tvTile.indices) {
            val tvId = resources.getIdentifier(tvIds[i], "id", packageName)
            tvTile[i] = findViewById(tvId)
        }
        // The title text comes from the same string resource the pets branch later uses as its
        // toolbar title.
        tvTile[0]?.text = getString(R.string.cardmain43)
        tvTile[0]?.isSelected = true
        // Settings and XML defaults are applied, then fetchAndActivate runs; the callback acts
        // only on success, and the failure listener is empty, so on failure the floating menu
        // stays hidden and stored flags keep their earlier values.
        getRemoteConfig().setConfigSettingsAsync(remoteConfigSettings)
        getRemoteConfig().setDefaultsAsync(R.xml.firebase_remote_config)
        getRemoteConfig().fetchAndActivate().addOnCompleteListener { task: Task<Boolean?> ->
            if (task.isSuccessful) {
                // Every key is read after activation, so each value is either the fetched one or
                // the XML default.
                val messagePopup = getRemoteConfig().getString("Message_Popup")
                val appInitialBanner = getRemoteConfig().getBoolean("App_Initial_Banner")
                val appNativeBanner = getRemoteConfig().getBoolean("App_Native_Banner")
                val appBanner = getRemoteConfig().getBoolean("App_Banner")
                val showImportantMessage = getRemoteConfig().getBoolean("Show_Important_Message")
                val showVipMessage = getRemoteConfig().getBoolean("Show_VIP_Message")
                val showGoogleSpeederMessage = getRemoteConfig().getBoolean("Show_Google_Speeder_Message")
                val showAmazonSpeederMessage = getRemoteConfig().getBoolean("Show_Amazon_Speeder_Message")
                val textGoogleSpeederMessage = getRemoteConfig().getString("Text_Google_Speeder_Message")
                val textAmazonSpeederMessage = getRemoteConfig().getString("Text_Amazon_Speeder_Message")
                // Hides the login button when the user is already signed in or Play Services are
                // missing; the next block is the exact opposite case.
                if(isGoogleSignedIn() || !isGooglePlayServicesAvailable(this)) {
                    floatlogin.visibility = View.GONE
                }
                // Signed-out users with Play Services get the menu and a working login button; the
                // VIP button stays only when Show_VIP_Message is on.
                if (!isGoogleSignedIn() && isGooglePlayServicesAvailable(this)){
                    floatmenu.showMenu(true)
                    floatmenu.visibility = View.VISIBLE
                    if(!showVipMessage) {
                        floatvip.visibility = View.GONE
                    }
                    floatlogin.setOnClickListener {
                        startActivity(Intent(this, LoginTextActivity::class.java))
                    }
                }
                // The important-message flag decides the news button: wired to ImportantActivity
                // when on, removed when off. VIP is also hidden here when showUserAdview() is
                // false or Show_VIP_Message is off.
                if (showImportantMessage) {
                    floatmenu.showMenu(true)
                    floatmenu.visibility = View.VISIBLE
                    if(!showUserAdview() || !showVipMessage) {
                        floatvip.visibility = View.GONE
                    }
                    floatnews.setOnClickListener{
                        startActivity(Intent(this, ImportantActivity::class.java))
                    }
                } else {
                    floatnews.visibility = View.GONE
                }
                // Turning VIP on reveals the menu and wires the VIP button, but does not make that
                // button visible again if an earlier branch already set it to GONE.
                if (showVipMessage) {
                    floatmenu.showMenu(true)
                    floatmenu.visibility = View.VISIBLE
                    floatvip.setOnClickListener{
                        startActivity(Intent(this, VipDetailsActivity::class.java))
                    }
                }
                // Final override: when showUserAdview() is false and no important message is on,
                // the menu and VIP button are hidden whatever the branches above did. Example:
                // signed out with Play Services, VIP on, important off, showUserAdview() false;
                // the first branch shows the menu and this line hides it again.
                if(!showUserAdview() && !showImportantMessage) {
                    floatmenu.visibility = View.GONE
                    floatvip.visibility = View.GONE
                }
                // The popup shows once: after the first display ReadPopupMessage is stored as
                // true, and later launches skip it even if the Message_Popup text changes, because
                // the flag is not tied to the text.
                if (!TextUtils.isEmpty(messagePopup)) {
                    val popupCheck = sharedPreferences.getBoolean("ReadPopupMessage", false)
                    if (!popupCheck) {
                        popupmessageMainActivity()
                        editor.putBoolean("ReadPopupMessage", true)
                        editor.apply()
                    }
                }
                // Persists flags for other screens and for the tile ad gate; apply writes in the
                // background, and until this first runs, readers of AppInitialBanner fall back to
                // their default of true.
                editor.putBoolean("AppInitialBanner", appInitialBanner)
                editor.putBoolean("AppNativeBanner", appNativeBanner)
                editor.putBoolean("ShowGoogleSpeederMessage", showGoogleSpeederMessage)
                editor.putBoolean("ShowAmazonSpeederMessage", showAmazonSpeederMessage)
                editor.putString("TextGoogleSpeederMessage", textGoogleSpeederMessage)
                editor.putString("TextAmazonSpeederMessage", textAmazonSpeederMessage)
                editor.putBoolean("AppBanner", appBanner)
                editor.apply()
            }
        }.addOnFailureListener {
        }
        // Order here defines the card slots, index 0 castle through index 10 pets, matching the
        // click wiring below; each wiring line uses an Elvis return, so a card that is not found
        // ends onCreate at that point, leaving later cards, the side-event button and the pets
        // switch unwired.
        val ids = arrayOf("castle","spins","wildland","chestcosts","tactic","blog","speeder","sets","village","eventlist","pets")
        for (i in cardViews.indices) {
            val resourceId = resources.getIdentifier(ids[i], "id", packageName)
            cardViews[i] = findViewById(resourceId)
        }
        // The login row is hidden first and shown again only for signed-out users; the Play
        // Services check just below can hide it once more.
        showgooglelogin.visibility = View.GONE
        // Signed-out users are unsubscribed from the cmeevents topic; signed-in users follow their
        // stored PushNotificationEvents preference, which defaults to true.
        if (!isGoogleSignedIn()) {
            logIntoGoogle()
            showgooglelogin.visibility = View.VISIBLE
            FirebaseMessaging.getInstance().unsubscribeFromTopic("cmeevents")
            Log.d("PushNotificationEvents", "PushNotificationEvents not avaiable")
        } else {
            pushNotifications(sharedPreferences.getBoolean("PushNotificationEvents", true), "cmeevents")
            Log.d("PushNotificationEvents", "PushNotificationEvents avaiable")
        }
        //Hide the Google login without Play Services
        if(!isGooglePlayServicesAvailable(this)) {
            showgooglelogin.visibility = View.GONE
        }
        // Does not ask the database client to keep this location synced in its local cache; data
        // arrives through the active listener below.
        realtimeFirebaseConfiguration.keepSynced(false)
        // The returned listener is kept for removal in onDestroy; onDataChange fires on the first
        // read and on every later change of the configuration node.
        saisonListener = realtimeFirebaseConfiguration.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    var value: String?
                    if (dataSnapshot.hasChild("Saison_Event_Timer")) {
                        value = dataSnapshot.child("Saison_Event_Timer").getValue(
                            String::class.java
                        )
                        if (value == null) {
                            return
                        }
                    } else {
                        value = "0"
                    }
                    // Assigned only after the null check, so the field holds a non-null string.
                    saisonEventsTimer = value
                    // The value is epoch seconds; toLong needs a plain decimal string, and the
                    // result is scaled by 1000 to milliseconds. With "0" the date is the epoch,
                    // already past, so the first tick hides the timer row.
                    val time = saisonEventsTimer.toLong()
                    val date = Date(time * 1000)
                    val runnable: Runnable = object : Runnable {
                        override fun run() {
                            // Reposting first keeps the loop alive every 10 ms even when the body
                            // returns early or throws; only the past-date branch unschedules it.
                            handler.postDelayed(this, 10)
                            try {
                                // Formatting and parsing with the second-precision pattern gives
                                // the target as a whole-second Date; a parse failure lands in the
                                // catch below.
                                val futureDate = datetime.parse(datetime.format(date))
                                val currentDate = Date()
                                // Equal times count as not yet past, so the display can reach zero
                                // before the row is hidden.
                                if (!currentDate.after(futureDate)) {
                                    if (futureDate == null) {
                                        return
                                    }
                                    // Splits the remaining milliseconds into days, hours, minutes
                                    // and seconds by repeated division and subtraction. Example:
                                    // 90,061,000 ms gives 1 day (86,400,000), 3,661,000 left gives
                                    // 1 hour, 61,000 left gives 1 minute, and 1,000 left gives 1
                                    // second.
                                    var diff = futureDate.time - currentDate.time
                                    val days = diff / (24 * 60 * 60 * 1000)
                                    diff -= days * (24 * 60 * 60 * 1000)
                                    val hours = diff / (60 * 60 * 1000)
                                    diff -= hours * (60 * 60 * 1000)
                                    val minutes = diff / (60 * 1000)
                                    diff -= minutes * (60 * 1000)
                                    val seconds = diff / 1000
                                    // The four Long values fill the season_timer format string,
                                    // which htmlText then renders into the timer view.
                                    val formattedTimer = getString(R.string.season_timer, days, hours, minutes, seconds)
                                    htmlText(saisontimer,formattedTimer)
                                } else {
                                    // Once the end has passed, the whole timer row is hidden and
                                    // this runnable is unscheduled; removeCallbacks also drops the
                                    // repost queued at the top of this same run.
                                    saisontimerlinear.visibility = View.GONE
                                    handler.removeCallbacks(this)
                                }
                            } catch (e: Exception) {
                                // Exceptions are only printed; ticking goes on because the next
                                // run was already posted.
                                e.printStackTrace()
                            }
                        }
                    }
                    // Cancels the previous loop before posting the new one, so a new database
                    // value replaces the running countdown instead of adding a second one that
                    // writes the same view.
                    saisonRunnable?.let { handler.removeCallbacks(it) }
                    saisonRunnable = runnable
                    handler.postDelayed(runnable, 10)
                }
            }
            // Errors are only logged; the timer view keeps whatever it last showed.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("MainActivity", "MainActivity: " + databaseError.message)
            }
        })
        // As the task root, back presses go through quitDialog; a relaunched copy, such as the one
        // the pets tile opens, uses the back dispatcher instead.
        if (isTaskRoot) {
            quitDialog(this)
        } else {
            backButtonPressedDispatcher()
        }
        // Each topic subscription follows its own stored preference, true when unset.
        this.pushNotifications(sharedPreferences.getBoolean("PushNotificationImportant", true), "cmeimportant")
        this.pushNotifications(sharedPreferences.getBoolean("PushNotificationSpins", true), "cmespins")
        this.pushNotifications(sharedPreferences.getBoolean("PushNotificationSpeeder", true), "cmespeeder")
        this.pushNotifications(sharedPreferences.getBoolean("PushNotificationAppUpdate", true), "cmeappupdate")
        (cardViews[0] ?: return).setOnClickListener { castle() }
        (cardViews[1] ?: return).setOnClickListener { spins() }
        (cardViews[2] ?: return).setOnClickListener { wildland() }
        (cardViews[3] ?: return).setOnClickListener { chestcosts() }
        (cardViews[4] ?: return).setOnClickListener { tactic() }
        (cardViews[5] ?: return).setOnClickListener { blog() }
        (cardViews[6] ?: return).setOnClickListener { speeder() }
        (cardViews[7] ?: return).setOnClickListener { sets() }
        (cardViews[8] ?: return).setOnClickListener { village() }
        (cardViews[9] ?: return).setOnClickListener { eventlist() }
        (cardViews[10] ?: return).setOnClickListener { pets() }
        // The side-event button goes through the same interstitial gate as the gated tiles.
        btnsideevent.setOnClickListener { sideevents() }
        // Marker that the pets tile sends in SwitchActivity; when it matches, this instance shows
        // the pets layout under the pets title in place of the main tiles.
        val currentclass = "MainPetsActivity"
        (includeViews[1] ?: return).visibility = View.GONE
        if (extras != null) {
            // A missing extra reads as an empty string, so the main layout stays.
            val switchActivity = extras.getString("SwitchActivity", "")
            if (switchActivity == currentclass) {
                (includeViews[0] ?: return).visibility = View.GONE
                (includeViews[1] ?: return).visibility = View.VISIBLE
                val toolbartitle1 = getString(R.string.cardmain43)
                this.menuToolbar(toolbartitle1,"")
                // The three pets tiles are looked up inside the pets include rather than the whole
                // window.
                val includedLayouts: Array<CardView?> = arrayOfNulls(3)
                val includedIds = arrayOf("foxy", "tiger", "rhino")
                for (i in includedLayouts.indices) {
                    val includedId = resources.getIdentifier(includedIds[i], "id", packageName)
                    includedLayouts[i] = (includeViews[1] ?: return).findViewById(includedId)
                }
                // A missing pets tile ends onCreate here, leaving the tiles after it unwired.
                val includedLayout1 = includedLayouts[0] ?: return
                // Tap flow: if an ad is loaded, the user shows ads and AppInitialBanner is on, the
                // ad is shown and the target opens only when it is dismissed or fails to show.
                // Otherwise the target opens
                // right away.
                includedLayout1.setOnClickListener{
                    // Built before the gate so the ad callbacks can start the same target later.
                    val intent = Intent(this, FoxyActivity::class.java)
                    //Check if Interstitial Ad exists
                    if (mInterstitialAd != null && showUserAdview()) {
                        //Check start Interstitial Ad
                        if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                            // Callbacks are attached before show; dismissal and show failure both
                            // go on to the target, while click and show only clear the slot.
                            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                    mInterstitialAd = null
                                }
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                    mInterstitialAd = null
                                    startActivity(intent)
                                }
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                    mInterstitialAd = null
                                    startActivity(intent)
                                }
                                override fun onAdImpression() {
                                    Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                                }
                                override fun onAdShowedFullScreenContent() {
                                    Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                    mInterstitialAd = null
                                }
                            }
                            if (mInterstitialAd != null) {
                                mInterstitialAd?.show(this)
                            }
                            // Skips the direct start below; without this return the target would
                            // open at once under the ad and a second time on dismissal.
                            return@setOnClickListener
                        }
                    }
                    startActivity(intent)
                }
                // Same gate as the first pets tile, opening the second target.
                val includedLayout2 = includedLayouts[1] ?: return
                includedLayout2.setOnClickListener{
                    val intent = Intent(this, TigerActivity::class.java)
                    //Check if Interstitial Ad exists
                    if (mInterstitialAd != null && showUserAdview()) {
                        //Check start Interstitial Ad
                        if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                    mInterstitialAd = null
                                }
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                    mInterstitialAd = null
                                    startActivity(intent)
                                }
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                    mInterstitialAd = null
                                    startActivity(intent)
                                }
                                override fun onAdImpression() {
                                    Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                                }
                                override fun onAdShowedFullScreenContent() {
                                    Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                    mInterstitialAd = null
                                }
                            }
                            if (mInterstitialAd != null) {
                                mInterstitialAd?.show(this)
                            }
                            return@setOnClickListener
                        }
                    }
                    startActivity(intent)
                }
                // Same gate again, opening the third target.
                val includedLayout3 = includedLayouts[2] ?: return
                includedLayout3.setOnClickListener{
                    val intent = Intent(this, RhinoActivity::class.java)
                    //Check if Interstitial Ad exists
                    if (mInterstitialAd != null && showUserAdview()) {
                        //Check start Interstitial Ad
                        if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                    mInterstitialAd = null
                                }
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                    mInterstitialAd = null
                                    startActivity(intent)
                                }
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                    mInterstitialAd = null
                                    startActivity(intent)
                                }
                                override fun onAdImpression() {
                                    Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                                }
                                override fun onAdShowedFullScreenContent() {
                                    Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                    mInterstitialAd = null
                                }
                            }
                            if (mInterstitialAd != null) {
                                mInterstitialAd?.show(this)
                            }
                            return@setOnClickListener
                        }
                    }
                    startActivity(intent)
                }
            }
        }
    }
    /**
     * Returning true lets the inflated main menu be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }
    /**
     * Runs before each display, so visibility tracks the current sign-in state and the user
     * status; the four admin items show only when the status string equals "admin" exactly.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.GoogleLoginProfile).isVisible = isGoogleSignedIn()
        if (showUserStatus() == "admin"){
            menu.findItem(R.id.startMenuAdminLink).isVisible = true
            menu.findItem(R.id.startMenuAdminCategory).isVisible = true
            menu.findItem(R.id.startMenuAdminPush).isVisible = true
            menu.findItem(R.id.startMenuAdminVillageUpdate).isVisible = true
        } else {
            menu.findItem(R.id.startMenuAdminLink).isVisible = false
            menu.findItem(R.id.startMenuAdminCategory).isVisible = false
            menu.findItem(R.id.startMenuAdminPush).isVisible = false
            menu.findItem(R.id.startMenuAdminVillageUpdate).isVisible = false
        }
        // Calls the base implementation after the visibility changes so its own preparation still
        // runs.
        return super.onPrepareOptionsMenu(menu)
    }
    /**
     * Opens the castle screen directly, without the interstitial gate.
     */
    private fun castle(){
        val intent = Intent(this, CastleActivity::class.java)
        startActivity(intent)
    }
    private fun spins(){
        val intent = Intent(this, FreeSpinsActivity::class.java)
        startActivity(intent)
    }
    /**
     * The interstitial gate works as on the pets tiles. The target opens after the ad is
     * dismissed or fails to show, or at once when no ad applies.
     */
    private fun tactic(){
        val intent = Intent(this, TacticActivity::class.java)
        // Preferences are read at tap time, so a later Remote Config write-back applies to the
        // next tap.
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        //Check if Interstitial Ad exists
        if (mInterstitialAd != null && showUserAdview()) {
            //Check start Interstitial Ad
            if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.d("loadRewardedVideoAd", "Ad was clicked.")
                        mInterstitialAd = null
                    }
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdImpression() {
                        Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                    }
                    override fun onAdShowedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                        mInterstitialAd = null
                    }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this)
                }
                // Leaves before the direct start; the ad callbacks open the target once the ad
                // ends or fails.
                return
            }
        }
        startActivity(intent)
    }
    /**
     * Same interstitial gate as tactic, opening the blog screen.
     */
    private fun blog(){
        val intent = Intent(this, BlogActivity::class.java)
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        //Check if Interstitial Ad exists
        if (mInterstitialAd != null && showUserAdview()) {
            //Check start Interstitial Ad
            if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.d("loadRewardedVideoAd", "Ad was clicked.")
                        mInterstitialAd = null
                    }
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdImpression() {
                        Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                    }
                    override fun onAdShowedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                        mInterstitialAd = null
                    }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this)
                }
                return
            }
        }
        startActivity(intent)
    }
    /**
     * Opens directly, without the interstitial gate.
     */
    private fun speeder(){
        val intent = Intent(this, SpeederActivity::class.java)
        startActivity(intent)
    }
    /**
     * Same interstitial gate as tactic, opening the chest screen.
     */
    private fun chestcosts(){
        val intent = Intent(this, ChestActivity::class.java)
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        //Check if Interstitial Ad exists
        if (mInterstitialAd != null && showUserAdview()) {
            //Check start Interstitial Ad
            if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.d("loadRewardedVideoAd", "Ad was clicked.")
                        mInterstitialAd = null
                    }
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdImpression() {
                        Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                    }
                    override fun onAdShowedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                        mInterstitialAd = null
                    }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this)
                }
                return
            }
        }
       startActivity(intent)
    }
    /**
     * Same interstitial gate as tactic, opening the sets screen.
     */
    private fun sets(){
        val intent = Intent(this, SetsActivity::class.java)
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        //Check if Interstitial Ad exists
        if (mInterstitialAd != null && showUserAdview()) {
            //Check start Interstitial Ad
            if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.d("loadRewardedVideoAd", "Ad was clicked.")
                        mInterstitialAd = null
                    }
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdImpression() {
                        Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                    }
                    override fun onAdShowedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                        mInterstitialAd = null
                    }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this)
                }
                return
            }
        }
        startActivity(intent)
    }
    private fun wildland(){
        val intent = Intent(this, WildlandActivity::class.java)
        startActivity(intent)
    }
    private fun village(){
        val intent = Intent(this, VillageActivity::class.java)
        startActivity(intent)
    }
    /**
     * Reopens this activity rather than a separate class; the SwitchActivity extra makes the new
     * instance show the pets layout, and since it is not the task root, its back press skips the
     * quit dialog.
     */
    private fun pets(){
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("SwitchActivity", "MainPetsActivity")
        startActivity(intent)
    }
    private fun eventlist(){
        val intent = Intent(this, EventlistActivity::class.java)
        startActivity(intent)
    }
    /**
     * Same interstitial gate as tactic, opening the side-event screen.
     */
    private fun sideevents(){
        val intent = Intent(this, SideEventActivity::class.java)
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        //Check if Interstitial Ad exists
        if (mInterstitialAd != null && showUserAdview()) {
            //Check start Interstitial Ad
            if (sharedPreferences.getBoolean("AppInitialBanner", true)) {
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.d("loadRewardedVideoAd", "Ad was clicked.")
                        mInterstitialAd = null
                    }
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                        startActivity(intent)
                    }
                    override fun onAdImpression() {
                        Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                    }
                    override fun onAdShowedFullScreenContent() {
                        Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                        mInterstitialAd = null
                    }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this)
                }
                return
            }
        }
        startActivity(intent)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun prepareScollData() {
        // Builds seven entries in order: a news or info entry, then an event-service or VIP entry,
        // then five fixed entries. It appends without clearing, so a second call would duplicate
        // them.
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        // Reads ShowImportantMessage with a default of false, so the info entry is used when
        // nothing is stored.
        if (sharedPreferences.getBoolean("ShowImportantMessage", false)) {
            val data = MainActivityModel(
                getString(R.string.cardmain28),
                "news",
                "popups.ImportantActivity",
                0
            )
            mainactivitylist.add(data)
        } else {
            val data = MainActivityModel(
                getString(R.string.cardmain5),
                "info",
                "InfoActivity",
                0
            )
            mainactivitylist.add(data)
        }
        // ShowEventService also defaults to false, which selects the VIP entry.
        if (sharedPreferences.getBoolean("ShowEventService", false)) {
            val data = MainActivityModel(
                getString(R.string.cardmain33),
                "eventservice",
                "popups.EventServiceActivity",
                0
            )
            mainactivitylist.add(data)
        } else {
            val data = MainActivityModel(
                getString(R.string.cardmain7),
                "vipmember",
                "popups.VipDetailsActivity",
                0
            )
            mainactivitylist.add(data)
        }
        val data3 = MainActivityModel(
            getString(R.string.cardmain23),
            "team",
            "FriendsActivity",
            0
        )
        mainactivitylist.add(data3)
        val data4 = MainActivityModel(
            getString(R.string.cardmain17),
            "events",
            "EventActivity",
            0
        )
        mainactivitylist.add(data4)
        val data5 = MainActivityModel(
            getString(R.string.cardmain19),
            "tournament",
            "TournamentActivity",
            0
        )
        mainactivitylist.add(data5)
        val data7 = MainActivityModel(
            getString(R.string.cardmain32),
            "tokenadventure",
            "TokenWheelActivity",
            0
        )
        mainactivitylist.add(data7)
        val data8 = MainActivityModel(
            getString(R.string.cardmain44),
            "speeder",
            "SpeederCheckActivity",
            0
        )
        mainactivitylist.add(data8)
        // Notifies once after all appends; with no adapter set, the list is filled but nothing is
        // refreshed.
        mAdapter?.notifyDataSetChanged() ?: return
    }
    /**
     * Loads one interstitial into mInterstitialAd; the callback runs later, so callers cannot rely
     * on an ad being present right after this returns.
     */
    private fun showInitialAdview(context: Activity) {

        var adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("loadRewardedVideoAd", "Ad was loaded.")
                // The loaded ad goes into the shared slot that each gate checks at tap time.
                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("loadRewardedVideoAd", loadAdError.toString())
                // A failed load clears the slot, so gated taps fall through to a direct start.
                mInterstitialAd = null
            }
        })

    }
    /**
     * Runs when an intent reaches an existing instance; only a type extra equal to "test type"
     * shows its message extra as a toast, and every other extra is ignored.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("type")) {
                if (extras.getString("type") == "test type") {
                    Toast.makeText(this, extras.getString("message"), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
    public override fun onDestroy() {
        // Stops the countdown and detaches the database listener first, so neither keeps touching
        // views once this activity is destroyed.
        saisonRunnable?.let { handler.removeCallbacks(it) }
        saisonListener?.let { realtimeFirebaseConfiguration.removeEventListener(it) }
        // Removes the process-wide observer added in onCreate under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle.removeObserver(
                appOpenManager?.defaultLifecycleObserver ?: return
            )
        }
        super.onDestroy()
    }
}
