/*
 * Shows one free-spin or coin reward that the launching Intent passes in its extras, and lets the
 * user redeem or share it. onCreate binds the views, reads the extras, fills in the header, info
 * text and link field, then sets the click handlers as closures over those values. Redeeming opens
 * the reward as a deep link and marks the reward's id in two SharedPreferences files. For a
 * signed-in user whose id is not yet marked, it also increments a counter in the Realtime Database
 * under that user's node. Share buttons send the reward text to one fixed messaging app each, or
 * open that app's Play Store page when it is missing.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.bumptech.glide.Glide
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.util.HashMap

class FreeSpinsDetailActivity : BaseActivity() {

    private lateinit var headertitle: TextView
    private lateinit var spininfo: TextView
    private lateinit var userspins: TextView
    private lateinit var spinimage: ImageView
    private lateinit var cardViewColor: CardView
    lateinit var cancel: ImageView
    lateinit var collect: Button
    private lateinit var link: EditText
    private lateinit var info: TextView

    private lateinit var copy: ImageView
    private lateinit var whatsapp: ImageView
    private lateinit var facebookmessanger: ImageView
    private lateinit var telegram: ImageView
    private lateinit var instagram: ImageView


    /**
     * The package names serve both as setPackage targets for the share intents and as the id query
     * in the Play Store fallback URLs.
     */
    companion object {

        const val WHATS_PACKAGE_NAME = "com.whatsapp"
        const val FACEBOOK_MESSENGER_PACKAGE_NAME = "com.facebook.orca"
        const val TELEGRAM_PACKAGE_NAME = "org.telegram.messenger"
        const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
        const val COINMASTER_PACKAGE_NAME = "com.moonactive.coinmaster"

        /**
         * Deep link into Coin Master: BASE_URI + campaign + END_URI
         */
        private val BASE_URI = "coinmaster://promotions?af_deeplink=true@campaign="
        private val END_URI = "&media_source=FB_PAGE"

    }

    /**
     * EditText.text is typed as Editable in Kotlin, so a plain String must be wrapped through the
     * shared Editable.Factory before it can be assigned.
     */
    private fun toEditable(s: String?): Editable {
        return Editable.Factory.getInstance().newEditable(s)
    }

    @SuppressLint("DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.spins_details)

        activityTransition()

        //ButtonPressed
        backButtonPressedDispatcher()

        // With a configurable duration
        checkFirebaseConnectionTimer(3000)

        // Views are bound before the extras are read, so they are assigned even when onCreate
        // returns early below.
        cancel = findViewById(R.id.cancel)
        collect = findViewById(R.id.collect)
        info = findViewById(R.id.info)
        link = findViewById(R.id.link)
        copy = findViewById(R.id.copy)
        headertitle = findViewById(R.id.headertitle)
        spininfo = findViewById(R.id.spininfo)
        spinimage = findViewById(R.id.spinimage)
        whatsapp = findViewById(R.id.whatsapp)
        facebookmessanger = findViewById(R.id.facebookmessanger)
        telegram = findViewById(R.id.telegram)
        instagram = findViewById(R.id.instagram)
        userspins = findViewById(R.id.userspins)
        cardViewColor = findViewById(R.id.cardViewColor)

        // user settings
        val sharedPref = getSharedPreferences("Settings", MODE_PRIVATE)
        // SpinValues holds the same LinkId keys that Settings holds; the collect handler treats a
        // reward as already counted when either file has it.
        val sharedPrefLinks = getSharedPreferences("SpinValues", MODE_PRIVATE)

        val editor = sharedPrefLinks.edit()


        // getString with a default yields null here only when the Intent carries no extras at all,
        // so each ?: return ends onCreate in that case, before any click listener is set; a single
        // missing key instead gives its default, such as "25" for the name or 0 for the id.
        val spinsName = intent.extras?.getString("Spins_Name", "25") ?: return
        val spinsLink = intent.extras?.getString("Spins_Link", "Error") ?: return
        val spinsSplitLink = intent.extras?.getString("Spins_Split_Link", "Error") ?: return
        val spinsId = intent.extras?.getInt("Spins_ID", 0) ?: return
        val spinsImage = intent.extras?.getInt("Spins_Image", 0) ?: return
        firebaseAuth = FirebaseAuth.getInstance()
        val user = firebaseAuth.currentUser
        // The counter write later goes through this reference, so it lands on User/<sanitized
        // name>, the same path the collect handler reads.
        val reference = FirebaseDatabase.getInstance().getReference("User")
        // Keeps this location out of the offline cache that keepSynced(true) would maintain.
        reference.keepSynced(false)

        // The field only displays the link; with focus, clicks and input disabled, the copy button
        // is how the user takes the text.
        link.isFocusable = false
        link.isClickable = false
        link.isEnabled = false


        // Spins_Image 1 selects the spin artwork and header; any other value, including the
        // default 0, selects the coins variant.
        if (spinsImage == 1){
            Glide.with(this).load(R.mipmap.spin).into(spinimage)
            headertitle.text = getString(R.string.cardmain2)
        } else {
            Glide.with(this).load(R.mipmap.coins).into(spinimage)
            headertitle.text = getString(R.string.cardmain1)
        }

        // close the screen
        cancel.setOnClickListener { finish() }

        copy.setOnClickListener {
            // Re-reads the extras at click time instead of using spinsLink; if the key is missing,
            // the copied text is "Error".
            val copyIntent = intent.extras ?: return@setOnClickListener
            copyToClipboard(copyIntent.getString("Spins_Link", "Error"))
        }

        val spininfotext = getString(R.string.spininfo)
        htmlText(spininfo, spininfotext)

        // This block runs only when extras are present, and everything below, including all
        // remaining click handlers, is set up inside it.
        intent.extras?.getString("Spins_Link", "Error")?.also {
            link.text = toEditable(it)


            // API 24 added the flags overload of Html.fromHtml, and older releases use the
            // one-argument form; both branches build the same text from the name, Spins_Date and
            // Spins_Time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val date = getString(
                    R.string.spinsmoreinfo, spinsName,
                    intent.getExtras()?.getString(
                        "Spins_Date",
                        "Error"
                    ) ?: return,
                    (intent.getExtras()?.getString(
                        "Spins_Time",
                        "Error"
                    ) ?: return).toString()
                )
                info.text = Html.fromHtml(date, Html.FROM_HTML_MODE_LEGACY)

            }else {
                val date = getString(
                    R.string.spinsmoreinfo, spinsName,
                    intent.getExtras()?.getString(
                        "Spins_Date",
                        "Error"
                    ) ?: return,
                    (intent.getExtras()?.getString(
                        "Spins_Time",
                        "Error"
                    ) ?: return).toString()
                )
                info.text = Html.fromHtml(date)
            }


            // The count comes from a third preferences file, UserSettings, defaults to 0 and is
            // not changed anywhere in this class.
            val spinnumbers = getSharedPreferences("UserSettings", MODE_PRIVATE)
                .getInt("App_User_Collected_Spins", 0)



            // A signed-in user gets the success colours and the collected count; otherwise the
            // card takes the error colour and shows a message without a count.
            if (user != null) {
                userspins.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkBlue))
                cardViewColor.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cardviewinfosuccess
                    )
                )
                htmlText(
                    userspins,
                    getString(
                        R.string.spinsusercollectoverview,
                        spinnumbers
                    )
                )
            } else {
                userspins.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.google.android.ads.nativetemplates.R.color.gnt_white
                    )
                )
                cardViewColor.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cardviewerror
                    )
                )
                htmlText(
                    userspins,
                    getString(R.string.spinsusernotcollectoverview)
                )
            }


            // Collect Spins
            collect.setOnClickListener {

                val editsp = sharedPref.edit()

                try {
                    if (user != null) {
                        // Counts a reward once per device: with spinsId 42 the key is LinkId42,
                        // and the increment is skipped when either file already stores 42 there.
                        // Because missing keys read as 0, an id of 0 always looks collected and
                        // never increments.
                        if (sharedPref.getInt("LinkId$spinsId", 0) != spinsId &&
                            sharedPrefLinks.getInt(
                                "LinkId$spinsId",
                                0
                            ) != spinsId
                        ) {
                            // Realtime Database keys may not contain . # $ [ or ], so each becomes
                            // a hyphen and the uid is appended; a display name a.b with uid u1
                            // gives a-b_u1, and a null name becomes the text null.
                            val uName =
                                (user.displayName.toString().replace(".", "-")
                                    .replace("#", "-").replace("$", "-")
                                    .replace("[", "-").replace("]", "-")) + "_" + user.uid
                            // Reads the node once; the callback runs asynchronously, possibly
                            // after finish() has already closed this screen.
                            FirebaseDatabase.getInstance().getReference("User/$uName")
                                .addListenerForSingleValueEvent(object :
                                    ValueEventListener {
                                    override fun onDataChange(snapshot: DataSnapshot) {

                                        // Nothing is written when the user's node does not exist;
                                        // only an existing node gets its counter updated.
                                        if (snapshot.exists()) {
                                            val count = snapshot.child("UserCollectedSpins")
                                                .getValue(Int::class.java)
                                            // updating number of collected spins
                                            val map: MutableMap<String, Any> = HashMap()

                                            // A stored 4 becomes 5; a missing or null value starts
                                            // the counter at 1.
                                            if (snapshot.hasChild("UserCollectedSpins") && count != null) {
                                                (map.put(
                                                    "UserCollectedSpins",
                                                    count + 1
                                                ))
                                            } else {
                                                (map.put(
                                                    "UserCollectedSpins",
                                                    1
                                                ))
                                            }

                                            // updating UserCollectedSpins
                                            reference.child(uName).updateChildren(map)
                                        }
                                    }

                                    // Read failures are only logged; the deep link and the local
                                    // marks do not wait for this callback.
                                    override fun onCancelled(error: DatabaseError) {
                                        // Failed to read value
                                        Log.d(
                                            "FreeSpinsDetailActivity",
                                            "FreeSpinsDetailActivity: ${error.message}"
                                        )
                                    }
                                })
                        }

                    }
                    // The deep link is launched whether or not the user is signed in or the reward
                    // was already counted. The counter read above is already queued, so it
                    // proceeds even if this launch throws.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            (BASE_URI + spinsSplitLink + END_URI).toUri()
                        )
                    )
                    // The marks are written only after the launch succeeds; when it throws,
                    // control jumps to the catch and neither file records the id.
                    editsp.putInt("LinkId$spinsId", spinsId)
                    editor.putInt("LinkId$spinsId", spinsId)
                    editsp.apply()
                    editor.apply()
                } catch (e: ActivityNotFoundException) {
                    // Coin Master not installed: open its store page
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://play.google.com/store/apps/details?id=$COINMASTER_PACKAGE_NAME").toUri()
                        )
                    )
                    // The toast is shown after the store page has been requested, on the failure
                    // path only.
                    Toast.makeText(
                        this,
                        getString(R.string.toast_message_freespins_1),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Closes the screen after both the success and the fallback paths.
                finish()
            }

            //Share to Whatsapp
            whatsapp.setOnClickListener {
                // Each share button builds an ACTION_SEND text/plain intent pinned by setPackage
                // to one app, so only that package can receive it; the message is the formatted
                // share string with spinsName and spinsLink.
                val whatsapp = Intent(Intent.ACTION_SEND)
                whatsapp.type = "text/plain"
                whatsapp.setPackage(WHATS_PACKAGE_NAME)
                whatsapp.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.spins_share_send_message, spinsName, spinsLink)
                )
                // When the package is not installed, no activity matches and
                // ActivityNotFoundException is thrown, which opens that app's Play Store page
                // instead.
                try {
                    startActivity(whatsapp)
                } catch (ex: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://play.google.com/store/apps/details?id=$WHATS_PACKAGE_NAME").toUri()
                        )
                    )
                }
            }

            //Share to FacebookMessanger
            facebookmessanger.setOnClickListener {
                // Same pattern as the previous share handler, pinned to
                // FACEBOOK_MESSENGER_PACKAGE_NAME, with its store page as the fallback.
                val facebookmessanger = Intent(Intent.ACTION_SEND)
                facebookmessanger.type = "text/plain"
                facebookmessanger.setPackage(FACEBOOK_MESSENGER_PACKAGE_NAME)
                facebookmessanger.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.spins_share_send_message, spinsName, spinsLink)
                )
                try {
                    startActivity(facebookmessanger)
                } catch (ex: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://play.google.com/store/apps/details?id=$FACEBOOK_MESSENGER_PACKAGE_NAME").toUri()
                        )
                    )
                }
            }

            //Share to Instagram
            instagram.setOnClickListener {
                // Same pattern again, pinned to INSTAGRAM_PACKAGE_NAME, with its store page as the
                // fallback.
                val instagram = Intent(Intent.ACTION_SEND)
                instagram.type = "text/plain"
                instagram.setPackage(INSTAGRAM_PACKAGE_NAME)
                instagram.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.spins_share_send_message, spinsName, spinsLink)
                )
                try {
                    startActivity(instagram)
                } catch (ex: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://play.google.com/store/apps/details?id=$INSTAGRAM_PACKAGE_NAME").toUri()
                        )
                    )
                }
            }

            //Share to Telegram
            telegram.setOnClickListener {
                // Same pattern again, pinned to TELEGRAM_PACKAGE_NAME, with its store page as the
                // fallback.
                val telegram = Intent(Intent.ACTION_SEND)
                telegram.type = "text/plain"
                telegram.setPackage(TELEGRAM_PACKAGE_NAME)
                telegram.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.spins_share_send_message, spinsName, spinsLink)
                )
                try {
                    startActivity(telegram)
                } catch (ex: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://play.google.com/store/apps/details?id=$TELEGRAM_PACKAGE_NAME").toUri()
                        )
                    )
                }
            }

        }
    }
}
