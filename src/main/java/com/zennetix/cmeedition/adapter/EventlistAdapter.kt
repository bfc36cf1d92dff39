/*
 * Binds a Firebase-backed list of events into rows with an image, a name and a date, and opens a
 * gallery activity when a row or its button is tapped. FirebaseRecyclerAdapter hands each
 * FirebaseEventlist model to onBindViewHolder, which collapses inactive entries and fills in the
 * rest. One interstitial ad reference is shared by every row: showInitialAdview loads it
 * asynchronously on each bind and after a dismissed ad. The click handlers show it before starting
 * the activity and clear the field once it is shown, clicked, dismissed or fails to show.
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
import com.zennetix.cmeedition.firebase.FirebaseEventlist
import com.zennetix.cmeedition.popups.EventlistGalleryActivity
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class EventlistAdapter (options: FirebaseRecyclerOptions<FirebaseEventlist>) :


    FirebaseRecyclerAdapter<FirebaseEventlist, EventlistAdapter.DatabaseViewholder>(options) {

    /**
     * Shared by all rows. It stays null until a load succeeds and is set back to null after a
     * failed load or once the ad is shown, clicked, dismissed or fails, so the field never holds
     * an ad that has already been used.
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Returns the superclass count unchanged and logs it on every call; inactive entries are
     * counted too, because they are only collapsed, not removed.
     */
    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    /**
     * The item's context must be a BaseActivity or the cast throws ClassCastException; the
     * Settings preferences object is fetched here, but AppInitialBanner is read only when a click
     * happens.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseEventlist) {
        val mContext = holder.itemView.context
        val mActivity = mContext as BaseActivity
        val settings = mActivity.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )

        // Starts a new interstitial load each time a row binds; each completed load overwrites
        // mInterstitialAd, and a failure sets it back to null.
        showInitialAdview(mActivity)
        if (!model.activated ) {
            // A 0 by 0 layout hides an inactive entry while keeping its position, because the
            // Firebase adapter shows every snapshot the query returns.
            holder.itemView.layoutParams= RecyclerView.LayoutParams(0,0)
        }
        else {
            // Restores the layout params captured at inflation, undoing an earlier collapse if
            // this holder once bound an inactive entry; nothing is restored if the row had no
            // params then.
            holder.defaultLayoutParams?.let { holder.itemView.layoutParams = it }
            model.apply {
                htmlText(holder.eventname, event)
                // The date is passed through the eventlisttext2 string resource, and the result is
                // parsed as HTML like the name.
                htmlText(holder.eventdate,mActivity.getString(R.string.eventlisttext2, date) )
                // A TextView scrolls a marquee only while selected, so these lines matter when the
                // layout uses marquee ellipsizing.
                holder.eventname.isSelected = true
                holder.eventdate.isSelected = true
                // Glide loads url as a bitmap, rounds its corners with a 35-pixel radius and shows
                // loadingimage until the load completes.
                Glide
                    .with(mActivity)
                    .asBitmap()
                    .load(url)
                    .transform(RoundedCorners(35))
                    .placeholder(R.drawable.loadingimage)
                    .into(holder.userimage)
                // new_Image sets the badge both ways, because a rebound holder may still show it
                // from earlier data.
                if (new_Image)
                {
                    holder.newevent.visibility=View.VISIBLE
                }else
                {
                    holder.newevent.visibility=View.GONE
                }



                // Opens the gallery with URL, Event and Date extras. With a loaded ad,
                // showUserAdview true and AppInitialBanner on (default true), the ad is shown
                // first and the activity starts only from the dismiss or failure callback;
                // otherwise the activity starts at once.
                holder.itemView.setOnClickListener { view->
                    val intent = Intent()
                    intent.putExtra("URL", url)
                    intent.putExtra("Event", event)
                    intent.putExtra("Date", date)
                    intent.setClass(mActivity, EventlistGalleryActivity::class.java)
                    if (mInterstitialAd != null && mActivity.showUserAdview() && settings.getBoolean("AppInitialBanner", true)) {
                                mInterstitialAd?.apply {
                                    // Replaces any callback set by an earlier click, so the intent
                                    // that is started belongs to the row clicked last.
                                    fullScreenContentCallback = object: FullScreenContentCallback() {
                                        override fun onAdClicked() {
                                            // Called when a click is recorded for an ad.
                                            Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                            // Clearing the field here and in the later callbacks
                                            // drops the used ad, so a later click cannot try to
                                            // show it again.
                                            mInterstitialAd=null
                                        }

                                        // Only a dismissed ad triggers a fresh load here; after a
                                        // failed show the field stays null until the next bind
                                        // loads another ad.
                                        override fun onAdDismissedFullScreenContent() {
                                            // Called when ad is dismissed.
                                            Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                            mInterstitialAd=null
                                            mActivity.startActivity(intent)
                                            showInitialAdview(mActivity)
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            // Called when ad fails to show.
                                            Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                            mInterstitialAd=null
                                            mActivity.startActivity(intent)
                                        }

                                        override fun onAdImpression() {
                                            // Called when an impression is recorded for an ad.
                                            Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                                        }


                                        override fun onAdShowedFullScreenContent() {
                                            // Called when ad is shown.
                                            Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                            mInterstitialAd=null
                                        }
                                    }
                                }
                                // The field was non-null at the check above; if a callback cleared
                                // it in between, the tap does nothing and the gallery is not
                                // opened.
                                if (mInterstitialAd != null) {
                                    mInterstitialAd?.show(mActivity)
                                } else {
                                    return@setOnClickListener

                                }
                    }else
                    {
                        mActivity.startActivity(intent)
                    }
                }

                // The button repeats the row-click flow line for line, so a change to one handler
                // needs the same change in the other.
                holder.redirectbutton.setOnClickListener { view->
                    val intent = Intent()
                    intent.putExtra("URL", url)
                    intent.putExtra("Event", event)
                    intent.putExtra("Date", date)
                    intent.setClass(mActivity, EventlistGalleryActivity::class.java)
                    if (mInterstitialAd != null && mActivity.showUserAdview() && settings.getBoolean("AppInitialBanner", true)) {
                                mInterstitialAd?.apply {
                                    fullScreenContentCallback = object: FullScreenContentCallback() {
                                        override fun onAdClicked() {
                                            // Called when a click is recorded for an ad.
                                            Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                            mInterstitialAd=null
                                        }

                                        override fun onAdDismissedFullScreenContent() {
                                            // Called when ad is dismissed.
                                            Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                            mInterstitialAd=null
                                            mActivity.startActivity(intent)
                                            showInitialAdview(mActivity)
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            // Called when ad fails to show.
                                            Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                            mInterstitialAd=null
                                            mActivity.startActivity(intent)
                                        }

                                        override fun onAdImpression() {
                                            // Called when an impression is recorded for an ad.
                                            Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                                        }


                                        override fun onAdShowedFullScreenContent() {
                                            // Called when ad is shown.
                                            Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                            mInterstitialAd=null
                                        }
                                    }
                                }
                                if (mInterstitialAd != null) {
                                    mInterstitialAd?.show(mActivity)
                                } else {
                                    return@setOnClickListener

                                }
                    }else
                    {
                        mActivity.startActivity(intent)
                    }
                }
            }
        }
        // Runs for active and inactive rows alike.
        holder.setIsRecyclable(true)
    }
    /**
     * viewType is ignored, so every position inflates the same eventlist_row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.eventlist_row, parent, false)
        return DatabaseViewholder(view)
    }

    /**
     * Uses Html.fromHtml with FROM_HTML_MODE_LEGACY on API 24 and newer and the deprecated
     * single-argument form below that, which the Suppress annotation covers.
     */
    @Suppress("DEPRECATION")
    private fun htmlText(textView: TextView, text: String){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text= Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(text)
        }
    }
    /**
     * Requests an interstitial asynchronously; the field changes only inside the callbacks, so a
     * click soon after a call may still see the previous ad or null.
     */
    fun showInitialAdview(context : Activity){
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback(){
            override fun onAdLoaded(mdInterstitialAd: InterstitialAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                Log.d("loadRewardedVideoAd", "Ad was loaded.")
                mInterstitialAd=mdInterstitialAd
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error
                Log.d("loadRewardedVideoAd", loadAdError.toString())
                mInterstitialAd = null
            }
        })
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only at the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Finds each row view once, when the holder is built; defaultLayoutParams keeps the params set
     * at inflation so that collapsed rows can be restored.
     */
    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userimage: ImageView = itemView.findViewById(R.id.userimage)
        var eventname: TextView = itemView.findViewById(R.id.eventname)
        var eventdate: TextView = itemView.findViewById(R.id.eventdate)
        var redirectbutton: Button = itemView.findViewById(R.id.redirectbutton)
        var newevent: ImageView = itemView.findViewById(R.id.newevent)
        val defaultLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams
    }
}
