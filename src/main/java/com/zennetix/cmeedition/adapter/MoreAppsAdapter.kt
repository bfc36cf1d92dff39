/*
 * Binds MoreAppsInfo entries to rows with a name, an HTML description, an icon and a coloured
 * button that starts the entry's stored Intent. onBindViewHolder reads the item at the holder's
 * adapter position. It uses the row's own context both to load images and to start activities.
 * ViewHolder looks up its views once, when it is created.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.MoreAppsInfo
import java.util.ArrayList

class MoreAppsAdapter(private val info: ArrayList<MoreAppsInfo>?) : RecyclerView.Adapter<MoreAppsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.moreapps_row, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list makes getItemCount return 0, so this only runs when info is non-null.
        val item = info!![holder.bindingAdapterPosition]
        val context = holder.itemView.context
        holder.textViews[0]!!.text = item.appname
        holder.textViews[1]?.let { htmlText(it, item.appdescription!!) }
        holder.downloadapp.text = item.downloadname
        // color must be a string that Color.parseColor accepts, such as #3A6728 from
        // MoreAppsActivity; anything else throws IllegalArgumentException.
        holder.downloadapp.setBackgroundColor(Color.parseColor(item.color))
        holder.downloadapp.setOnClickListener {
            // link is a ready-made Intent built in MoreAppsActivity.initInfo: either the app's
            // launch Intent or an ACTION_VIEW Intent.
            context.startActivity(item.link)
        }
        if(item.image == 1) {
            Glide.with(context)
                .load(R.mipmap.dice)
                .into(holder.icon)
        }
        else {
            Glide.with(context)
                .load(R.mipmap.dice)
                .into(holder.icon)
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
            // The single-argument fromHtml is deprecated from API 24, but it is the only form
            // available on older versions.
            @Suppress("DEPRECATION")
            tv.text = Html.fromHtml(text)
        }
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val textViews : Array<TextView?>
        var icon : ImageView
        var downloadapp : Button
        init {
            val names = arrayOf(
                "appname",
                "appdescription")
            // Index 2 is never filled and stays null; only appname and appdescription are resolved
            // by name.
            textViews = arrayOfNulls(3)
            for (i in names.indices)
            {
                val id: Int = view.context.resources.getIdentifier(names[i], "id", view.context.packageName)
                textViews[i] = view.findViewById(id)
            }
            icon = view.findViewById(R.id.icon)
            downloadapp = view.findViewById(R.id.downloadapp)
        }
    }
}
