/*
 * Binds village records from a Firebase-backed list into rows that show a localized name, a
 * number, a formatted coin count and an image, and opens a details screen when the row's button is
 * tapped. Each bind hides the row's ad container, asks the hosting BaseActivity to fill the native
 * ad template, and starts loading an interstitial into the shared mInterstitialAd field. A tap
 * either starts the details screen directly or, when an interstitial is loaded and the settings
 * allow it, shows the ad first and starts the screen from the ad's dismiss or failure callback.
 * Rows must live inside a BaseActivity, because the item context is cast to it.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebaseVillage
import com.zennetix.cmeedition.popups.VillageDetailsActivity
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.Locale

class VillageAdapter(options: FirebaseRecyclerOptions<FirebaseVillage>) :
    FirebaseRecyclerAdapter<FirebaseVillage, VillageAdapter.DatabaseViewholder>(options) {
    /**
     * Holds the most recently loaded interstitial, shared by all rows. The load callback in
     * showInitialAdview sets it, and it is cleared once the ad is shown, clicked, dismissed or
     * fails, so each loaded ad is shown at most once.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Rows whose adapter position is a positive multiple of this value can show the native ad
     * container, for example positions 5, 10 and 15.
     */
    private var adviewposition = 5 //Native AdView visibility

    /**
     * Returns the parent's count unchanged and logs it each time the RecyclerView asks.
     */
    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DatabaseViewholder,
        position: Int,
        model: FirebaseVillage
    ) {
        val context = holder.itemView.context
        // The cast throws ClassCastException if the row's context is not a BaseActivity.
        val mBaseActivity = (context as BaseActivity)
        // Hidden first so that a holder does not keep a visible state from an earlier bind. It is
        // turned back on below only for ad positions.
        holder.adviewlinearlayout.visibility = View.GONE
        mBaseActivity.nativeAds(mBaseActivity, holder.nativeTemplateView)
        // Starts a fresh interstitial load on every bind, and whichever load finishes last
        // replaces mInterstitialAd.
        showInitialAdview(mBaseActivity)
        val sharedpreferences = mBaseActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // The German name is used when the saved "Language" setting is "de", or else when the
        // device locale is German; otherwise the English name is used. A missing setting reads as
        // "en" and then defers to the device locale. Each early return leaves the row partly bound
        // if that text view was not found.
        if (sharedpreferences.getString("Language", "en") == "de") {
            (holder.textViews[0] ?: return).text = model.village_Name_DE
        } else {
            if (Locale.getDefault()
                    .language == "de"
            ) (holder.textViews[0] ?: return).text = model.village_Name_DE else (holder.textViews[0] ?: return).text =
                model.village_Name_EN
        }
        holder.textViews[0]?.isSelected = true
        (holder.textViews[1] ?: return).text = model.village_Number.toString()
        (holder.textViews[2] ?: return).text =
            mBaseActivity.decimalCountFormat(java.lang.Long.parseLong(model.village_Coins))
        holder.nativeTemplateView.visibility = View.GONE
        // With adviewposition 5, positions 1, 5 and 10 qualify, while positions 0 and 3 do not. A
        // qualifying row still needs the activity's showUserAdview check and the "AppNativeBanner"
        // setting, which defaults to true.
        if ((holder.bindingAdapterPosition > 0
                    && holder.bindingAdapterPosition % adviewposition == 0)
            || holder.bindingAdapterPosition == 1
        ) {
            if (mBaseActivity.showUserAdview() && sharedpreferences.getBoolean(
                    "AppNativeBanner",
                    true
                )
            ) holder.adviewlinearlayout.visibility = View.VISIBLE
        }
        Glide.with(mBaseActivity).load(model.village_Image)
            .placeholder(R.drawable.previewload)
            .into(holder.villageimage)
        // The intent carries the row's fields as extras, with the name chosen by the same language
        // rule as the title above.
        holder.morecosts.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Village_Coins", model.village_Coins)
            intent.putExtra("Village_Image", model.village_Image)
            intent.putExtra("Village_Number", model.village_Number.toString())
            intent.putExtra("Village_Attack_Success", model.village_Attack_Success)
            intent.putExtra("Village_Attack_Blocked", model.village_Attack_Blocked)
            if (sharedpreferences.getString("Language", "en") == "de") {
                intent.putExtra("Village_Name", model.village_Name_DE)
            } else {
                if (Locale.getDefault().language == "de") {
                    intent.putExtra("Village_Name", model.village_Name_DE)
                } else {
                    intent.putExtra("Village_Name", model.village_Name_EN)
                }
            }
            intent.setClass(mBaseActivity, VillageDetailsActivity::class.java)

            //Ad View
            if (mInterstitialAd != null && mBaseActivity.showUserAdview() && sharedpreferences.getBoolean(
                    "AppInitialBanner", true
                )
            ) {
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked () {
                            // Called when a click is recorded for an ad.
                            Log.d("loadRewardedVideoAd", "Ad was clicked.")
                            mInterstitialAd = null
                        }

                        // Opens the details screen only after the ad is closed, then loads the
                        // next interstitial for later taps.
                        override fun onAdDismissedFullScreenContent () {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                            mInterstitialAd = null
                            mBaseActivity.startActivity(intent)
                            showInitialAdview(mBaseActivity)
                        }

                        // Falls back to opening the details screen when the ad cannot be shown, so
                        // the tap still leads somewhere.
                        override fun onAdFailedToShowFullScreenContent (adError: AdError) {
                            // Called when ad fails to show.
                            Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                            mInterstitialAd = null
                            mBaseActivity.startActivity(intent)
                        }

                        override fun onAdImpression () {
                            // Called when an impression is recorded for an ad.
                            Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent () {
                            // Called when ad is shown.
                            Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                            mInterstitialAd = null
                        }
                    }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(mBaseActivity)
                }
            } else {
                mBaseActivity.startActivity(intent)
            }
        }
        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DatabaseViewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.village_row, parent, false)
        return DatabaseViewholder(view)
    }

    //Interstitisals Ad
    fun showInitialAdview(context: Activity) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    Log.d("loadRewardedVideoAd", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    Log.d("loadRewardedVideoAd", loadAdError.toString())
                    mInterstitialAd = null
                }
            }
        )
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then creates a
     * separate holder per position instead of reusing one holder across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Indexes 0, 1 and 2 hold the name, number and coin views, which the init block looks up
         * by resource name.
         */
        val textViews = arrayOfNulls<TextView>(3)
        lateinit var nativeTemplateView : TemplateView
        lateinit var morecosts: Button
        lateinit var villageimage: ImageView
        lateinit var adviewlinearlayout: LinearLayout

        init {
            // These names are resolved at runtime with getIdentifier. If a name has no matching
            // id, getIdentifier yields 0 and findViewById returns null, which triggers the early
            // returns in onBindViewHolder.
            val ss = arrayOf("villagename", "villagenumber", "villagecoins")
            for (v in 0..2) {
                textViews[v] = itemView.findViewById(
                    itemView.context.resources.getIdentifier(
                        ss[v],
                        "id",
                        itemView.context.packageName
                    )
                )
            }
            // These lateinit views come from the village_row layout inflated in
            // onCreateViewHolder.
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            morecosts = itemView.findViewById(R.id.morecosts)
            villageimage = itemView.findViewById(R.id.villageimage)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
        }
    }
}
