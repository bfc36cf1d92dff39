/*
 * Shows a screen with two formatted hint texts and five image tiles, and each tile opens
 * TokenwheelGalleryActivity with its own index (1 to 5) and three string resources as extras. An
 * interstitial ad is requested once, in onCreate, and loads in the background. When a tile is
 * tapped after that ad has loaded, showUserAdview() is true and the "AppInitialBanner" setting is
 * not false, the ad is shown first and the gallery opens from the ad's callbacks. In every other
 * case the gallery opens at once. The mInterstitialAd field is the state the loader and the five
 * tap handlers share: the load callback sets it, and the ad callbacks clear it, so each loaded ad
 * is shown at most once.
 */
package com.zennetix.cmeedition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView
import com.zennetix.cmeedition.popups.TokenwheelGalleryActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class TokenWheelActivity : BaseActivity() {

    private lateinit var tokenwheeltipp: TextView
    private lateinit var tokenwheeltipp2: TextView

    /**
     * Five tappable tiles, wired in onCreate; their listeners differ only in the Detail_ID value
     * and the three string resources they put in the intent.
     */
    private lateinit var detail1: ImageView
    private lateinit var detail2: ImageView
    private lateinit var detail3: ImageView
    private lateinit var detail4: ImageView
    private lateinit var detail5: ImageView

    // Interstitial Ad
    override var mInterstitialAd: InterstitialAd? = null

    /**
     * Sets the layout before any findViewById call, so the views exist when they are looked up.
     * The ad load starts early so it can finish while the user reads the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tokenwheel)
        activityTransition()
        adViewBanner()
        backButtonPressedDispatcher()

        menuToolbar( getString(R.string.cardmain32), "" )
        // The load is asynchronous and its result arrives later through the load callback. A tile
        // tapped before then sees a null mInterstitialAd and opens the gallery without an ad.
        showInitialAdview(this)

        checkUserStatus()
        isMaintainceMode()
        // The preferences object is captured by the listeners and read at tap time, so the current
        // "AppInitialBanner" value is used on each tap. A missing key counts as true.
        val settings: SharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)

        tokenwheeltipp = findViewById(R.id.tokenwheeltipp)
        tokenwheeltipp2 = findViewById(R.id.tokenwheeltipp2)

        detail1 = findViewById(R.id.detail1)
        detail2 = findViewById(R.id.detail2)
        detail3 = findViewById(R.id.detail3)
        detail4 = findViewById(R.id.detail4)
        detail5 = findViewById(R.id.detail5)

        htmlText( tokenwheeltipp, getString(R.string.tokenwheeltext5))
        htmlText( tokenwheeltipp2, getString(R.string.events_name_text_4))

        // Named reference to the activity, used as the intent's context and as the host passed to
        // show() inside the listeners.
        val activity = this


        // Tile 1 handler. The intent is built before the ad decision, so the direct path and both
        // ad callbacks launch the same intent.
        detail1.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Detail_ID", 1)
            intent.putExtra("Datail_Name", getString(R.string.tokenwheeldetails1))
            intent.putExtra("Detail_Level", getString(R.string.tokenwheeldetails2))
            intent.putExtra("Detail_Spin", getString(R.string.tokenwheeldetails3))
            // setClass makes this an explicit intent, so only TokenwheelGalleryActivity receives
            // it, together with the extras keyed "Detail_ID", "Datail_Name", "Detail_Level" and
            // "Detail_Spin".
            intent.setClass(activity, TokenwheelGalleryActivity::class.java)

            // All three checks must hold to take the ad path. For example, a loaded ad with the
            // setting stored as false goes to the else branch and opens the gallery directly, and
            // the ad stays loaded for a later tap.
            if (mInterstitialAd != null && showUserAdview()
                && settings.getBoolean( "AppInitialBanner", true )) {
                    // The callback must be set before show(). On the ad path the gallery is
                    // started from onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            // Clearing the reference on a click makes the next tap skip the ad
                            // path. The gallery itself is still started by the dismiss callback.
                            override fun onAdClicked() {
                                Log.d( "loadRewardedVideoAd", "Ad was clicked.")
                                mInterstitialAd = null
                            }

                            override fun onAdDismissedFullScreenContent() {
                                Log.d( "loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                mInterstitialAd = null
                                // The gallery opens after the user closes the ad, or when the ad
                                // fails to show, so the same intent is never started twice.
                                startActivity(intent)
                            }

                            // Starting the gallery here as well means a tap is not lost when the
                            // ad cannot be displayed.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e( "loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                mInterstitialAd = null
                                startActivity(intent)
                            }

                            override fun onAdImpression() {
                                Log.d( "loadRewardedVideoAd", "Ad recorded an impression.")
                            }

                            // A shown interstitial cannot be shown again, so the field is cleared
                            // as soon as it appears. Any later tap then takes the direct path.
                            override fun onAdShowedFullScreenContent() {
                                Log.d( "loadRewardedVideoAd", "Ad showed fullscreen content.")
                                mInterstitialAd = null
                            }
                        }
                    // show() returns immediately, and nothing after it starts the gallery. The
                    // launch happens only in the dismiss or failure callback.
                    mInterstitialAd?.show(activity)

            } else {
                // No usable ad, so the gallery opens at once.
                startActivity(intent)
            }
        }

        // Tile 2: same flow as tile 1, with Detail_ID 2 and its own string resources.
        detail2.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Detail_ID", 2)
            intent.putExtra("Datail_Name", getString(R.string.tokenwheeldetails4))
            intent.putExtra("Detail_Level", getString(R.string.tokenwheeldetails5))
            intent.putExtra("Detail_Spin", getString(R.string.tokenwheeldetails6))
            intent.setClass(activity, TokenwheelGalleryActivity::class.java)

            if (mInterstitialAd != null && showUserAdview()
                && settings.getBoolean("AppInitialBanner", true)) {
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
                mInterstitialAd?.show(activity)

            } else {
                startActivity(intent)
            }
        }

        // Tile 3: same flow, with Detail_ID 3.
        detail3.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Detail_ID", 3)
            intent.putExtra("Datail_Name", getString(R.string.tokenwheeldetails7))
            intent.putExtra("Detail_Level", getString(R.string.tokenwheeldetails8))
            intent.putExtra("Detail_Spin", getString(R.string.tokenwheeldetails9))
            intent.setClass(activity, TokenwheelGalleryActivity::class.java)

            if (mInterstitialAd != null && showUserAdview()
                && settings.getBoolean("AppInitialBanner", true)) {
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
                mInterstitialAd?.show(activity)

            } else {
                startActivity(intent)
            }
        }

        // Tile 4: same flow, with Detail_ID 4.
        detail4.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Detail_ID", 4)
            intent.putExtra("Datail_Name", getString(R.string.tokenwheeldetails10))
            intent.putExtra("Detail_Level", getString(R.string.tokenwheeldetails11))
            intent.putExtra("Detail_Spin", getString(R.string.tokenwheeldetails12))
            intent.setClass(activity, TokenwheelGalleryActivity::class.java)

            if (mInterstitialAd != null && showUserAdview()
                && settings.getBoolean("AppInitialBanner", true)) {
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
                mInterstitialAd?.show(activity)

            } else {
                startActivity(intent)
            }
        }

        // Tile 5: same flow, with Detail_ID 5.
        detail5.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Detail_ID", 5)
            intent.putExtra("Datail_Name", getString(R.string.tokenwheeldetails13))
            intent.putExtra("Detail_Level", getString(R.string.tokenwheeldetails14))
            intent.putExtra("Detail_Spin", getString(R.string.tokenwheeldetails15))
            intent.setClass(activity, TokenwheelGalleryActivity::class.java)

            if (mInterstitialAd != null && showUserAdview()
                && settings.getBoolean("AppInitialBanner", true)) {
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
                mInterstitialAd?.show(activity)

            } else {
                startActivity(intent)
            }
        }
    }

    /**
     * Builds a default ad request and loads one interstitial for the given activity. The outcome
     * is delivered only through the callback below. Nothing in this class calls this method again,
     * so once the loaded ad is shown or clicked, later taps open the gallery directly.
     */
    private fun showInitialAdview(context: Activity) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest,
            object : InterstitialAdLoadCallback() {
                // Storing the ad here is what enables the ad path in the tile listeners.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("loadRewardedVideoAd", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }

                // A failed load leaves the field null, so every tap opens the gallery without an
                // ad.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("loadRewardedVideoAd", loadAdError.toString())
                    mInterstitialAd = null
                }
            })
    }

    /**
     * Inflates the back menu into the toolbar. Returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
