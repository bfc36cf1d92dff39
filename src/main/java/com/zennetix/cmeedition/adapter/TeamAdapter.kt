/*
 * Binds team members read from a Firebase Realtime Database query to team_row views through
 * FirebaseUI's FirebaseRecyclerAdapter, which passes each FirebaseTeam model to onBindViewHolder.
 * Binding sets the name and a description picked by number, loads the profile image with Glide,
 * and wires clicks that open the image in a popup or open a Messenger link. Rows arrive only after
 * the owner calls startListening on the adapter, and the context must be a BaseActivity.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import com.zennetix.cmeedition.firebase.FirebaseTeam
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.kv.popupimageview.PopupImageView

class TeamAdapter(options: FirebaseRecyclerOptions<FirebaseTeam>) : FirebaseRecyclerAdapter<FirebaseTeam, TeamAdapter.DatabaseViewholder>(options) {

    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseTeam) {
        val context = holder.itemView.context
        val baseActivity = context as BaseActivity

        // Stops before any binding when the username view was not found.
        if (holder.textViews[0] == null) {
            return
        }

        holder.textViews[0]!!.text = model.name
        // BaseActivity.addLink receives the name view together with the name and the facebook_Url
        // of the model.
        baseActivity.addLink(holder.textViews[0], model.name, model.facebook_Url)

        // Glide's RoundedCorners radius is in pixels, and previewload shows until the image has
        // loaded.
        Glide.with(baseActivity).load(model.image_Profil).transform(RoundedCorners(35)).placeholder(R.drawable.previewload).into(holder.userimage)

        // Values 1 to 4 select the matching string, and any other number, such as 0 or 7, falls
        // back to teamdescription_5.
        when (model.description_Number) {
            1 -> holder.textViews[1]?.let { htmlText(it, baseActivity.getString(R.string.teamdescription_1)) }
            2 -> holder.textViews[1]?.let { htmlText(it, baseActivity.getString(R.string.teamdescription_2)) }
            3 -> holder.textViews[1]?.let { htmlText(it, baseActivity.getString(R.string.teamdescription_3)) }
            4 -> holder.textViews[1]?.let { htmlText(it, baseActivity.getString(R.string.teamdescription_4)) }
            else -> holder.textViews[1]?.let { htmlText(it, baseActivity.getString(R.string.teamdescription_5)) }
        }

        holder.userimage.setOnClickListener {
            PopupImageView(baseActivity, it, model.image_Profil)
        }

        holder.userlink.setOnClickListener {
            val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/" + model.messenger))
            try {
                baseActivity.startActivity(facebookIntent)
            } catch (e: ActivityNotFoundException) {
                baseActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.facebook.orca")))
            }
        }

        holder.setIsRecyclable(true)
    }

    override fun getItemCount(): Int {
        // Logs the count on every call, and RecyclerView calls this often.
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.team_row, parent, false)
        return DatabaseViewholder(view)
    }

    private fun htmlText(textView: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") textView.text = Html.fromHtml(text)
        }
    }

    /**
     * Each position gets its own view type, so holders are never shared across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Slot 0 holds the username view and slot 1 the description view, in the order of
         * arrayString.
         */
        val textViews = arrayOfNulls<TextView>(2)
        lateinit var userlink: Button
        lateinit var userimage: ImageView

        init {
            val arrayString = arrayOf("username", "userdescription")
            for (i in arrayString.indices) {
                // Ids are resolved by name, and a missing name leaves its slot null.
                val id = itemView.context.resources.getIdentifier(arrayString[i], "id", itemView.context.packageName)
                textViews[i] = itemView.findViewById(id)
            }
            // These are non-null lateinit fields, so team_row must contain userlink and userimage.
            userlink = itemView.findViewById(R.id.userlink)
            userimage = itemView.findViewById(R.id.userimage)
        }
    }
}
