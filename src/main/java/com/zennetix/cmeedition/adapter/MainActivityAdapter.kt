/*
 * Shows a list of MainActivityModel entries as cards with a title and a mipmap image, each card
 * opening either an activity of this app or an external link. onBindViewHolder resolves the image
 * by name, attaches the click handler and replays a slide-in animation every time a row is bound.
 */
package com.zennetix.cmeedition.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.MainActivityModel

class MainActivityAdapter(private val mainactivitylist: List<MainActivityModel>) :
    RecyclerView.Adapter<MainActivityAdapter.MyViewHolder>() {

    /**
     * Caches the title, image and card views of one main_list_row.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val image: ImageView = view.findViewById(R.id.image)
        val clickcardview: CardView = view.findViewById(R.id.clickcardview)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.main_list_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        val mainActivityModel = mainactivitylist[position]
        holder.apply {
            title.text = mainActivityModel.title

            // Turns the model's image name into a mipmap resource id at bind time; a name with no
            // matching resource yields 0.
            val image = context.resources.getIdentifier(
                mainActivityModel.image,
                "mipmap", context.packageName
            )

            // previewload is shown while Glide loads the image, which then gets a 35 px corner
            // radius.
            Glide.with(context)
                .load(image)
                .placeholder(R.drawable.previewload)
                .transform(RoundedCorners(35))
                .into(holder.image)

            clickcardview.setOnClickListener {
                // activityContent 0 means activityName is a class inside the app package: a name
                // SettingsActivity becomes packageName.SettingsActivity and is started by class,
                // and a missing class is only logged.
                if (mainActivityModel.activityContent == 0) {
                    val className = context.packageName + "." + mainActivityModel.activityName
                    try {
                        val activityClass = Class.forName(className)
                        context.startActivity(Intent(context, activityClass))
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    // Any other value treats activityName as a URI for ACTION_VIEW; a null name
                    // leaves the intent without data, and a launch with no matching app is only
                    // logged.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = mainActivityModel.activityName?.let { Uri.parse(it) }
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

            // The push_left_in animation runs on every bind, so rows also slide in again when
            // scrolled back into view.
            val animation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.push_left_in)
            holder.itemView.startAnimation(animation)
        }
    }

    override fun getItemCount(): Int {
        return mainactivitylist.size
    }
}
