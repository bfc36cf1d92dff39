/*
 * Binds each FirebasePets record from a Firebase query into a pets_row view that shows the Foxy
 * label, level, score, formatted upgrade XP, raid percentage and a localized label. The row's
 * context must be a BaseActivity, which supplies the ad helper, the ad-eligibility check and
 * number formatting. On every bind the ad container is first hidden, then shown again on row 1 and
 * on every 25th row when ads are allowed. Because getItemViewType returns the position, each row
 * gets its own view type and holders are not shared between positions.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebasePets
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView

class FoxyAdapter(options: FirebaseRecyclerOptions<FirebasePets>) :
    FirebaseRecyclerAdapter<FirebasePets, FoxyAdapter.DatabaseViewholder>(options) {

    /**
     * Ad-row interval: with 25, rows 25, 50, 75 and so on qualify, along with row 1.
     */
    private var adviewposition = 25

    /**
     * Logs the count on each call, then returns the same count as the base adapter.
     */
    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DatabaseViewholder,
        position: Int,
        model: FirebasePets
    ) {
        val context = holder.itemView.context
        // This cast throws if the row is hosted by anything other than a BaseActivity.
        val activity = context as BaseActivity
        val sharedPreferencesSettings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)

        // The ad container is hidden before the checks so it shows only when the conditions below
        // pass.
        holder.adviewlinearlayout.visibility = View.GONE
        activity.nativeAds(
            activity,
            holder.nativeTemplateView
        )
        // The template is hidden right after the ad request, on every row.
        holder.nativeTemplateView.visibility = View.GONE
        // The ad slot is shown on row 1 and on every adviewposition-th row
        if (holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0
            || holder.bindingAdapterPosition == 1
        ) {
            // The "AppNativeBanner" setting counts as enabled when it has never been stored.
            if (activity.showUserAdview() && sharedPreferencesSettings.getBoolean(
                    "AppNativeBanner",
                    true
                )
            ) {
                holder.adviewlinearlayout.visibility = View.VISIBLE
            }
        }

        (holder.textViews[0] ?: return).text = "\uD83E\uDD8A Foxy"
        (holder.textViews[1] ?: return).text = model.level.toString() + " \uD83D\uDCC8"
        (holder.textViews[2] ?: return).text = model.score.toString() + " ⭐"
        (holder.textViews[3] ?: return).text = activity.decimalCountFormat(model.upgrade_xp) + " \uD83C\uDD99"
        (holder.textViews[4] ?: return).text = model.raid.toString() + "% ⚒\uFE0F"
        (holder.textViews[5] ?: return).text = activity.getString(R.string.petsraid)

        // Every row gets the same bundled image, with corners rounded to 35 pixels and a
        // placeholder while it loads.
        Glide.with(activity).load(R.mipmap.foxy).transform(RoundedCorners(35))
            .placeholder(R.drawable.previewload).into(holder.petsimage)
        holder.setIsRecyclable(true)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.pets_row, parent, false
        )
        return DatabaseViewholder(view)
    }

    /**
     * Each position becomes its own view type, so a holder is reused only at its own position;
     * onCreateViewHolder ignores the type and inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var petsimage: ImageView
        lateinit var nativeTemplateView: TemplateView
        lateinit var adviewlinearlayout: LinearLayout

        /**
         * The slots follow the order of the names in ts; if a slot is null, binding returns early
         * and skips the remaining texts and the image.
         */
        val textViews: Array<TextView?> = arrayOfNulls(6)

        init {

            val ts = arrayOf(
                "petname",
                "petlevel",
                "petscore",
                "petxp",
                "petbonus",
                "petbonusname"
            )

            // The text views are looked up by resource name at run time, in the same order as ts.
            for (i in textViews.indices) {
                val id =
                    itemView.context.resources.getIdentifier(ts[i], "id", itemView.context.packageName)
                textViews[i] = itemView.findViewById(id)
            }

            petsimage = itemView.findViewById(R.id.petsimage)


            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
        }
    }
}
