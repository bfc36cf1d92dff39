/*
 * Shows the signed-in user's Google profile: photo, name, email, collected spins with a star
 * rating, an optional HTML message from remote config, a VIP offer or VIP badge, and a logout
 * button. onCreate binds the views and builds a database reference to the user's node. It then
 * fetches remote config, and all profile content is filled in from that fetch's completion
 * callback. There, one read of the user node supplies the spin count, or the locally saved count
 * when the node does not exist. Logout signs out of Google first, and only if that succeeds does
 * it mark the user logged out in the database, sign out of Firebase, clear the local settings and
 * return to MainActivity.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.aids61517.easyratingview.EasyRatingView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.popups.VipDetailsActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * firebaseAuth, remoteConfig, remoteConfigSettings, htmlText, isGoogleSignedIn, showUserAdview and
 * getBitmapFromAssets are used here but not declared in this class.
 */
class UserProfileActivity : BaseActivity() {

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var userimage: ImageView
    private lateinit var becomeavip: ImageView
    private lateinit var useremail: TextView
    private lateinit var username: TextView
    private lateinit var googleinfotext: TextView
    private lateinit var logout: Button
    private lateinit var back: Button
    private lateinit var viplogo: LinearLayout
    private lateinit var webview: WebView
    private lateinit var cvremoteinfo: CardView

