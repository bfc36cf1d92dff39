/*
 * Binds each FirebasePets record from a FirebaseUI live query to a pets_row view, filling a fixed
 * Rhino label and image plus the record's level, score, upgrade_xp and shield values. Every bind
 * first hides the row's ad container and asks the hosting BaseActivity to load a native ad into
 * the row's template. It then reveals the container on selected positions, but only when the
 * activity allows ads and the stored AppNativeBanner setting is on. Views are looked up once per
 * holder, and the hosting context must be a BaseActivity.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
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

class RhinoAdapter(options: FirebaseRecyclerOptions<FirebasePets>) : FirebaseRecyclerAdapter<FirebasePets, RhinoAdapter.DatabaseViewholder>(options) {
    /**
     * Spacing of ad rows: with 25, positions 1, 25, 50, 75 and so on can show the ad container.
     */
    private var adviewposition = 25

    override fun getItemCount(): Int {
        // Logs the size of FirebaseUI's snapshot list on every call, and RecyclerView calls this
        // often during layout.
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebasePets) {
        val context = holder.itemView.context
        // The cast throws ClassCastException if the list is shown in any context other than a
        // BaseActivity.
        val baseActivity = context as BaseActivity
        val settings = baseActivity.getSharedPreferences("Settings", 0)
        // Resetting to GONE on every bind means the container is visible only when the check below
        // passes for this position.
        holder.adviewlinearlayout.visibility = View.GONE
        baseActivity.nativeAds(baseActivity, holder.nativeTemplateView)
        holder.nativeTemplateView.visibility = View.GONE
        // && binds tighter than ||, so position 1 or any positive multiple of adviewposition
        // qualifies: 0 and 24 do not, 25 does.
        if (holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0 || holder.bindingAdapterPosition == 1) {
            // The setting defaults to true when it was never stored, so the container shows unless
            // the setting was turned off.
            if (baseActivity.showUserAdview() && settings.getBoolean("AppNativeBanner", true)) {
                holder.adviewlinearlayout.visibility = View.VISIBLE
            }
        }
        // A missing text view stops the binding of the remaining row
        (holder.textViews[0] ?: return).text = "\uD83E\uDD8F Rhino"
        (holder.textViews[1] ?: return).text = "" + model.level + " \uD83D\uDCC8"
        (holder.textViews[2] ?: return).text = "" + model.score + " \u2B50"
        (holder.textViews[3] ?: return).text = "" + baseActivity.decimalCountFormat(model.upgrade_xp) + " \uD83C\uDD99"
        (holder.textViews[4] ?: return).text = "" + model.shield + "% \uD83D\uDEE1\uFE0F"
        (holder.textViews[5] ?: return).text = baseActivity.getString(R.string.petsshield)
        // The RoundedCorners radius is in pixels, and the placeholder shows until the mipmap is
        // loaded.
        Glide.with(baseActivity).load(R.mipmap.rhino).transform(RoundedCorners(35)).placeholder(R.drawable.previewload).into(holder.petsimage)
        holder.setIsRecyclable(true)
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so a holder is never reused
        // for a different position and onCreateViewHolder runs for each new position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pets_row, parent, false)
        return DatabaseViewholder(view)
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A slot stays null when its name has no matching view in the inflated layout, which is
         * why binding checks each one.
         */
        val textViews: Array<TextView?>
        var petsimage: ImageView
        var nativeTemplateView: TemplateView
        var adviewlinearlayout: LinearLayout

        init {
            textViews = arrayOfNulls(6)
            val textViewArrayId = arrayOf("petname", "petlevel", "petscore", "petxp", "petbonus", "petbonusname")
            for (i in 0..5) {
                // getIdentifier resolves the id by name at runtime and returns 0 when no such id
                // exists, leaving that slot without a view.
                val resourceId = itemView.context.resources.getIdentifier(textViewArrayId[i], "id", itemView.context.packageName)
                textViews[i] = itemView.findViewById(resourceId)
            }
            petsimage = itemView.findViewById(R.id.petsimage)
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
        }
    }
}
