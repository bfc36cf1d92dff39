/*
 * Binds wildland map records from a FirebaseRecyclerAdapter to list rows, and opens
 * WildlandGalleryActivity for a tapped map, showing an interstitial ad first when one is loaded
 * and allowed. onCreateViewHolder inflates a row, and onBindViewHolder fills it, hides inactive
 * records and attaches the tap handlers. The mInterstitialAd field is shared state:
 * showInitialAdview fills it asynchronously, and the click handlers and ad callbacks read it and
 * clear it once the ad is used. When an ad is shown, the gallery starts only after that ad is
 * dismissed or fails to show; otherwise it starts at once.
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
import com.zennetix.cmeedition.firebase.FirebaseWildland
import com.zennetix.cmeedition.popups.WildlandGalleryActivity
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class WildlandAdapter(options: FirebaseRecyclerOptions<FirebaseWildland>): FirebaseRecyclerAdapter<FirebaseWildland, WildlandAdapter.DatabaseViewholder>(options) {
    /**
     * Holds the latest loaded interstitial, or null when none is ready. Whichever load finishes
     * last overwrites it, and each callback that uses or loses the ad sets it back to null.
     */
    var mInterstitialAd : InterstitialAd? = null
    @SuppressLint("SetTextI18n")
    public override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseWildland) {
        // The cast requires the row to be inflated in a BaseActivity, or it throws
        // ClassCastException. The same activity is used for strings, Glide, ad loading and
        // starting the gallery.
        val activity: BaseActivity = holder.itemView.context as BaseActivity
        val prefs = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Every bind starts a new asynchronous ad load. This runs before the activated check, so
        // hidden rows trigger loads as well.
        showInitialAdview(activity)
            if (!model.activated) {
                // A zero-by-zero size keeps the row in the adapter but makes it take no space on
                // screen.
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        else {
                // Restores the size saved when the holder was created. This matters because a
                // holder shrunk for an inactive record may be bound again to an active one.
                holder.itemView.layoutParams = holder.defaultLayoutParams
                // The string resource is filled with the map number and name and then rendered as
                // HTML. The marquee selection after it lets the text scroll if the layout sets
                // marquee ellipsizing.
                var textString = activity.getString(R.string.wildlandtext1,model.map,model.map_Name)
                htmlText(holder.wildlandname,textString)
                holder.wildlandname.isSelected = true

                textString = activity.getString(R.string.wildlandupdatedate,model.map_Update_Date)
                htmlText(holder.wildlandupdate,textString)
                holder.wildlandupdate.isSelected = true

                val stringToconvertURI = model.map_URL
                // Loads the map URL as a bitmap with corners rounded by 35 pixels, and shows the
                // loading drawable until the image arrives.
                Glide.with(activity).asBitmap().load(stringToconvertURI).transform(RoundedCorners(35))
                .placeholder(R.drawable.loadingimage).into(holder.userimage)

                // Both branches set visibility, so a reused holder never keeps the badge from a
                // previously bound record.
                if (model.new_Image){
                    holder.newwildland.visibility = View.VISIBLE
                }
                else{
                    holder.newwildland.visibility = View.GONE
                }

                holder.itemView.setOnClickListener{
                    // The gallery receives the map URL, name, number and update date under these
                    // four extra keys. The same keys are used by the button handler below.
                    val i = Intent()
                    i.putExtra("Map_URL", model.map_URL)
                    i.putExtra("Map_Name", model.map_Name)
                    i.putExtra("Map_Number", model.map)
                    i.putExtra("Map_Update_Date", model.map_Update_Date)
                    i.setClass(activity, WildlandGalleryActivity::class.java)
                    // The ad path needs a loaded ad, a true result from showUserAdview, and the
                    // "AppInitialBanner" preference, which counts as true when it is absent. If
                    // any of these fails, the gallery opens directly in the else branch.
                    if (mInterstitialAd != null && activity.showUserAdview() && prefs.getBoolean("AppInitialBanner", true) ){
                        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                // Only clears the reference. The gallery still opens from the
                                // dismiss callback.
                                mInterstitialAd = null
                            }
                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                mInterstitialAd = null
                                // The gallery is started here and not before show(), so it opens
                                // only after the user closes the ad. A new load then runs so a
                                // later tap can show an ad.
                                activity.startActivity(i)
                                showInitialAdview(activity)
                            }
                            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                // Called when ad fails to show.
                                Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                mInterstitialAd = null
                                // If the ad cannot be shown, navigation still happens, so the tap
                                // is never lost.
                                activity.startActivity(i)
                            }
                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                            }
                            override fun onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                //Make sure to set your reference to null so you don't
                                //show it a second time.
                                mInterstitialAd = null
                            }
                        }
                        // If the field is null at this point, the tap does nothing and the gallery
                        // does not open.
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.show(activity)
                        } else {
                            return@setOnClickListener
                        }
                    }
                    else{
                        activity.startActivity(i)
                    }
                }
                // The button repeats the row-click flow with identical extras and ad handling, so
                // either tap target gives the same result.
                holder.redirectbutton.setOnClickListener{
                    val i = Intent()
                    i.putExtra("Map_URL", model.map_URL)
                    i.putExtra("Map_Name", model.map_Name)
                    i.putExtra("Map_Number", model.map)
                    i.putExtra("Map_Update_Date", model.map_Update_Date)
                    i.setClass(activity, WildlandGalleryActivity::class.java)
                    if (mInterstitialAd != null && activity.showUserAdview() && prefs.getBoolean("AppInitialBanner", true) ){
                        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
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
                                activity.startActivity(i)
                                showInitialAdview(activity)
                            }
                            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                // Called when ad fails to show.
                                Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                mInterstitialAd = null
                                activity.startActivity(i)
                            }
                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                            }
                            override fun onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                //Make sure to set your reference to null so you don't
                                //show it a second time.
                                mInterstitialAd = null
                            }
                        }
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.show(activity)
                        } else {
                            return@setOnClickListener
                        }
                    }
                    else{
                        activity.startActivity(i)
                    }
                }
        }
        // Recycling stays enabled, so the holder can be reused.
        holder.setIsRecyclable(true)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wildland_row, parent, false)
        return DatabaseViewholder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position counts as its own view type, so RecyclerView reuses a holder only for the
        // same position and never between different rows.
        return position
    }

    override fun getItemCount(): Int {
        // Logs the count taken from the Firebase snapshot list every time RecyclerView asks for
        // it, and does not change the value returned.
        Log.d("Counts in  Firebase","Firebase Data "+super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userimage: ImageView
        var wildlandname: TextView
        var wildlandupdate: TextView
        var redirectbutton: Button
        var newwildland: ImageView
        /**
         * The inflated row's layout params, taken from the parent because inflate was called with
         * that parent. onBindViewHolder uses them to undo the zero-size hiding.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams = itemView.layoutParams

        init {
            userimage = itemView.findViewById(R.id.userimage)
            wildlandname = itemView.findViewById(R.id.wildlandname)
            wildlandupdate = itemView.findViewById(R.id.wildlandupdate)
            redirectbutton = itemView.findViewById(R.id.redirectbutton)
            newwildland = itemView.findViewById(R.id.newwildland)
        }
    }

    /**
     * On API 24 and above the legacy HTML mode is passed, and older versions use the
     * single-argument fromHtml. Both branches render the same markup.
     */
    private fun htmlText(textview:TextView,text:String) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            textview.text = Html.fromHtml(text,
                Html.FROM_HTML_MODE_LEGACY)
        }
        else {
            textview.text = Html.fromHtml(text)
        }
    }

    /**
     * Loads an interstitial asynchronously and reports through the callback. Success stores the ad
     * for the next tap; failure leaves the field null, so taps open the gallery directly.
     */
    internal fun showInitialAdview (context  : Activity) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("loadRewardedVideoAd", adError.toString())
                mInterstitialAd = null
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("loadRewardedVideoAd", "Ad was loaded.")
                mInterstitialAd = interstitialAd
            }
        })
    }
}
