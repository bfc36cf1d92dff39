/*
 * Binds castle records from a Firebase query into RecyclerView rows. Rows whose record is not
 * activated are hidden; the rest show a name, an update date, a rounded image and a "new" marker.
 * Every bind starts an interstitial load whose callback fills or clears the shared field
 * mInterstitialAd. Tapping a row or its button builds an intent carrying the castle's fields for
 * CastleGalleryActivity. If an ad is loaded and both showUserAdview() and the "AppInitialBanner"
 * setting allow it, the ad is shown first and the gallery opens from the ad's dismiss or failure
 * callback; otherwise the gallery opens at once.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebaseCastle
import com.zennetix.cmeedition.popups.CastleGalleryActivity
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class CastleAdapter(options: FirebaseRecyclerOptions<FirebaseCastle>) : FirebaseRecyclerAdapter<FirebaseCastle, CastleAdapter.DatabaseViewholder>(options) {
    /**
     * Shared by every row and both click handlers. It is set only by the load callback in
     * showInitialAdview and cleared when the ad is shown, clicked, dismissed or fails to show, so
     * a tap made after that takes the no-ad branch.
     */
    var mInterstitialAd: InterstitialAd? = null
    override fun getItemCount(): Int {
        // Returns the snapshot count unchanged, but RecyclerView calls this often, so the log line
        // repeats many times per layout pass.
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseCastle) {
        // The cast needs the row to be inflated from a BaseActivity context, because
        // showUserAdview comes from that class; any other context throws ClassCastException here.
        val activity = holder.itemView.context as BaseActivity
        val settings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // A new load request starts on every bind, so scrolling past ten rows issues ten requests,
        // and whichever callback finishes last decides mInterstitialAd.
        showInitialAdview(activity)
        if (!model.activated) {
            // A zero-size row hides castles that are not activated
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            // Restores the layout params captured when the holder was made, if they were non-null,
            // so a row shrunk to zero size by an earlier bind shows again once its record is
            // activated.
            holder.defaultLayoutParams?.let { holder.itemView.layoutParams = it }
            // The castletext1 resource is formatted with the castle name and then parsed as HTML
            // by htmlText, so markup in the resource is rendered rather than shown as tags.
            htmlText(holder.castlename, activity.getString(R.string.castletext1, model.castle))
            // A TextView only runs a marquee ellipsize while selected, so this lets a long name
            // scroll if the layout asks for a marquee.
            holder.castlename.isSelected = true
            htmlText(holder.castleupdate, activity.getString(R.string.castleupdatedate, model.castle_Update_Date))
            holder.castleupdate.isSelected = true

            // Loads the image as a bitmap, rounds its corners with a radius of 35 pixels, and
            // shows loadingimage until the bitmap arrives.
            Glide.with(activity).asBitmap().load(model.castle_URL).transform(RoundedCorners(35)).placeholder(R.drawable.loadingimage).into(holder.userimage)

            // Both branches set visibility, so a rebind never keeps the marker state of an earlier
            // record.
            if (model.new_Image) {
                holder.newcastle.visibility = View.VISIBLE
            } else {
                holder.newcastle.visibility = View.GONE
            }

            // The intent is rebuilt on each tap from the model bound to this row, and the button
            // handler below repeats the same flow.
            holder.itemView.setOnClickListener { view ->
                val intent = Intent()
                intent.putExtra("Castle_URL", model.castle_URL)
                intent.putExtra("Castle_Name", model.castle)
                intent.putExtra("Castle_Price", model.castle_Price)
                intent.putExtra("Castle_Event", model.castle_Event)
                intent.putExtra("Castle_Price_Row_1", model.castle_Price_Row_1)
                intent.putExtra("Castle_Price_Row_2", model.castle_Price_Row_2)
                intent.putExtra("Castle_Price_Row_3", model.castle_Price_Row_3)
                intent.putExtra("Castle_Price_Row_4", model.castle_Price_Row_4)
                intent.putExtra("Castle_Price_Row_5", model.castle_Price_Row_5)
                intent.putExtra("Castle_Min_Bet", model.castle_Min_Bet)
                intent.putExtra("Castle_Update_Date", model.castle_Update_Date)
                intent.setClass(activity, CastleGalleryActivity::class.java)
                // The ad path needs all three conditions: a loaded ad, showUserAdview() returning
                // true, and the "AppInitialBanner" preference being true, which it is by default
                // when unset.
                if (mInterstitialAd != null && activity.showUserAdview() && settings.getBoolean("AppInitialBanner", true)) {
                    if (mInterstitialAd != null) {
                        // The callback is attached before show so that the gallery launch can wait
                        // until the ad closes or fails.
                        mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                mInterstitialAd = null
                            }

                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                mInterstitialAd = null
                                // The gallery opens only after the user closes the ad, and then a
                                // fresh load starts so a later tap can show another ad.
                                activity.startActivity(intent)
                                showInitialAdview(activity)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                mInterstitialAd = null
                                // If the ad cannot be shown, the tap still opens the gallery, but
                                // no new load starts here; the next bind starts one.
                                activity.startActivity(intent)
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                // Clearing the field as soon as the ad appears means a second tap
                                // while it is on screen opens the gallery directly.
                                mInterstitialAd = null
                            }
                        }
                    }
                    if (mInterstitialAd != null) {
                        // Showing the ad does not start the gallery; that happens only in the
                        // dismiss or failure callback above.
                        mInterstitialAd!!.show(activity)
                    } else {
                        return@setOnClickListener
                    }
                } else {
                    // With no loaded ad, or with ads turned off, the gallery opens immediately.
                    activity.startActivity(intent)
                }
            }
            // Same steps as the row click, with the same extras and ad conditions, so a tap on the
            // button behaves like a tap on the row.
            holder.redirectbutton.setOnClickListener { view ->
                val intent = Intent()
                intent.putExtra("Castle_URL", model.castle_URL)
                intent.putExtra("Castle_Name", model.castle)
                intent.putExtra("Castle_Price", model.castle_Price)
                intent.putExtra("Castle_Event", model.castle_Event)
                intent.putExtra("Castle_Price_Row_1", model.castle_Price_Row_1)
                intent.putExtra("Castle_Price_Row_2", model.castle_Price_Row_2)
                intent.putExtra("Castle_Price_Row_3", model.castle_Price_Row_3)
                intent.putExtra("Castle_Price_Row_4", model.castle_Price_Row_4)
                intent.putExtra("Castle_Price_Row_5", model.castle_Price_Row_5)
                intent.putExtra("Castle_Min_Bet", model.castle_Min_Bet)
                intent.putExtra("Castle_Update_Date", model.castle_Update_Date)
                intent.setClass(activity, CastleGalleryActivity::class.java)
                if (mInterstitialAd != null && activity.showUserAdview() && settings.getBoolean("AppInitialBanner", true)) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                mInterstitialAd = null
                            }

                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                mInterstitialAd = null
                                activity.startActivity(intent)
                                showInitialAdview(activity)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                mInterstitialAd = null
                                activity.startActivity(intent)
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                mInterstitialAd = null
                            }
                        }
                    }
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.show(activity)
                    } else {
                        return@setOnClickListener
                    }
                } else {
                    activity.startActivity(intent)
                }
            }
        }
        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        // Inflating against the parent without attaching gives the view layout params from the
        // parent, and the holder saves these as defaultLayoutParams.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.castle_row, parent, false)
        return DatabaseViewholder(view)
    }

    /**
     * From API 24 the flags overload is used with legacy mode, which separates block elements with
     * blank lines as the single-argument call on older versions does.
     */
    private fun htmlText(info: TextView, textGenerated: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info.text = Html.fromHtml(textGenerated, Html.FROM_HTML_MODE_LEGACY)
        } else {
            info.text = Html.fromHtml(textGenerated)
        }
    }

    /**
     * The !! throws before any request if the activity is null. The load runs asynchronously, and
     * its result replaces any earlier ad in mInterstitialAd; a failure clears it, so the click
     * handlers fall back to opening the gallery directly.
     */
    internal fun showInitialAdview(context: Activity?) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context!!, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("loadRewardedVideoAd", "Ad was loaded.")
                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("loadRewardedVideoAd", loadAdError.toString())
                mInterstitialAd = null
            }
        })
    }

    /**
     * Returning the position makes each row its own view type, so a holder is only reused for the
     * same position; onCreateViewHolder ignores viewType and inflates the same layout for all.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userimage: ImageView
        var castlename: TextView
        var redirectbutton: Button
        var newcastle: ImageView
        var castleupdate: TextView
        val defaultLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams

        init {
            userimage = itemView.findViewById(R.id.userimage)
            castlename = itemView.findViewById(R.id.castlename)
            redirectbutton = itemView.findViewById(R.id.redirectbutton)
            newcastle = itemView.findViewById(R.id.newcastle)
            castleupdate = itemView.findViewById(R.id.castleupdate)
        }
    }
}
