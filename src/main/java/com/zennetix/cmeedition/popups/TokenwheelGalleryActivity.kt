/*
 * Shows a tokenwheel detail popup built from intent extras: an ID, a name, a level and a spin
 * value. The ID picks one of five info strings and image URLs. The three text extras fill a shared
 * header format string. Glide loads the chosen image with rounded corners, and the fullscreen
 * button opens the same URL in a PopupImageView. The close icon is wired first, so it works
 * regardless of which extras arrive.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.kv.popupimageview.PopupImageView

open class TokenwheelGalleryActivity : BaseActivity() {

    private lateinit var imageView: ImageView
    private lateinit var headertitle : TextView
    private lateinit var infotext : TextView
    /**
     * Has no click handler until a branch of the ID switch sets one, so it does nothing when the
     * intent carries no extras.
     */
    private lateinit var fullscreen : Button
    private lateinit var cancel : ImageView

    @SuppressLint("DiscouragedApi", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tokenwheel_popup)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()

        cancel = findViewById<View>(R.id.cancel) as ImageView
        imageView = findViewById(R.id.imageView)
        headertitle = findViewById<View>(R.id.headertitle) as TextView
        infotext = findViewById<View>(R.id.infotext) as TextView
        fullscreen = findViewById<View>(R.id.fullscreen) as Button

        val activity = this

        // Set up before any extras are read, so the popup can be closed even when no detail data
        // was passed.
        cancel.setOnClickListener {
            finish()
        }

        val extras = intent.extras
        // Without extras only the close icon is wired, and the header, info text and image keep
        // whatever the layout defines.
        if (extras != null) {
            // A missing ID gives 0, which matches no numbered case and falls through to the else
            // branch.
            val id = extras.getInt("Detail_ID", 0)

            val nameExtras = intent.extras
            // The name is read under the key "Datail_Name", so a sender must use that exact
            // spelling or the header gets the empty default.
            if (nameExtras != null) { val nm = nameExtras.getString("Datail_Name", "")

                val levelExtras = intent.extras
                if (levelExtras != null) { val lvl = levelExtras.getString("Detail_Level", "")

                    val spinExtras = intent.extras
                    // Each nested block re-reads intent.extras. Every branch below is reached only
                    // when the intent carries extras, and missing string keys come back as their
                    // empty defaults.
                    if (spinExtras != null) { val spn = spinExtras.getString("Detail_Spin", "")

                        // IDs 1 to 4 each have their own info text and image. Every other value,
                        // such as 0, negative numbers or 5 and above, uses the else branch.
                        when (id) {
                            1 -> {
                                val infotxt = getString(R.string.tokenwheeltext9)
                                infotext.htmlText(infotxt)

                                // Arguments fill the format in the order name, level, spin. For
                                // example, name "A", level "3", spin "10" go into the first,
                                // second and third placeholders of tokenwheeldetails16.
                                val headertxt = getString(R.string.tokenwheeldetails16, nm, lvl, spn)
                                headertitle.htmlText(headertxt)

                                // Loading through the application context is not bound to this
                                // activity's lifecycle. RoundedCorners(35) rounds the bitmap with
                                // a 35-pixel radius, and previewload shows until the download
                                // finishes.
                                Glide.with(applicationContext)
                                    .load("https://www.fansite.example/userfiles/images/tokenwheel/tokenwheel.jpg")
                                    .transform(RoundedCorners(35))
                                    .placeholder(R.drawable.previewload)
                                    .into(imageView)

                                // Passes the same URL as the preview above, so the fullscreen view
                                // always matches the thumbnail. Changing one URL without the other
                                // would make them disagree.
                                fullscreen.setOnClickListener {
                                    PopupImageView(
                                        activity,
                                        it,
                                        "https://www.fansite.example/userfiles/images/tokenwheel/tokenwheel.jpg"
                                    )
                                }
                            }

                            // Cases 2 to 4 repeat case 1's steps with their own info string and
                            // image URL. The header format, corner radius and placeholder are
                            // copied into all five branches, so a change to one must be made in
                            // every branch.
                            2 -> {
                                val infotxt = getString(R.string.tokenwheeltext10)
                                infotext.htmlText(infotxt)

                                val headertxt = getString(R.string.tokenwheeldetails16, nm, lvl, spn)
                                headertitle.htmlText(headertxt)

                                Glide.with(applicationContext)
                                    .load("https://www.fansite.example/userfiles/images/tokenwheel/token_wheel_0_4.jpg")
                                    .transform(RoundedCorners(35))
                                    .placeholder(R.drawable.previewload)
                                    .into(imageView)

                                fullscreen.setOnClickListener {
                                    PopupImageView(
                                        activity,
                                        it,
                                        "https://www.fansite.example/userfiles/images/tokenwheel/token_wheel_0_4.jpg"
                                    )
                                }
                            }

                            3 -> {
                                val infotxt = getString(R.string.tokenwheeltext11)
                                infotext.htmlText(infotxt)

                                val headertxt = getString(R.string.tokenwheeldetails16, nm, lvl, spn)
                                headertitle.htmlText(headertxt)

                                Glide.with(applicationContext)
                                    .load("https://www.fansite.example/userfiles/images/tokenwheel/tokenwheel_0_5.jpg")
                                    .transform(RoundedCorners(35))
                                    .placeholder(R.drawable.previewload)
                                    .into(imageView)

                                fullscreen.setOnClickListener {
                                    PopupImageView(
                                        activity,
                                        it,
                                        "https://www.fansite.example/userfiles/images/tokenwheel/tokenwheel_0_5.jpg"
                                    )
                                }
                            }

                            4 -> {
                                val infotxt = getString(R.string.tokenwheeltext12)
                                infotext.htmlText(infotxt)

                                val headertxt = getString(R.string.tokenwheeldetails16, nm, lvl, spn)
                                headertitle.htmlText(headertxt)

                                Glide.with(applicationContext)
                                    .load("https://www.fansite.example/userfiles/images/tokenwheel/tokenwheel_jackpot.jpg")
                                    .transform(RoundedCorners(35))
                                    .placeholder(R.drawable.previewload)
                                    .into(imageView)

                                fullscreen.setOnClickListener {
                                    PopupImageView(
                                        activity,
                                        it,
                                        "https://www.fansite.example/userfiles/images/tokenwheel/tokenwheel_jackpot.jpg"
                                    )
                                }
                            }

                            else -> {
                                // Reached for any ID outside 1 to 4, including the default 0 when
                                // no ID was sent, and always shows the VIP text and image.
                                val infotxt = getString(R.string.tokenwheeltext13)
                                infotext.htmlText(infotxt)

                                val headertxt = getString(R.string.tokenwheeldetails16, nm, lvl, spn)
                                headertitle.htmlText(headertxt)

                                Glide.with(applicationContext)
                                    .load("https://www.fansite.example/userfiles/images/tokenwheel/tokenwheelvip.jpg")
                                    .transform(RoundedCorners(35))
                                    .placeholder(R.drawable.previewload)
                                    .into(imageView)

                                // The fullscreen handler is replaced whenever onCreate runs again,
                                // so it always refers to the image chosen by the current intent's
                                // ID.
                                fullscreen.setOnClickListener {
                                    PopupImageView(
                                        activity,
                                        it,
                                        "https://www.fansite.example/userfiles/images/tokenwheel/tokenwheelvip.jpg"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
