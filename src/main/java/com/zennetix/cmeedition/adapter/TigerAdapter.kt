/*
 * Binds Firebase pet records to rows that each show a fixed tiger label, the record's level,
 * score, upgrade XP and bonus, a rounded tiger image, and an ad strip that appears only on
 * selected positions. FirebaseRecyclerAdapter supplies the items and calls onBindViewHolder with
 * each model. The holder finds its six text views by resource name when it is built, and binding
 * fills them in index order. The Settings preferences and BaseActivity decide whether the ad strip
 * is shown.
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

class TigerAdapter(options: FirebaseRecyclerOptions<FirebasePets>) :FirebaseRecyclerAdapter<FirebasePets, TigerAdapter.DatabaseViewholder>(options) {

    /**
     * Spacing for ad rows: with 25, positions 1, 25, 50, 75 and so on qualify, and position 0
     * never does.
     */
    private var adviewposition = 25

    /**
     * Returns the count kept by FirebaseRecyclerAdapter unchanged and logs it on every call.
     */
    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase","Firebase Data "+super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebasePets) {
        // The row's context must be a BaseActivity; any other context makes this cast throw.
        val baseactivity = holder.itemView.context as BaseActivity
        val settingspref = baseactivity.getSharedPreferences("Settings",Context.MODE_PRIVATE)

        // Holders are reused, so the ad strip is hidden first and only the condition below shows
        // it again.
        holder.adviewlinearlayout.visibility = View.GONE
        baseactivity.nativeAds(baseactivity,holder.nativeTemplateView)
        // The template is hidden right after the load request, and nothing in this method makes it
        // visible again.
        holder.nativeTemplateView.visibility = View.GONE
        // Ad row shows on the second item and every adviewposition-th item after that
        if(((holder.bindingAdapterPosition>0)&&(holder.bindingAdapterPosition%adviewposition)==0 || holder.bindingAdapterPosition==1)&&baseactivity.showUserAdview()&&settingspref.getBoolean("AppNativeBanner",true)){
            holder.adviewlinearlayout.visibility = View.VISIBLE
        }
        (holder.textViews[0] ?: return).text = "\uD83D\uDC2F Tiger"
        (holder.textViews[1] ?: return).text = "${model.level} \uD83D\uDCC8"
        (holder.textViews[2] ?: return).text = "${model.score} \u2B50"
        (holder.textViews[3] ?: return).text = "${baseactivity.decimalCountFormat(model.upgrade_xp)} \uD83C\uDD99"
        (holder.textViews[4] ?: return).text = "${model.bonus}% \u2728\uFE0F"
        (holder.textViews[5] ?: return).text = baseactivity.getString(R.string.petsbonus)

        // Every row gets the same tiger mipmap whatever the model holds, with the preview drawable
        // shown while it loads.
        Glide.with(baseactivity).load(R.mipmap.tiger).transform(RoundedCorners(35)).placeholder(R.drawable.previewload).into(holder.petsimage)
        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.pets_row, parent, false)
        return DatabaseViewholder(view)
    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Slots follow the order of textIds, and onBindViewHolder indexes them the same way, from
         * 0 for the name to 5 for the bonus label.
         */
        val textViews: Array<TextView?> = arrayOfNulls(6)

        init {
            // The names are resolved with getIdentifier at runtime. A name with no matching view
            // leaves its slot null, and binding then stops at that slot.
            val textIds = arrayOf("petname", "petlevel", "petscore", "petxp", "petbonus", "petbonusname")
            for (i in 0..5) {
                textViews[i] = itemView.findViewById(
                    itemView.context.resources.getIdentifier(
                        textIds[i],
                        "id",
                        itemView.context.packageName
                    )
                )
            }
        }
        /**
         * These views are declared non-null, so a layout without any of them fails when the holder
         * is built.
         */
        var petsimage: ImageView = itemView.findViewById(R.id.petsimage)
        var nativeTemplateView: TemplateView = itemView.findViewById(R.id.nativeTemplateView)
        var adviewlinearlayout: LinearLayout = itemView.findViewById(R.id.adviewlinearlayout)
    }
}
