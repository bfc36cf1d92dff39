/*
 * Shows one event's image in a popup, taking the image URL, title and date from intent extras. The
 * title and date go into header TextViews as HTML, and Glide loads the image with rounded corners.
 * Whether the download and fullscreen buttons or a Google sign-in button are offered depends on
 * the Google sign-in state and whether Play Services is available. A download tap checks
 * permission, then starts saveMediaToStorage and disables the button. A receiver for
 * DownloadManager completion broadcasts is registered in onResume on API 26 and above and
 * unregistered in onPause or onDestroy.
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

class EventlistGalleryActivity : BaseActivity() {
    private lateinit var imageView: ImageView
    private lateinit var cancel: ImageView
    private lateinit var headertitle: TextView
    private lateinit var headerdate: TextView
    private lateinit var fullscreen: Button
    private lateinit var loadingbar: CardView
    private lateinit var download: Button
    private lateinit var scrollView: ScrollView
    private lateinit var cwdownload: CardView
    private lateinit var googlesignup: SignInButton
    /**
     * Tracks whether broadcastReceiver is currently registered, so onPause and onDestroy
     * unregister it at most once; unregistering a receiver that isn't registered throws
     * IllegalArgumentException.
     */
    private var receiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eventlist_popup)

        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()

        cancel = findViewById(R.id.cancel)
        imageView = findViewById(R.id.imageView)
        headertitle = findViewById(R.id.headertitle)
        headerdate = findViewById(R.id.headerdate)
        fullscreen = findViewById(R.id.fullscreen)
        loadingbar = findViewById(R.id.loadingbar)
        download = findViewById(R.id.download)
        scrollView = findViewById(R.id.scrollView)
        cwdownload = findViewById(R.id.cwdownload)
        googlesignup = findViewById(R.id.googlesignup)

        //closes the popup
        cancel.setOnClickListener {
            this.finish()
        }
        // Holds the activity for use as the Context when the download handler looks up the grey
        // tint.
        val mth = this
        // The result is ignored here; the download handler calls checkPermission again and acts on
        // that result.
        checkPermission()

        // All three nested checks test the same extras. getString with a default returns "" for an
        // absent key, so the !! assertions below don't throw. With no extras, none of the views
        // below are set up.
        if (intent.extras != null) {
            val bundle: Bundle? = intent.extras
            val passedURLExtra: String? = bundle!!.getString("URL", "")

            if (intent.extras != null) {
                val bundle: Bundle? = intent.extras
                val passedTitleExtra: String? = bundle!!.getString("Event", "")

                if (intent.extras != null) {
                    val bundle: Bundle? = intent.extras
                    val passedDateExtra: String? = bundle!!.getString("Date", "")

                    // Hidden at first and shown again only when a download starts.
                    loadingbar.visibility = View.GONE

                    htmlText(headertitle, passedTitleExtra!!)
                    // Puts the date into the eventlisttext2 format string before rendering it as
                    // HTML.
                    val passedDateOtherExtra = getString(R.string.eventlisttext2, passedDateExtra)
                    htmlText(headerdate, passedDateOtherExtra)

                    // Selection lets marquee scrolling run if the layout gives these TextViews
                    // marquee ellipsizing.
                    headertitle.isSelected = true
                    headerdate.isSelected = true

                    fullscreen.setOnClickListener { views ->
                        PopupImageView(this, views, passedURLExtra!!)
                    }


                    // If the user is signed in or Play Services is missing, the download card and
                    // sign-in button are hidden. Otherwise sign-in starts and the download and
                    // fullscreen buttons are hidden, leaving only the sign-in button.
                    if (isGoogleSignedIn() || !isGooglePlayServicesAvailable(this)) {
                        cwdownload.visibility = View.GONE
                        googlesignup.visibility = View.GONE
                    } else {
                        logIntoGoogle()
                        download.visibility = View.GONE
                        fullscreen.visibility = View.GONE
                    }


                    // Saving runs only when checkPermission() returns true; otherwise the error
                    // toast is shown.
                    download.setOnClickListener { view ->
                        if(checkPermission()) {
                            loadingbar.visibility = View.VISIBLE
                            // Posting defers the scroll until after the loading bar's visibility
                            // change is laid out, so headertitle.top reflects the new layout.
                            scrollView.post {
                                scrollView.smoothScrollTo(0, headertitle.top)
                            }

                            saveMediaToStorage(passedTitleExtra, passedURLExtra, "image")

                            // Greys out and disables the button so that this activity instance
                            // can't start a second save.
                            download.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mth,
                                com.google.android.ads.nativetemplates.R.color.gnt_gray
                            ))
                            download.isClickable = false
                        } else {
                            Toast.makeText(
                                this.applicationContext,
                                getString(R.string.savefileerror2),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // A RoundedCorners radius of 35 pixels. The placeholder drawable shows until
                    // the URL loads.
                    val builder = Glide.with(applicationContext)
                        .load(passedURLExtra)
                        .transform(RoundedCorners(35))
                        .placeholder(R.drawable.previewload)
                    builder.into(imageView)
                }
            }
        }
    }



    override fun onDestroy() {
        // Registration happens only on API 26 and above, so only then can anything be left to
        // unregister. onPause normally clears the flag first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && receiverRegistered) {
            unregisterReceiver(broadcastReceiver)
            receiverRegistered = false
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (receiverRegistered) {
            unregisterReceiver(broadcastReceiver)
            receiverRegistered = false
        }
        super.onPause()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        // Below API 26 the receiver is never registered and the flag stays false. From API 33 the
        // overload taking a flag is used, here RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    broadcastReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(
                    broadcastReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
            }
            receiverRegistered = true
        }
        super.onResume()
    }
}