    /**
     * These three views are written only inside the single-value database listener, from either
     * the database count or the locally stored count.
     */
    internal lateinit var spins: TextView
    internal lateinit var userspins: TextView
    internal lateinit var userrating: EasyRatingView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.userprofile)
        activityTransition()
        backButtonPressedDispatcher()
        menuToolbar(getString(R.string.googleprofilhead), "")
        checkUserStatus()
        checkFirebaseConnectionTimer(5000)
        isMaintainceMode()
        userimage = findViewById(R.id.userimage)
        becomeavip = findViewById(R.id.becomeavip)
        useremail = findViewById(R.id.useremail)
        username = findViewById(R.id.username)
        googleinfotext = findViewById(R.id.googleinfotext)
        logout = findViewById(R.id.logout)
        back = findViewById(R.id.back)
        viplogo = findViewById(R.id.viplogo)
        cvremoteinfo = findViewById(R.id.cvremoteinfo)
        spins = findViewById(R.id.spins)
        userspins = findViewById(R.id.userspins)
        userrating = findViewById(R.id.userrating)
        // The remote message card stays hidden unless remote config delivers a non-empty message.
        cvremoteinfo.visibility = View.GONE
        webview = findViewById(R.id.webview)
        firebaseAuth = FirebaseAuth.getInstance()
        val user: FirebaseUser? = firebaseAuth.currentUser
        val userSettings: SharedPreferences = getSharedPreferences("UserSettings", 0)
        // When no Firebase user is signed in, onCreate ends here. The VIP views are then not
        // hidden, remote config is not fetched and the back button gets no click handler.
        val currentUserUid = FirebaseAuth.getInstance().currentUser ?: return
        // Firebase database keys may not contain . # $ [ ]
        val displayName: String = currentUserUid.displayName.toString().replace(".", "-").replace("#", "-")
            .replace("$", "-").replace("[", "-").replace("]", "-")
        // The node key joins the cleaned display name and the uid with an underscore: display name
        // "J.Doe" and uid "abc" give "User/J-Doe_abc". A null display name becomes the text
        // "null", giving "User/null_abc".
        val firebase: DatabaseReference = FirebaseDatabase.getInstance().getReference("User/$displayName" + "_" + currentUserUid.uid)
        // Both VIP views start hidden; later at most one of them is shown, depending on
        // showUserAdview.
        viplogo.visibility = View.GONE
        becomeavip.visibility = View.GONE
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
        // Activity reference used as the Context for Glide, the intents and the sign-in client
        // inside the callbacks below.
        val that = this
        // Profile content is filled once the fetch completes. When it fails, the defaults or the
        // values active before are used.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                run {
                    // Star_Calculator is the number of spins per star, and the full goal is ten
                    // times that. With a value of 5, the goal is 50; 30 collected spins leave 20
                    // remaining and give a rating of 6.0.
                    val starCalculator = remoteConfig.getLong("Star_Calculator")
                    val googleProfilWebmessage = remoteConfig.getString("FS_Message_GoogleProfile")
                    val googleSignIn = isGoogleSignedIn()
                    // Identity views and the logout button are filled only for a Google sign-in.
                    // Otherwise they are hidden and the spin views keep their layout text.
                    if (googleSignIn) {
                        if (user != null) {
                            firebase.addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    if (snapshot.exists()) {
                                        // If the node exists but has no UserCollectedSpins value,
                                        // none of the spin views are updated.
                                        val appUserCollectedSpins = snapshot.child("UserCollectedSpins").getValue(Int::class.java)
                                        if (appUserCollectedSpins != null) {
                                            val appUserCollectedSpinsValues = appUserCollectedSpins.toLong()
                                            // The remaining count is computed in Long, so it goes
                                            // negative once the count passes the goal.
                                            val appUserRemainSpins = (10 * starCalculator) - appUserCollectedSpinsValues
                                            spins.htmlText(getString(R.string.spinsusercollecthead, appUserCollectedSpins))
                                            // There are three cases against the goal of 10 ×
                                            // Star_Calculator: exactly reached shows the completed
                                            // text, above it shows the count only, and below it
                                            // shows the count with the remaining spins.
                                            if (appUserCollectedSpinsValues == 10 * starCalculator) {
                                                userspins.htmlText(getString(R.string.spinsusercollected1))
                                            } else if (appUserCollectedSpinsValues > 10 * starCalculator) {
                                                userspins.htmlText(getString(R.string.spinsusercollected2, appUserCollectedSpins))
                                            } else {
                                                userspins.htmlText(getString(R.string.spinsusercollected, appUserCollectedSpins, appUserRemainSpins))
                                            }
                                            userrating.apply {
                                                setEmptyDrawableResourceId(R.drawable.ic_review_empty_small)
                                                setFullDrawableResourceId(R.drawable.ic_review_full_small)
                                                // The rating is collected spins divided by spins per
                                                // star; 30 spins with Star_Calculator 5 gives 6.0
                                                // stars.
                                                this.rating = appUserCollectedSpins.toFloat() / starCalculator
                                                spacing = 25
                                            }
                                        }
                                    } else {
                                        // With no user node in the database, the count comes from
                                        // the locally saved App_User_Collected_Spins, defaulting
                                        // to 0. It is then rendered with the same three-way rules
                                        // as above.
                                        val appUserCollectedSpins = userSettings.getInt("App_User_Collected_Spins", 0)
                                        val appUserCollectedSpinsValues = appUserCollectedSpins.toLong()
                                        val appUserRemainSpins = (10 * starCalculator) - appUserCollectedSpinsValues
                                        spins.htmlText(getString(R.string.spinsusercollecthead, appUserCollectedSpins))
                                        if (appUserCollectedSpinsValues == 10 * starCalculator) {
                                            userspins.htmlText(getString(R.string.spinsusercollected1))
                                        } else if (appUserCollectedSpinsValues > 10 * starCalculator) {
                                            userspins.htmlText(getString(R.string.spinsusercollected2, appUserCollectedSpins))
                                        } else {
                                            userspins.htmlText(getString(R.string.spinsusercollected, appUserCollectedSpins, appUserRemainSpins))
                                        }
                                        userrating.apply {
                                            setEmptyDrawableResourceId(R.drawable.ic_review_empty_small)
                                            setFullDrawableResourceId(R.drawable.ic_review_full_small)
                                            this.rating = appUserCollectedSpins.toFloat() / starCalculator
                                            spacing = 25
                                        }
                                    }
                                }

                                override fun onCancelled(error: DatabaseError) {
                                    // A cancelled read is only logged; the spin views keep
                                    // whatever the layout shows.
                                    Log.d("UserProfileActivity", "UserProfileActivity: ${error.message}")
                                }

                            })
                            // The profile photo is drawn with corners rounded by 35 pixels. It
                            // loads independently of the database read, so it can appear before
                            // the spin counts.
                            Glide.with(that)
                                .load(user.photoUrl)
                                .transform(RoundedCorners(35))
                                .into(userimage!!)
                            username.text = user.displayName
                            useremail.text = user.email
                            // A non-empty remote message makes the card visible and renders the
                            // string as HTML with JavaScript enabled. A null base URL is passed,
                            // so relative links in it have no base.
                            if (!TextUtils.isEmpty(googleProfilWebmessage)) {
                                cvremoteinfo.visibility = View.VISIBLE
                                webview.settings.javaScriptEnabled = true
                                webview.setBackgroundColor(Color.parseColor("#C9FFCD"))
                                webview.loadDataWithBaseURL(null, googleProfilWebmessage, "text/html", "UTF-8", null)
                            }
                            // When showUserAdview is true, the promo image is shown and opens
                            // VipDetailsActivity when tapped; otherwise the VIP badge is shown
                            // with the alternative info text.
                            if (showUserAdview()) {
                                googleinfotext.htmlText(getString(R.string.googleinfotext1))
                                becomeavip.visibility = View.VISIBLE
                                Glide.with(that)
                                    .load(getBitmapFromAssets("images", "becomevip.jpg"))
                                    .transform(RoundedCorners(35))
                                    .into(becomeavip)
                                becomeavip.setOnClickListener {
                                    startActivity(Intent(that, VipDetailsActivity::class.java))
                                }
                            } else {
                                googleinfotext.htmlText(getString(R.string.googleinfotext3))
                                viplogo.visibility = View.VISIBLE
                            }
                            // The client uses the default sign-in options and serves only the
                            // logout handler below.
                            googleSignInClient = GoogleSignIn.getClient(that, GoogleSignInOptions.DEFAULT_SIGN_IN)
                            logout!!.setOnClickListener {
                                googleSignInClient.signOut()
                                    .addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            val loginStatus: HashMap<String, Any> = HashMap()
                                            loginStatus["UserLoginStatus"] = 0
                                            // updateChildren writes only UserLoginStatus and
                                            // leaves the node's other children, such as
                                            // UserCollectedSpins, in place. It runs before the
                                            // Firebase sign-out.
                                            firebase.updateChildren(loginStatus)
                                            firebaseAuth.signOut()
                                            // Clearing removes every UserSettings entry, including
                                            // the local spin count used when no database node
                                            // exists.
                                            val editor = userSettings.edit()
                                            editor.clear()
                                            editor.apply()
                                            Toast.makeText(applicationContext, getString(R.string.logoutgoogle), Toast.LENGTH_LONG).show()
                                            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an
                                            // existing MainActivity in the task, so the profile
                                            // screen is not kept behind it.
                                            val intent = Intent(that, MainActivity::class.java).apply {
                                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }
                                            startActivity(intent)
                                            activityTransition()
                                            finish()
                                        }
                                    }
                            }
                        }
                    } else {
                        username.visibility = View.GONE
                        useremail.visibility = View.GONE
                        userimage.visibility = View.GONE
                        logout.visibility = View.GONE
                    }
                }
            }
            .addOnFailureListener { }

        // The back button starts MainActivity without extra flags and finishes this screen, so the
        // profile is not returned to with the system back key.
        back.setOnClickListener {
            startActivity(Intent(that, MainActivity::class.java))
            activityTransition()
            finish()
        }

    }

    /**
     * Returns true so the menu inflated from R.menu.back is displayed; selecting its items is not
     * handled in this class.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.back, menu)
        return true
    }

}
