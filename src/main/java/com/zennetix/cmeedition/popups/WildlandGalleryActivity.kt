/*
 * Shows one wildland map popup. It reads the map URL, name, number and update date from the
 * launching intent, fills the two scrolling header texts, and loads a rounded preview with Glide.
 * Sign-in state and Play Services availability decide whether the download and fullscreen buttons
 * show or the Google sign-in card does. A download-complete receiver is registered in onResume and
 * unregistered in onPause under the same SDK check, so the two must stay paired.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.android.gms.common.SignInButton
import com.kv.popupimageview.PopupImageView

class WildlandGalleryActivity : BaseActivity() {

    private lateinit var cancel : ImageView
    private lateinit var imageView : ImageView
    private lateinit var headertitle : TextView
    private lateinit var headerupdate : TextView
    private lateinit var fullscreen : Button
    private lateinit var download : Button
    private lateinit var loadingbar : CardView
    private lateinit var scrollView : ScrollView
    private lateinit var cwdownload : CardView
    private lateinit var googlesignup : SignInButton

    @SuppressLint("SetTextI18n", "DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wildland_popup)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()

        cancel = findViewById(R.id.cancel)
        imageView = findViewById(R.id.imageView)
        headertitle = findViewById(R.id.headertitle)
        headerupdate = findViewById(R.id.headerupdate)
        fullscreen = findViewById(R.id.fullscreen)
        loadingbar = findViewById(R.id.loadingbar)
        download = findViewById(R.id.download)
        scrollView = findViewById(R.id.scrollView)
        cwdownload = findViewById(R.id.cwdownload)
        googlesignup = findViewById(R.id.googlesignup)

        // Kept hidden until a download actually starts in the download click handler.
        loadingbar.visibility = View.GONE

        cancel.setOnClickListener { finish() }

        // Without extras only the cancel listener is set, and the buttons and preview stay as the
        // layout defines them.
        if (intent.extras != null) {
            // Missing extras fall back to an empty URL and name, map number 0 and a placeholder
            // date, so the header still formats.
            val mapurl = intent.extras!!.getString("Map_URL", "")
            val mapname = intent.extras!!.getString("Map_Name", "")
            val mapnumber = intent.extras!!.getInt("Map_Number", 0)
            val updatedate = intent.extras!!.getString("Map_Update_Date", "XX.XX.XXXX")

            val text1 = getString(R.string.wildlandtext1, mapnumber, mapname)
            htmlText(headertitle, text1)
            val text2 = getString(R.string.wildlandupdatedate, updatedate)
            htmlText(headerupdate, text2)

            // Marquee selected of headertitle & headerupdate textview
            headertitle.isSelected = true
            headerupdate.isSelected = true

            // Sign-in is only offered when the user is signed out and Play Services exist. Without
            // Play Services the buttons stay usable while signed out.
            if (!isGoogleSignedIn() && isGooglePlayServicesAvailable(this)) {
                // Dialog Login with google Option
                logIntoGoogle()
                download.visibility = View.GONE
                fullscreen.visibility = View.GONE
            }
            else {
                // No sign-in needed: hide the sign-in prompt
                cwdownload.visibility = View.GONE
                googlesignup.visibility = View.GONE
            }

            download.setOnClickListener {
                if (checkPermission()){
                    loadingbar.visibility = View.VISIBLE
                    // Posting defers the scroll until the loading bar's new visibility has been
                    // laid out, so the header's top offset is current.
                    scrollView.post { scrollView.smoothScrollTo(0, headertitle.top) }
                    saveMediaToStorage(mapname, mapurl, "image")
                    // After one download starts, the button is greyed and made unclickable so the
                    // same map is not saved twice. Nothing here re-enables it.
                    download.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_gray))
                    download.isClickable = false
                }
                else{
                    Toast.makeText(applicationContext, getString(R.string.savefileerror2), Toast.LENGTH_LONG).show()
                }
            }

            // The popup is anchored on the clicked button and loads the same URL as the preview.
            fullscreen.setOnClickListener { PopupImageView(this, it, mapurl) }

            // Load the map preview with rounded corners
            Glide.with(applicationContext).load(mapurl).transform(RoundedCorners(35)).placeholder(R.drawable.previewload).into(imageView)
        }
    }

    override fun onPause() {
        // This must match the check in onResume. Below O no receiver was registered, and
        // unregistering one that was never registered throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(broadcastReceiver)
        }
        super.onPause()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 33 a runtime receiver must declare whether it is exported.
            // RECEIVER_EXPORTED lets the DownloadManager broadcast reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED)
            }
            else {
                registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            }
        }
        super.onResume()
    }

}
