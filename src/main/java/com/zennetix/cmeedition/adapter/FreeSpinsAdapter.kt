/*
 * Shows free-spin records from a Firebase query as RecyclerView rows. Each row has a name, a date,
 * a time and a 1-based number, and may also show a date header card and a native ad slot. Each
 * bind starts loading an interstitial ad into the shared mInterstitialAd field, and the Collect
 * button shows that ad before it opens the detail screen. For admin users, a bind deletes spin
 * nodes older than the configured age, and a delete icon removes a node after a confirmation
 * dialog. The date-header position fields are shared across binds, so where headers land depends
 * on bind order.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zennetix.cmeedition.firebase.FirebaseSpins
import com.zennetix.cmeedition.popups.FreeSpinsDetailActivity
import com.zennetix.cmeedition.popups.FreeSpinsDetailInfoActivity
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * FirebaseRecyclerAdapter keeps the rows in step with the query given in options and hands each
 * parsed FirebaseSpins to onBindViewHolder.
 */
class FreeSpinsAdapter(options: FirebaseRecyclerOptions<FirebaseSpins>) :
    FirebaseRecyclerAdapter<FirebaseSpins, FreeSpinsAdapter.DatabaseViewholder>(options) {

    /**
     * These four fields hold the 1-based position of the most recently bound row dated today,
     * yesterday, two days ago or three days ago; each stays 0 until such a row is bound.
     */
    private var positiontoday = 0
    private var positionyesterday = 0
    private var position2days = 0
    private var position3days = 0
    /**
     * With 4, the ad slot rule below matches positions 1, 4, 8, 12 and so on.
     */
    private var adviewposition = 4
    /**
     * Both database fields are only assigned inside the delete click handler.
     */
    private var firebaseDatabaseSpinView: FirebaseDatabase? = null
    private var databaseReferenceSpinView: DatabaseReference? = null
    /**
     * Shared by every row: written by the load callback in showInitialAdview and cleared by the
     * full-screen callbacks set in the Collect handler.
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Returns the parent's count unchanged and logs it on every call.
     */
    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data ${super.getItemCount()}")
        return super.getItemCount()
    }

    /**
     * Binds one spin row. Rows with an empty link collapse to zero size; all other rows get text,
     * headers, ads, admin controls and click handlers.
     */
    @SuppressLint("SetTextI18n")
    public override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseSpins) {
        val context = holder.itemView.context
        val baseaActivity = context as BaseActivity

        // Holders are reused, so the ad slot is hidden first and only the native-ad check below
        // can show it again.
        holder.adviewlinearlayout.visibility = (View.GONE)
        baseaActivity.nativeAds(baseaActivity, holder.nativeTemplateView)

        val adapterPosition = holder.bindingAdapterPosition
        // position2 is the 1-based number shown to the user, so bound position 0 displays as 1.
        val position2 = holder.bindingAdapterPosition + 1

        // Each bind starts a new interstitial load; whichever load finishes last is the ad the
        // click handler sees.
        showInitialAdview(baseaActivity)

        // The day string from sdf is used both for display and for the string comparisons with
        // subtractDate below.
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val stf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val output = Date()
        val sharedPreferences = baseaActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE)

        if (!TextUtils.isEmpty(model.spin_Link)) {
            // Restores the params captured when the holder was created, in case this holder was
            // earlier collapsed to 0x0 by the empty-link branch.
            holder.defaultLayoutParams?.let { holder.itemView.layoutParams = it }
            // If a text view slot is null, the bind returns here and the rest of the row is left
            // as it was.
            val spinname = holder.textViews[0] ?: return
            spinname.text = model.spin_Name

            // spin_Timestamp is read as epoch milliseconds.
            val times = Date(model.spin_Timestamp)

            val spindate = holder.textViews[1] ?: return
            spindate.text = sdf.format(times)
            val spintime = holder.textViews[2] ?: return
            spintime.text = stf.format(times)
            val spinnumber = holder.textViews[3] ?: return
            spinnumber.text = position2.toString()
            holder.datecardview.visibility = View.GONE

            // Native ads
            if ((holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0)
                || holder.bindingAdapterPosition == 1
            ) {
                // The slot becomes visible only when showUserAdview is true and the
                // AppNativeBanner preference is true; that preference defaults to true when unset.
                if (baseaActivity.showUserAdview()) if (sharedPreferences.getBoolean(
                        "AppNativeBanner",
                        true
                    )
                ) holder.adviewlinearlayout.visibility = (View.VISIBLE)
            }

            // Date headers
            if (sdf.format(times) == baseaActivity.subtractDate(sdf.format(output), 0)) {
                // Example: if rows 0 to 2 are dated today, the binds set positiontoday to 1, then
                // 2, then 3. When row 3 (a different day) is bound, adapterPosition 3 equals
                // positiontoday, so the header appears at the first row after the run of today's
                // rows.
                positiontoday = holder.bindingAdapterPosition + 1
            }
            if (sdf.format(times) == baseaActivity.subtractDate(sdf.format(output), 1)) {
                positionyesterday = holder.bindingAdapterPosition + 1
            }
            if (sdf.format(times) == baseaActivity.subtractDate(sdf.format(output), 2)) {
                position2days = holder.bindingAdapterPosition + 1
            }
            if (sdf.format(times) == baseaActivity.subtractDate(sdf.format(output), 3)) {
                position3days = holder.bindingAdapterPosition + 1
            }
            // Position 0 always gets the dated header; the boundary rows after the today,
            // yesterday and two-days-ago runs get one too, using this row's own date.
            if (holder.bindingAdapterPosition == 0 || (adapterPosition == positiontoday && positiontoday > 0) || (adapterPosition == positionyesterday && positionyesterday > 0) || (adapterPosition == position2days && position2days > 0)) {
                val dateView = holder.textViews[4] ?: return
                val strDate = baseaActivity.getString(R.string.actualspins, sdf.format(times))
                htmlText(dateView, strDate)
                holder.datecardview.visibility = View.VISIBLE
            }
            // The boundary after the three-days-ago run gets the fixed oldspins label instead of a
            // dated header.
            if ((adapterPosition == position3days && position3days > 0)) {
                val dateView = holder.textViews[4] ?: return
                dateView.text = baseaActivity.getString(R.string.oldspins)
                holder.datecardview.visibility = View.VISIBLE
            }


            // spin_Image 1 selects the spin icon; any other value selects the coins icon.
            if (model.spin_Image == 1) Glide.with(baseaActivity).load(R.mipmap.spin)
                .into(holder.spinimage)
            else Glide.with(baseaActivity).load(R.mipmap.coins).into(holder.spinimage)

            // Each bind reads this spin's node once, then reads Configuration and runs the age
            // check.
            FirebaseDatabase.getInstance().reference.child("Free_Spins")
                .child("Free_Spins_Data")
                .child("ID_" + model.spin_ID)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    // The Configuration read is nested, so it only starts after the spin node read
                    // succeeds; dataSnapshot keeps the ref that may be removed.
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        FirebaseDatabase.getInstance().reference.child("Configuration")
                            .addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(dataSnapSettings: DataSnapshot) {
                                    // Spins_Timestamp is used as a maximum age in milliseconds,
                                    // not as a point in time.
                                    val value = dataSnapSettings.child("Spins_Timestamp")
                                        .getValue(
                                            Long::class.java
                                        )
                                    val timestamp = System.currentTimeMillis()
                                    if (value != null) {
                                        // Example: with value 86400000, a spin whose timestamp is
                                        // more than 24 hours before now is removed, but only when
                                        // the current user status is admin.
                                        if (model.spin_Timestamp < timestamp - value && baseaActivity.showUserStatus() == "admin") {
                                            dataSnapshot.ref.removeValue()
                                        }
                                    }
                                }

                                // A failed Configuration read is only logged, so nothing is
                                // removed.
                                override fun onCancelled(databaseError: DatabaseError) {
                                    Log.d("FreeSpinsAdapter", "FreeSpinsAdapter: ${databaseError.message}")
                                }
                            })
                    }

                    // A failed spin-node read is only logged, and the Configuration read never
                    // starts.
                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.d("FreeSpinsAdapter", "FreeSpinsAdapter: ${databaseError.message}")
                    }
                })


            // Only admins see the delete icon; for all other users it is hidden on every bind so a
            // reused holder never keeps it.
            if (baseaActivity.showUserStatus() == "admin") {
                holder.spindelete.visibility = (View.VISIBLE)
                Glide.with(baseaActivity).load(R.drawable.delete).into(holder.spindelete)
                holder.spindelete.setOnClickListener { view: View? ->
                    firebaseDatabaseSpinView = FirebaseDatabase.getInstance()
                    // The reference is stored in the shared field, so it points at the node of
                    // whichever row was clicked last.
                    if (firebaseDatabaseSpinView != null) {
                        databaseReferenceSpinView = firebaseDatabaseSpinView!!.getReference("Free_Spins")
                            .child("Free_Spins_Data")
                            .child("ID_" + model.spin_ID)
                        val pDialog = SweetAlertDialog(baseaActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        pDialog.setCustomImage(R.drawable.delete)
                        pDialog.setTitleText(baseaActivity.getString(R.string.cardmain2))
                        pDialog.setContentText(baseaActivity.getString(R.string.spins_delete, model.spin_Link))
                        pDialog.setCancelText(baseaActivity.getString(R.string.cancel))
                        pDialog.setConfirmText(baseaActivity.getString(R.string.ok))
                        pDialog.showCancelButton(true)
                        // The node is removed, and the dialog closed, only when the shared
                        // reference is non-null at confirm time.
                        pDialog.setConfirmClickListener { sDialog: SweetAlertDialog ->
                            databaseReferenceSpinView?.let {
                                it.ref.removeValue()
                                sDialog.cancel()
                            }
                        }
                        pDialog.setCancelClickListener { sDialog: SweetAlertDialog -> sDialog.cancel() }
                        // The dialog is not shown on a finishing activity, because showing a
                        // window there can fail.
                        if (!baseaActivity.isFinishing) pDialog.show()
                    }
                }
            } else holder.spindelete.visibility = View.GONE

            // The key "LinkId" plus the spin ID is compared with the ID itself and defaults to 0
            // when unset, so a spin whose ID is 0 always shows as collected; this adapter only
            // reads the key.
            if (sharedPreferences.getInt(
                    "LinkId" + model.spin_ID, 0
                ) == model.spin_ID
            ) {
                holder.download.text = baseaActivity.getString(R.string.allreadycollect)
                holder.download.setBackgroundColor(Color.parseColor("#3A6728"))
                holder.download.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                holder.download.text = baseaActivity.getString(R.string.collect)
                holder.download.setBackgroundColor(Color.parseColor("#4285f4"))
                holder.download.setTextColor(Color.parseColor("#FFFFFF"))
            }

            val str = model.spin_Link
            // Example: "x?c=ABC" splits into ["x?", "ABC"], and strParts[1] is the text between
            // the first "c=" and the next one, or the end of the string.
            val strParts = str.split("c=")
            Log.i("strParts", strParts[1])

            // The button is restyled as collected at once, without writing the preference, and the
            // intent carries the row's fields plus the split link part.
            holder.download.setOnClickListener { view: View? ->
                holder.download.text = baseaActivity.getString(R.string.allreadycollect)
                holder.download.setBackgroundColor(Color.parseColor("#3A6728"))
                holder.download.setTextColor(Color.parseColor("#FFFFFF"))
                val intent = Intent()
                intent.putExtra("Spins_Date", sdf.format(times).toString())
                intent.putExtra("Spins_Time", stf.format(times).toString())
                intent.putExtra("Spins_Name", model.spin_Name)
                intent.putExtra("Spins_Link", model.spin_Link)
                intent.putExtra("Spins_ID", model.spin_ID)
                intent.putExtra("Spins_Image", model.spin_Image)
                intent.putExtra("Spins_Split_Link", strParts[1])
                intent.setClass(baseaActivity, FreeSpinsDetailActivity::class.java)

                // The ad is shown only if one has loaded, showUserAdview is true and
                // AppInitialBanner is true (default true); otherwise the detail screen opens
                // directly.
                if (mInterstitialAd != null && baseaActivity.showUserAdview() && sharedPreferences.getBoolean(
                        "AppInitialBanner",
                        true
                    )
                ) {
                    // The interstitial is single use. Each callback that ends its life clears
                    // mInterstitialAd. A dismissal opens the detail screen and preloads the next
                    // ad; a failed show opens it at once.
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d("loadRewardedVideoAd", "Ad was clicked.")
                            mInterstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                            mInterstitialAd = null
                            baseaActivity.startActivity(intent)
                            showInitialAdview(baseaActivity)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                            mInterstitialAd = null
                            baseaActivity.startActivity(intent)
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
                    if (mInterstitialAd == null) {
                        return@setOnClickListener
                    }
                    // The detail screen is opened from the callbacks (on dismissal or on failure
                    // to show), not here.
                    mInterstitialAd?.show(baseaActivity)
                } else {
                    baseaActivity.startActivity(intent)
                }
            }

            // The info screen receives only the image type.
            holder.spininfos.setOnClickListener { view: View? ->
                val intent = Intent()
                intent.putExtra("Spins_Image", model.spin_Image)
                intent.setClass(baseaActivity, FreeSpinsDetailInfoActivity::class.java)
                baseaActivity.startActivity(intent)
            }

        } else {
            // Rows with an empty link stay in the adapter count but take zero width and height, so
            // they are not visible.
            holder.itemView.layoutParams =
                RecyclerView.LayoutParams(0, 0)
        }
        holder.setIsRecyclable(true)
    }

    /**
     * Every view type inflates the same spins_row layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DatabaseViewholder {
        return DatabaseViewholder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.spins_row, viewGroup, false)
        )
    }

    /**
     * Looks up and caches each row view once per holder, so binds do not search the layout again.
     */
    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Slots 0 to 4 hold spinname, spindate, spintime, spinnumber and date, in the order of the
         * ids array below.
         */
        val textViews = arrayOfNulls<TextView>(5)
        var datecardview: CardView
        var download: Button
        var spinimage: ImageView
        var spindelete: ImageView
        var spininfos: ImageView
        var nativeTemplateView: TemplateView
        var adviewlinearlayout: LinearLayout
        /**
         * The params of the freshly inflated row are captured before any bind can replace them
         * with 0x0, so a bind can restore them.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams

        init {
            // Text views are resolved by resource name
            val ids = arrayOf(
                "spinname",
                "spindate",
                "spintime",
                "spinnumber",
                "date"
            )
            // Each name is resolved to an id at runtime; a slot left null makes onBindViewHolder
            // stop at its elvis return.
            for (i in 0..4) {
                textViews[i] = itemView.findViewById(
                    itemView.context.resources.getIdentifier(
                        ids[i],
                        "id",
                        itemView.context.packageName
                    )
                )
            }

            datecardview = itemView.findViewById(R.id.datecardview)
            download = itemView.findViewById(R.id.download)
            spinimage = itemView.findViewById(R.id.spinimage)
            spindelete = itemView.findViewById(R.id.spindelete)
            spininfos = itemView.findViewById(R.id.spininfos)
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
        }
    }

    /**
     * Returning the position makes every position its own view type, so a holder is only reused
     * for the same position and onCreateViewHolder runs for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Uses the two-argument fromHtml with legacy mode on API 24 and above, and the deprecated
     * one-argument form on older versions.
     */
    private fun htmlText(text: TextView, htmlText: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            text.text = Html.fromHtml(htmlText)
        }
    }

    /**
     * Starts an async interstitial load. Success stores the ad in mInterstitialAd and failure
     * clears it, so a click before any load finishes opens the detail screen without an ad.
     */
    internal fun showInitialAdview(baseaActivity: Activity) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            baseaActivity,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A later successful load replaces any ad already stored, even one not yet shown.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    Log.d("loadRewardedVideoAd", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }

                // Clearing the field on failure makes the next click skip the ad and open the
                // detail screen directly.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("loadRewardedVideoAd", loadAdError.toString())
                    mInterstitialAd = null
                }
            })
    }

}
