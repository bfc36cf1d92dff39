/*
 * Binds chest records from a Firebase query into rows that show the village code twice and three
 * counts formatted by the activity's decimalCountFormat. Each bind asks the activity to fill the
 * row's native ad template. The ad container stays hidden unless the row's position is 1 or a
 * positive multiple of adviewposition, and ads are allowed by both showUserAdview() and the
 * "AppNativeBanner" setting.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebaseChests
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView

class ChestAdapter(options: FirebaseRecyclerOptions<FirebaseChests>) : FirebaseRecyclerAdapter<FirebaseChests, ChestAdapter.DatabaseViewholder>(options) {
    /**
     * Spacing of ad rows: with 25, the container can show at positions 1, 25, 50, 75 and so on.
     */
    private var adviewposition = 25
    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseChests) {
        val activity = holder.itemView.context as BaseActivity
        // The container is hidden first, so a rebound holder does not keep a container that was
        // made visible for an earlier position.
        holder.adviewlinearlayout.visibility = View.GONE
        activity.nativeAds(activity, holder.nativeTemplateView)
        val settings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        (holder.textViews[0] ?: return).text = model.village_code.toString()
        (holder.textViews[1] ?: return).text = model.village_code.toString()
        (holder.textViews[2] ?: return).text = activity.decimalCountFormat(model.wooden)
        (holder.textViews[3] ?: return).text = activity.decimalCountFormat(model.golden)
        (holder.textViews[4] ?: return).text = activity.decimalCountFormat(model.magical)
        holder.nativeTemplateView.visibility = View.GONE
        // The ad row is shown at position 1 and at every multiple of adviewposition
        if (holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0 || holder.bindingAdapterPosition == 1) {
            if (activity.showUserAdview() && settings.getBoolean("AppNativeBanner", true)) {
                holder.adviewlinearlayout.visibility = View.VISIBLE
            }
        }
        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view: View
        view = LayoutInflater.from(parent.context).inflate(R.layout.chest_row, parent, false)
        return DatabaseViewholder(view)
    }

    /**
     * Every position gets its own view type, so holders are not shared between rows;
     * onCreateViewHolder still inflates chest_row for each one.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The slots are filled by name in init; if a name is missing from the layout, its slot can
         * stay null, and onBindViewHolder then stops at that slot.
         */
        val textViews = arrayOfNulls<TextView>(5)
        var nativeTemplateView: TemplateView
        var adviewlinearlayout: LinearLayout

        init {
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
            val ss = arrayOf<String>("villagenumber", "villagenumbertext", "villagewooden", "villagegolden", "villagemagical")
            for (i in 0..4) {
                // getIdentifier resolves each id name at run time against this package, in the
                // same order as the textViews slots.
                textViews[i] = itemView.findViewById(itemView.context.resources
                        .getIdentifier(ss[i], "id", itemView.context.packageName))
            }
        }
    }
}
