/*
 * Binds Firebase-backed FirebaseSpeeder records into RecyclerView rows, each with a name, date,
 * size, 1-based number, icon, download button and info button. Rows whose activated value is 0 are
 * collapsed to zero size rather than removed. Values in the "Settings" SharedPreferences decide
 * whether HTML notices and native ad rows appear at fixed position intervals. Every bind starts
 * loading a rewarded ad into the shared rewardedAd field. A download click shows that ad before
 * the redirect dialog when one is ready and allowed.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.bumptech.glide.Glide
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebaseSpeeder
import com.zennetix.cmeedition.popups.SpeederDetailsActivity
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import java.util.Locale

class SpeederAdapter(options: FirebaseRecyclerOptions<FirebaseSpeeder>) :
    FirebaseRecyclerAdapter<FirebaseSpeeder, SpeederAdapter.DatabaseViewholder>(options) {
    /**
     * Latest loaded rewarded ad, shared by all rows; the load callback sets it, and it is cleared
     * once an ad is dismissed or fails to show.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Row interval for the HTML notice card: positions 0, 10, 20 and so on.
     */
    private var infopostion = 10
    /**
     * Row interval for the native ad row; together with the extra position-1 case, rows 1, 3, 6, 9
     * and so on qualify.
     */
    private var adviewposition = 3

    /**
     * Logs the current Firebase snapshot count on each call and returns it unchanged.
     */
    public override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseSpeeder) {
        // Assumes every row is hosted by a BaseActivity, which supplies nativeAds and
        // showUserAdview.
        val activity = holder.itemView.context as BaseActivity

        // Hidden first so the ad row appears only when the position check further down passes for
        // this row.
        holder.adviewlinearlayout.setVisibility(View.GONE)

        val mSettings: SharedPreferences = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)

        activity.nativeAds(activity, holder.nativeTemplateView)
        // Each bind starts a new rewarded ad load, and whichever load finishes last decides what
        // rewardedAd holds.
        showInitialAdview(activity)

        // 1-based display number: adapter position 0 is shown as 1.
        val number = holder.bindingAdapterPosition + 1
        val googlespeedermessage = mSettings.getString("TextGoogleSpeederMessage", "").toString()
        val amazonspeedermessage = mSettings.getString("TextAmazonSpeederMessage", "").toString()

        if (model.activated != 0) {
            // Active records get their inflated layout back in case this holder was collapsed
            // earlier for an inactive record.
            holder.defaultLayoutParams?.let { holder.itemView.layoutParams = it }
            holder.nativeTemplateView.setVisibility(View.GONE)
            holder.speederinfolayout.setVisibility(View.GONE)

            // Example: position 20 gives 20 % 10 == 0, so the notice may show, while position 15
            // leaves the card hidden by the reset above. The icon value picks which stored HTML
            // message and which enable flag apply.
            if ((holder.bindingAdapterPosition % infopostion == 0) || (holder.bindingAdapterPosition == 0)) {
                if (model.icon == 1 && mSettings.getBoolean("ShowGoogleSpeederMessage", false)) {
                    // The message is HTML read from settings and loaded with no base URL, with
                    // JavaScript turned on.
                    holder.webview.getSettings().setJavaScriptEnabled(true)
                    holder.webview.setBackgroundColor(Color.parseColor("#F08080"))
                    holder.webview.loadDataWithBaseURL(null, googlespeedermessage, "text/html", "UTF-8", null)
                    holder.speederinfolayout.setVisibility(View.VISIBLE)
                } else if (model.icon == 2 && mSettings.getBoolean("ShowAmazonSpeederMessage", false)) {
                    holder.webview.getSettings().setJavaScriptEnabled(true)
                    holder.webview.setBackgroundColor(Color.parseColor("#F08080"))
                    holder.webview.loadDataWithBaseURL(null, amazonspeedermessage, "text/html", "UTF-8", null)
                    holder.speederinfolayout.setVisibility(View.VISIBLE)
                } else {
                    holder.speederinfolayout.setVisibility(View.GONE)
                }
            }

            // A missing text view ends the binding early
            (holder.textViews[0] ?: return).setText(model.name)
            (holder.textViews[1] ?: return).setText(model.date)
            (holder.textViews[2] ?: return).setText(model.size)
            (holder.textViews[3] ?: return).setText(number.toString())

            // Example: position 6 passes because 6 > 0 and 6 % 3 == 0, position 1 passes its own
            // case, and position 0 never passes. The activity flag and the AppNativeBanner
            // setting, true by default, must also allow it.
            if (((holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0) || (holder.bindingAdapterPosition == 1)) && activity.showUserAdview() && mSettings.getBoolean("AppNativeBanner", true)) {
                holder.adviewlinearlayout.setVisibility(View.VISIBLE)
            }

            // Icon values 1 and 2 select dedicated images; any other value, including 0, falls
            // back to the speeder image.
            when (model.icon) {
                1 -> Glide.with(activity).load(R.mipmap.google).into(holder.icon)
                2 -> Glide.with(activity).load(R.mipmap.amazon).into(holder.icon)
                else -> Glide.with(activity).load(R.mipmap.speeder).into(holder.icon)
            }

            // The link opens only after the user confirms the dialog, which then closes itself.
            holder.downloadapp.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(model.link))

                val pDialog = SweetAlertDialog(activity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                pDialog.setCustomImage(R.mipmap.speeder)
                pDialog.setTitleText(activity.getString(R.string.cardmain10))
                pDialog.setContentText(activity.getString(R.string.redirect))
                pDialog.setCancelText(activity.getString(R.string.cancel))
                pDialog.setConfirmText(activity.getString(R.string.ok))
                pDialog.showCancelButton(true)
                pDialog.setConfirmClickListener { sDialog -> activity.startActivity(intent); sDialog.cancel() }
                pDialog.setCancelClickListener { sDialog -> sDialog.cancel() }

                // The rewarded ad is offered only when one has finished loading and both the
                // activity flag and the AppInitialBanner setting, true by default, allow it;
                // otherwise the dialog opens directly.
                if (rewardedAd != null && activity.showUserAdview() && mSettings.getBoolean("AppInitialBanner", true)) {
                    rewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                Log.d("loadRewardedVideoAd", "Ad was clicked.")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                rewardedAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                rewardedAd = null
                            }

                            override fun onAdImpression() {
                                Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                            }
                    })
                    if (rewardedAd != null) {
                        // The dialog is shown from the reward listener, so it appears after the
                        // reward is granted, and a new ad load then begins for the next click.
                        rewardedAd?.show(activity) {
                            // The isFinishing check keeps the dialog from being attached to an
                            // activity that is closing.
                            if (!activity.isFinishing) {
                                pDialog.show()
                            }
                            showInitialAdview(activity)
                            Log.d("loadRewardedVideoAd", "User earned the reward.")
                        }
                    } else {
                        if (!activity.isFinishing) {
                            pDialog.show()
                        }
                        showInitialAdview(activity)
                        Log.d("loadRewardedVideoAd", "The rewarded ad wasn't ready yet.")
                    }
                } else {
                    if (!activity.isFinishing) {
                        pDialog.show()
                    }
                }
            }
        } else {
            // Inactive records stay in the list but take zero width and height, so they use no
            // space on screen.
            holder.itemView.setLayoutParams(RecyclerView.LayoutParams(0, 0))
        }

        // When a descriptionDE value is present, the info button opens SpeederDetailsActivity;
        // without one it shows a generic info dialog.
        if (!TextUtils.isEmpty(model.descriptionDE)) {
            holder.speederinfo.setOnClickListener {
                val intent = Intent()
                // Either a saved Language of "de" or a device locale language of "de" selects the
                // DE text. The extra key differs by language, so the details screen receives only
                // one of the two descriptions.
                if ((mSettings.getString("Language", "en") == "de") || (Locale.getDefault().language == "de")) {
                    intent.putExtra("Speeder_Description_DE", model.descriptionDE)
                } else {
                    intent.putExtra("Speeder_Description_EN", model.descriptionEN)
                }
                intent.putExtra("Speeder_Name", model.name)
                intent.setClass(activity, SpeederDetailsActivity::class.java)
                activity.startActivity(intent)
            }
        } else {
            holder.speederinfo.setOnClickListener {
                val pDialog = SweetAlertDialog(activity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                pDialog.setCustomImage(R.mipmap.speeder)
                pDialog.setTitleText(activity.getString(R.string.info_head_3))
                pDialog.setContentText(activity.getString(R.string.info_text_3))
                pDialog.setConfirmText(activity.getString(R.string.ok))
                if (!activity.isFinishing) {
                    pDialog.show()
                }
            }
        }

        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.speeder_row, parent, false)
        return DatabaseViewholder(itemView)
    }

    /**
     * Loads a rewarded ad asynchronously and stores it in rewardedAd on success, or clears the
     * field on failure. Callers do not wait, so a click right after binding may find no ad yet.
     */
    private fun showInitialAdview(context: Activity) {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            context,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    Log.d("loadRewardedVideoAd", "Ad was loaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null
                    Log.d("loadRewardedVideoAd", loadAdError.toString())
                }
            }
        )
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position and onCreateViewHolder runs for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Name, date, size and number views in that order, matching the ids below; the entries
         * stay nullable because the lookup is by resource name.
         */
        val textViews: Array<TextView?> = arrayOfNulls(4)
        var nativeTemplateView: TemplateView
        var downloadapp: Button
        var icon: ImageView
        var speederinfo: ImageView
        var adviewlinearlayout: LinearLayout
        var speederinfolayout: CardView
        var webview: WebView
        /**
         * Layout params from inflation, kept so an active row can undo the 0×0 collapse applied to
         * inactive rows.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams

        init {
            // getIdentifier returns 0 for a name the package lacks, so a slot may end up null, and
            // onBindViewHolder stops binding when it meets one.
            val ids = arrayOf("speedername", "speederdate", "speedersize", "linknumber")
            for (i in ids.indices) {
                textViews[i] = itemView.findViewById(
                    itemView.context.resources.getIdentifier(
                        ids[i],
                        "id",
                        itemView.context.packageName
                    )
                )
            }
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            downloadapp = itemView.findViewById(R.id.downloadapp)
            icon = itemView.findViewById(R.id.icon)
            speederinfo = itemView.findViewById(R.id.speederinfo)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
            speederinfolayout = itemView.findViewById(R.id.speederinfolayout)
            webview = itemView.findViewById(R.id.webview)
        }
    }
}
