/*
 * Shows an update popup that offers the app as a direct APK download or through three app-store
 * links, each with an asset image drawn with rounded corners. The download button runs only after
 * checkPermission() passes. It then passes a fixed name, URL and file type to saveMediaToStorage,
 * shows the loading bar, and greys out and disables itself. On API 26 and above, onResume
 * registers the inherited broadcastReceiver for DownloadManager's download-complete broadcast
 * once, guarded by receiverRegistered. onDestroy unregisters it under the same version check.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.Uri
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

open class UpdateCheckActivity : BaseActivity() {
    private lateinit var downloadapkimage: ImageView
    private lateinit var downloadamazonimage: ImageView
    private lateinit var downloadhuaweiimage: ImageView
    private lateinit var downloadsamsungimage: ImageView
    private lateinit var loadingbar: CardView
    private lateinit var scrollView: ScrollView
    private lateinit var text: TextView
    private lateinit var download: Button
    lateinit var cancel: ImageView
    /**
     * Set to true once onResume has registered the receiver, so later resumes skip registration;
     * nothing in this class sets it back to false.
     */
    private var receiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.updatecheck)
        activityTransition()
        backButtonPressedDispatcher()
        checkFirebaseConnectionTimer(3000)
        text = findViewById(R.id.text)
        loadingbar = findViewById(R.id.loadingbar)
        download = findViewById(R.id.download)
        scrollView = findViewById(R.id.scrollView)
        cancel = findViewById(R.id.cancel)
        downloadapkimage = findViewById(R.id.downloadapkimage)
        downloadamazonimage = findViewById(R.id.downloadamazonimage)
        downloadhuaweiimage = findViewById(R.id.downloadhuaweiimage)
        downloadsamsungimage = findViewById(R.id.downloadsamsungimage)


        // The bar stays hidden until a download starts; the download click handler makes it
        // visible.
        loadingbar.visibility = View.GONE
        // The download starts only when checkPermission() returns true; otherwise the
        // savefileerror2 toast shows.
        download.setOnClickListener {
            if (checkPermission()) {
                loadingbar.visibility = View.VISIBLE
                // The scroll is posted rather than run directly, so it happens after the layout
                // pass that shows the loading bar, when cancel.bottom holds its laid-out position.
                scrollView.post { scrollView.smoothScrollTo(0, cancel.bottom) }
                val appName = "CMF_Spin_Rewards"
                val downloadUrl = "https://www.vendor.example/userfiles/downloads/countdl/CMF_Spin_Rewards.apk"
                val fileType = "apk"

                saveMediaToStorage(appName, downloadUrl, fileType)

                // The grey tint and isClickable = false keep a second tap from starting another
                // download; nothing in this class restores the button afterwards.
                download.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_gray)
                )
                download.isClickable = false
            } else {
                Toast.makeText(applicationContext, getString(R.string.savefileerror2), Toast.LENGTH_LONG).show()
            }
        }

        // The APK image only gets its picture here; it has no click listener, so only the download
        // button starts the download.
        Glide.with(this).load(getBitmapFromAssets("images", "downloadnow.png"))
            .transform(RoundedCorners(35)).into(downloadapkimage)

        // The three store images follow one pattern: a click opens the store listing through an
        // ACTION_VIEW intent, and Glide loads the matching asset with 35-pixel rounded corners.
        downloadamazonimage.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zennetix.cmeedition")))
        }
        Glide.with(this).load(getBitmapFromAssets("images", "amazonen.png"))
            .transform(RoundedCorners(35)).into(downloadamazonimage)

        downloadhuaweiimage.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/app/C111872397?sharePrepath=ag")))
        }
        Glide.with(this).load(getBitmapFromAssets("images", "huaweistore.png"))
            .transform(RoundedCorners(35)).into(downloadhuaweiimage)

        downloadsamsungimage.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.samsung.com/appquery/appDetail.as?appId=com.zennetix.cmeedition")))
        }
        Glide.with(this).load(getBitmapFromAssets("images", "galaxystoreen.png"))
            .transform(RoundedCorners(35)).into(downloadsamsungimage)

        // The explanatory text comes from the apkdownloadtext string resource and is rendered
        // through htmlText.
        htmlText(text, getString(R.string.apkdownloadtext))


        cancel.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // This version check matches the one in onResume, because registration only ever happens
        // on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(broadcastReceiver)
        }
        super.onDestroy()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        // Both conditions must hold; the flag stops repeated onResume calls from registering the
        // same receiver twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !receiverRegistered) {
            // From API 33 the call passes an explicit export flag, and RECEIVER_EXPORTED lets the
            // system's download-complete broadcast reach the receiver. Older levels use the
            // two-argument form, which the lint suppression on this method covers.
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
