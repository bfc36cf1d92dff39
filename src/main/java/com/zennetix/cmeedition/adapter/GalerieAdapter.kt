/*
 * Binds a list of GalerieInfo entries to rows. Each row shows a name, an HTML description, an icon
 * chosen by a numeric code, a button that opens the entry's link with ACTION_VIEW, and a native ad
 * slot. onBindViewHolder reads the item at the holder's adapter position and requests a native ad
 * through the hosting BaseActivity. It reveals the ad container only at certain positions, and
 * only when the activity and the Settings preferences allow it.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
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
import com.zennetix.cmeedition.firebase.GalerieInfo
import com.google.android.ads.nativetemplates.TemplateView
import java.util.ArrayList

class GalerieAdapter(private val info: ArrayList<GalerieInfo>?) : RecyclerView.Adapter<GalerieAdapter.ViewHolder>() {
    /**
     * Divisor for ad rows: with 2, rows at positions 1, 2, 4 and 6 get the ad container, and rows
     * 0, 3 and 5 do not.
     */
    private var adviewposition = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.galerie_row, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list makes getItemCount return 0, so this only runs when info is non-null.
        val item = info!![holder.bindingAdapterPosition]
        val context = holder.itemView.context
        // The adapter must be hosted in a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        val activity = context as BaseActivity
        // The container is hidden first, so a row shows it only when the check below passes.
        // nativeAds is still called for every row.
        holder.adviewlinearlayout.visibility = View.GONE
        activity.nativeAds(activity, holder.nativeTemplateView!!)
        val shared = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Position 1 is listed on its own because 1 % 2 is not 0. The AppNativeBanner setting
        // counts as true when it is absent.
        if ((holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0 || holder.bindingAdapterPosition == 1)
                && activity.showUserAdview()
                && shared.getBoolean("AppNativeBanner", true)) {
            holder.adviewlinearlayout.visibility = View.VISIBLE
        }
        holder.textViews[0]!!.text = item.galeriename
        // galeriedescription must be non-null. If the description view is missing from the layout,
        // this step is skipped.
        holder.textViews[1]?.let { htmlText(it, item.galeriedescription!!) }
        holder.galerielink.text = item.galeriename
        holder.galerielink.setOnClickListener {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW,
                Uri.parse(item.link)))
        }
        // Codes 1 to 6 each pick a fixed mipmap. Any other value, such as 0 or a negative number,
        // falls back to the wildland image.
        when (item.image) {
            1 -> Glide.with(activity)
                    .load(R.mipmap.events)
                    .into(holder.icon!!)
            2 -> Glide.with(activity)
                    .load(R.mipmap.pets)
                    .into(holder.icon!!)
            3 -> Glide.with(activity)
                    .load(R.mipmap.calendar)
                    .into(holder.icon!!)
            4 -> Glide.with(activity)
                    .load(R.mipmap.tactic)
                    .into(holder.icon!!)
            5 -> Glide.with(activity)
                    .load(R.mipmap.teamchest)
                    .into(holder.icon!!)
            6 -> Glide.with(activity)
                    .load(R.mipmap.mission)
                    .into(holder.icon!!)
            else -> Glide.with(activity)
                    .load(R.mipmap.wildland)
                    .into(holder.icon!!)
        }
        holder.setIsRecyclable(true)
    }

    override fun getItemCount(): Int {
        return info?.size ?: 0
    }

    private fun htmlText(tv: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tv.text = Html.fromHtml(text)
        }
    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val textViews : Array<TextView?>
        var icon: ImageView
        var galerielink: Button
        var nativeTemplateView: TemplateView
        var adviewlinearlayout: LinearLayout
        init {
            val names = arrayOf(
                    "galeriename",
                    "galeriedescription")
            // The array has three slots but only two names, so index 2 stays null. Ids are looked
            // up by name through getIdentifier.
            textViews = arrayOfNulls(3)
            for (i in names.indices) {
                val id: Int = view.context.resources.getIdentifier(names[i], "id", view.context.packageName)
                textViews[i] = view.findViewById(id)
            }
            icon = view.findViewById(R.id.icon)
            galerielink = view.findViewById(R.id.galerielink)
            nativeTemplateView = view.findViewById(R.id.nativeTemplateView)
            adviewlinearlayout = view.findViewById(R.id.adviewlinearlayout)
        }
    }
}
