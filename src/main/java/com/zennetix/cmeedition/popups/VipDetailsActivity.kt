/*
 * Shows a VIP information popup with two HTML-formatted texts and an asset banner. The banner
 * image and the redirect1 button open the same membership page in a browser. The German page is
 * chosen when the saved Language value in the Settings preferences is "de" or the device locale's
 * language is "de"; otherwise the English page opens.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R

import java.util.Locale

open class VipDetailsActivity : BaseActivity() {
    private lateinit var becomeavip: ImageView
    lateinit var cancel: ImageView
    private lateinit var redirect1: Button
    private lateinit var viptext: TextView
    private lateinit var viptext5: TextView

    @SuppressLint("SetTextI18n", "DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vip)
        activityTransition()
        backButtonPressedDispatcher()
        // The preferences are queried inside the click listeners, so a Language value saved while
        // the popup is open is used on the next tap.
        val preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)

        cancel = findViewById(R.id.cancel)
        becomeavip = findViewById(R.id.becomeavip)
        redirect1 = findViewById(R.id.redirect1)
        viptext = findViewById(R.id.viptext)
        viptext5 = findViewById(R.id.viptext5)

        htmlText(viptext, getString(R.string.viptext))
        htmlText(viptext5, getString(R.string.viptext5))


        Glide.with(this).load(getBitmapFromAssets("images", "becomevip.jpg"))
            .transform(RoundedCorners(35)).into(becomeavip)

        redirect1.setOnClickListener {
            // A missing Language entry counts as "en", leaving the device locale to decide; either
            // source being German is enough to pick the German page.
            if (preferences.getString("Language", "en") == "de" || Locale.getDefault().language == "de") {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/?Premium_Mitglied")))
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/en/?Premium_Member")))
            }
        }
        becomeavip.setOnClickListener {
            if (preferences.getString("Language", "en") == "de" || Locale.getDefault().language == "de") {
                 startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/?Premium_Mitglied")))
             } else {
                 startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/en/?Premium_Member")))
             }
        }

        cancel.setOnClickListener { finish() }
    }
}
