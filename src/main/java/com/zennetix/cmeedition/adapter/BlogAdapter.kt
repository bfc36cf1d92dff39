/*
 * Binds blog posts from a Firebase Realtime Database query to RecyclerView rows through
 * FirebaseUI's FirebaseRecyclerAdapter, which supplies the model for each position.
 * onCreateViewHolder inflates blog_row, and DatabaseViewholder looks up its views once.
 * onBindViewHolder then fills the title, text and date in German or English, chosen from the
 * "Settings" preferences or the device language, loads the image with Glide and wires the image
 * popup and the link button. Rows whose post is not activated collapse to zero size, while
 * position 1 and every fourth position may reveal a native ad container.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.Context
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebaseBlog
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView
import com.kv.popupimageview.PopupImageView
import java.util.Calendar
import java.util.Locale

class BlogAdapter(options: FirebaseRecyclerOptions<FirebaseBlog>) : FirebaseRecyclerAdapter<FirebaseBlog, BlogAdapter.DatabaseViewholder>(options) {
    /**
     * Spacing of native ad slots: positions 4, 8, 12 and so on get the ad container, and position
     * 1 is added separately in onBindViewHolder.
     */
    private var adviewposition: Int = 4
    override fun getItemCount(): Int {

        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseBlog) {

        // Assumes the row's context is a BaseActivity; any other context throws ClassCastException
        // here.
        val baseActivity = holder.itemView.context as BaseActivity
        val sharedpref = baseActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE)

        // One-based number shown in the date line; for example, adapter position 0 shows as #1.
        val showpostion = holder.bindingAdapterPosition +1
        // Reset on every bind so a reused holder does not keep a visible ad container; only the ad
        // check below can show it again.
        holder.adviewlinearlayout.visibility = View.GONE

        // The native ad is requested for every row, even when its container stays hidden.
        baseActivity.nativeAds(baseActivity,holder.nativeTemplateView)


        
        if(model.blog_activated) {
            // Restores the size captured when the holder was created, undoing the zero size an
            // earlier bind of a non-activated post may have set.
            holder.defaultLayoutParams?.let { holder.itemView.layoutParams = it }

            //Admob Native
            if (
                (holder.bindingAdapterPosition > 0   && holder.bindingAdapterPosition % adviewposition == 0)
                || (holder.bindingAdapterPosition == 1)
                ) {

                // With adviewposition 4, positions 1, 4 and 8 qualify but 2 and 6 do not. The
                // container then shows only if showUserAdview() is true and AppNativeBanner is
                // unset or true.
                if(baseActivity.showUserAdview()) {
                    if (sharedpref.getBoolean("AppNativeBanner", true)) {
                        holder.adviewlinearlayout.visibility = View.VISIBLE
                    }
                }

            }


            if (!model.blog_archiv) {
                holder.archived.visibility = View.GONE
            }

            // German is used when the stored language is de, or whenever the device locale is
            // German; a missing setting counts as en.
            if (sharedpref.getString("Language", "en") == "de" || Locale.getDefault().language == "de") {
                // If a text view was not found, the elvis return ends the bind here, leaving the
                // image and link unbound.
                htmlText(holder.textViews[0] ?: return, model.blog_name_de)
                htmlText(holder.textViews[1] ?: return, model.blog_text_de)
            } else {
                htmlText(holder.textViews[0] ?: return, model.blog_name_en)
                htmlText(holder.textViews[1] ?: return, model.blog_text_en)
            }

            holder.textViews[0]?.isSelected = true

            (holder.textViews[2] ?: return).text = "#" + showpostion + " - " + getDate(model.blog_timestamp)

            // Rounds the corners with a radius of 35 pixels and shows previewload until the image
            // arrives.
            Glide.with(baseActivity).load(model.blog_image).transform(RoundedCorners(35)).placeholder(R.drawable.previewload).into(holder.blogimage)
            holder.blogimage.setOnClickListener { PopupImageView(baseActivity, it, model.blog_image) }

            // The language is checked again at click time, so a setting changed after binding
            // still applies. The German slug goes on the site root, and the English one goes under
            // the en path.
            holder.bloglink.setOnClickListener {
                if (sharedpref.getString("Language", "en") == "de" || Locale.getDefault().language == "de") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.blogsite.example/${model.blog_url_de }"))
                    baseActivity.startActivity(intent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.blogsite.example/en/${model.blog_url_en }"))
                    baseActivity.startActivity(intent)
                }
            }


        } else {
            // A zero-by-zero size hides the row while it keeps its position in the adapter.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0,0)
        }


        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.blog_row,  parent, false)
        return DatabaseViewholder(view)
    }


    /**
     * Renders the stored HTML into styled text, using the flag-taking overload from API 24 and the
     * older deprecated one before that.
     */
    private fun htmlText(textView: TextView?, blog: String) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView?.text = Html.fromHtml(blog, Html.FROM_HTML_MODE_LEGACY)
        }  else {
            @Suppress("DEPRECATION")
            textView?.text = Html.fromHtml(blog)
        }

    }

    private fun getDate(timestamp: Long): String {
        val myCalendar: Calendar = Calendar.getInstance(Locale.GERMAN)
        // The timestamp is in seconds; for example, 86400 becomes 86,400,000 ms and formats as
        // 02.01.1970 when the device zone is UTC.
        myCalendar.timeInMillis = timestamp * 1000L
        return android.text.format.DateFormat.format("dd.MM.yyyy", myCalendar).toString() //Wandelt Timestamp in Datum
    }

    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        @SuppressLint("DiscouragedApi")
        val textViews =  Array(3){
            val Titles = arrayOf("blogtitle", "blocktext", "blogtime")
            itemView.findViewById<TextView?>(itemView.context.resources.getIdentifier(Titles[it],"id", itemView.context.packageName))
        }

        var bloglink: Button = itemView.findViewById(R.id.bloglink)
        var blogimage: ImageView = itemView.findViewById(R.id.blogimage)
        var archived: ImageView = itemView.findViewById(R.id.archived)
        var nativeTemplateView: TemplateView =  itemView.findViewById(R.id.nativeTemplateView)
        var adviewlinearlayout: LinearLayout = itemView.findViewById(R.id.adviewlinearlayout)
        /**
         * Captured from the params the inflater set, then reapplied by onBindViewHolder for
         * activated posts.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams



    }
    /**
     * Giving each position its own view type means the RecyclerView reuses a holder only for the
     * same position.
     */
    override fun getItemViewType(position: Int) = position

}
