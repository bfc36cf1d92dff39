/*
 * Shows one castle's details in a popup screen, all filled from intent extras: title, update date,
 * price, minimum bet, five cost rows and, for battle events, a collapsible battle text, plus a
 * preview image with rounded corners loaded by Glide. The cost section stays hidden until
 * showcosts reveals it, and closecosts hides it again. If the user is not signed into Google and
 * Play services is available, logIntoGoogle is called and the download and fullscreen buttons are
 * hidden; otherwise the cwdownload card and the sign-in button are hidden. On API 26 and above,
 * onResume registers a download-complete receiver and onDestroy unregisters it.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.colormoon.readmoretextview.ReadMoreTextView
import com.google.android.gms.common.SignInButton
import com.kv.popupimageview.PopupImageView

class CastleGalleryActivity : BaseActivity() {
    private lateinit var scrollView: ScrollView
    private lateinit var imageView: ImageView
    private lateinit var cancel: ImageView
    private lateinit var headertitle: TextView
    private lateinit var headerupdate: TextView
    private lateinit var headerprice: TextView
    private lateinit var fullscreen: Button
    private lateinit var showcosts: Button
    private lateinit var closecosts: Button
    private lateinit var battletext: ReadMoreTextView
    private lateinit var battle: CardView
    private lateinit var loadingbar: CardView
    private lateinit var cwdownload: CardView
    private lateinit var download: Button
    private lateinit var pricerow1: TextView
    private lateinit var pricerow2: TextView
    private lateinit var pricerow3: TextView
    private lateinit var pricerow4: TextView
    private lateinit var pricerow5: TextView
    private lateinit var minbet: TextView
    private lateinit var llcosts: LinearLayout
    private lateinit var googlesignup: SignInButton
    /**
     * Set before registering so that later onResume calls skip registerReceiver and
     * broadcastReceiver is not registered twice.
     */
    private var receiverRegistered = false

    @SuppressLint("DiscouragedApi", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.castle_popup)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()

        cancel = findViewById(R.id.cancel)
        imageView = findViewById(R.id.imageView)
        headertitle = findViewById(R.id.headertitle)
        headerupdate = findViewById(R.id.headerupdate)
        headerprice = findViewById(R.id.headerprice)
        fullscreen = findViewById(R.id.fullscreen)
        battletext = findViewById(R.id.battletext)
        battle = findViewById(R.id.battle)
        loadingbar = findViewById(R.id.loadingbar)
        download = findViewById(R.id.download)
        scrollView = findViewById(R.id.scrollView)
        cwdownload = findViewById(R.id.cwdownload)
        googlesignup = findViewById(R.id.googlesignup)
        llcosts = findViewById(R.id.llcosts)
        showcosts = findViewById(R.id.showcosts)
        closecosts = findViewById(R.id.closecosts)
        pricerow1 = findViewById(R.id.pricerow1)
        pricerow2 = findViewById(R.id.pricerow2)
        pricerow3 = findViewById(R.id.pricerow3)
        pricerow4 = findViewById(R.id.pricerow4)
        pricerow5 = findViewById(R.id.pricerow5)
        minbet = findViewById(R.id.minbet)

        cancel.setOnClickListener {
            finish()
        }

        // These run before the extras check, so the battle card, loading bar and cost section stay
        // hidden even when the activity starts with no extras.
        battle.visibility = View.GONE
        loadingbar.visibility = View.GONE
        closecosts.visibility = View.GONE
        llcosts.visibility = View.GONE

        // Without extras nothing else is set up
        val extras = intent.extras ?: return
        // Each missing key falls back to a default; the minimum bet falls back to the castleminbet
        // string resource and the update date to placeholder text.
        val url = extras.getString("Castle_URL", "")
        val name = extras.getString("Castle_Name", "")
        val price = extras.getString("Castle_Price", "")
        val event = extras.getString("Castle_Event", "")
        val castleminbet = extras.getString("Castle_Min_Bet", getString(R.string.castleminbet))
        val updatedate = extras.getString("Castle_Update_Date", "XX.XX.XXXX")

        // Only the exact value "battle" shows the card, trimmed to four lines with readmore and
        // readless toggles; any other event, or none, leaves it hidden.
        if ( event == "battle" ){
            battle.visibility = View.VISIBLE
            battletext.setCollapsedText(getString(R.string.readmore))
            battletext.setExpandedText(getString(R.string.readless))
            battletext.setCollapsedTextColor(com.google.android.ads.nativetemplates.R.color.gnt_ad_green)
            battletext.setExpandedTextColor(R.color.red_btn_bg_color)
            battletext.setTrimLines(4)
            htmlText(battletext,getString(R.string.castletext8))
        }

        htmlText(headertitle,getString(R.string.castletext1, name))
        htmlText(minbet,getString(R.string.castleminbettext, castleminbet))
        htmlText(headerupdate,getString(R.string.castleupdatedate, updatedate))
        // A TextView must be selected for a marquee to run, if the layout sets marquee
        // ellipsizing.
        headerupdate.isSelected = true
        headertitle.isSelected = true
        htmlText(headerprice,getString(R.string.castletext4, price))
        // Each row reads its own extra and shows "0" when that extra is absent.
        htmlText(pricerow1,extras.getString("Castle_Price_Row_1", "0"))
        htmlText(pricerow2,extras.getString("Castle_Price_Row_2", "0"))
        htmlText(pricerow3,extras.getString("Castle_Price_Row_3", "0"))
        htmlText(pricerow4,extras.getString("Castle_Price_Row_4", "0"))
        htmlText(pricerow5,extras.getString("Castle_Price_Row_5", "0"))

        // Signed-in users, or devices without Play services, get the download and fullscreen
        // buttons; everyone else gets only the sign-in prompt.
        if (!isGoogleSignedIn() && isGooglePlayServicesAvailable(this)){
            logIntoGoogle()
            download.visibility = View.GONE
            fullscreen.visibility = View.GONE
        }else { cwdownload.visibility = View.GONE; googlesignup.visibility = View.GONE }

        download.setOnClickListener {
            // Without the permission only the error toast shows and no save starts.
            if (!checkPermission()){
                Toast.makeText(applicationContext, getString(R.string.savefileerror2), Toast.LENGTH_LONG).show()
            }else {
                loadingbar.visibility = View.VISIBLE
                // Posted so the scroll runs after the pending layout pass, once the loading bar is
                // visible and headertitle.top reflects the new layout.
                scrollView.post { scrollView.smoothScrollTo(0, headertitle.top) }
                saveMediaToStorage(name, url,"image")
                // The button is greyed and made unclickable so a second tap cannot start another
                // save; nothing in this class re-enables it.
                download.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                            this, com.google.android.ads.nativetemplates.R.color.gnt_gray))
                download.isClickable = false
            }
        }

        // The clicked view and the same URL used for the preview are passed to PopupImageView.
        fullscreen.setOnClickListener { view: View? -> PopupImageView(this,view,url) }
        // The scroll is posted so it runs after llcosts becomes visible and is laid out, which
        // lets it reach the newly shown rows.
        showcosts.setOnClickListener { scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }; showcosts.visibility = View.GONE; closecosts.visibility = View.VISIBLE; llcosts.visibility=View.VISIBLE }
        closecosts.setOnClickListener { showcosts.visibility = View.VISIBLE; closecosts.visibility = View.GONE; llcosts.visibility=View.GONE }

        // RoundedCorners takes a radius in pixels, and the placeholder shows until the load
        // finishes; with the application context, Glide does not tie this load to the activity's
        // lifecycle.
        val glide = Glide.with(applicationContext).load(url).transform(
            RoundedCorners(
                35)).placeholder(R.drawable.previewload)
        glide.into(imageView)
    }
    /**
     * The same API 26 check as in onResume decides whether to unregister.
     */
    override fun onDestroy() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            unregisterReceiver(broadcastReceiver)
        }
        super.onDestroy()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        // Registration happens only on API 26 and above. API 33 and above take a flag argument,
        // and RECEIVER_EXPORTED lets broadcasts sent by other processes, such as the system
        // download manager, reach the receiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && !receiverRegistered) {
            receiverRegistered = true
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            } else {
                registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED)
            }
        }
        super.onResume()
    }
}
