/*
 * Shows a list of DataInfo entries, each row with a name, an HTML-rendered description and an
 * optional native ad slot. onBindViewHolder reads the entry at the holder's position from the
 * nullable list, which counts as empty when null. It sets the ad layout's visibility from the
 * position, BaseActivity.showUserAdview and the AppNativeBanner preference.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.android.ads.nativetemplates.TemplateView

class EventAdapter(private val tournament: ArrayList<DataInfo>?) :
    RecyclerView.Adapter<EventAdapter.ViewHolder>() {
    /**
     * Divisor for ad placement: with 1, every position above 0 passes the modulo test, so every
     * row but the first can show the ad.
     */
    private var adviewposition = 1
    override fun getItemCount(): Int {
        return tournament?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item's context must be a BaseActivity, or this cast throws ClassCastException.
        val mContext = holder.view.context
        val mActivity = mContext as BaseActivity
        // Hidden first so a rebound holder does not keep the ad visible from an earlier bind; the
        // checks below show it again when allowed.
        holder.adviewlinearlayout.visibility = View.GONE
        // nativeAds is called on every bind, whether or not the ad layout ends up visible.
        mActivity.nativeAds(
            mActivity,
            holder.nativeTemplateView
        )
        val settings = mActivity.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        // Example: position 0 fails both tests and stays hidden; position 3 gives 3 % 1 == 0 and
        // shows the ad if showUserAdview and AppNativeBanner (default true) allow it.
        if ((holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0) || holder.bindingAdapterPosition == 1) {
            if (mActivity.showUserAdview()) {
                if (settings.getBoolean("AppNativeBanner", true)) {
                    holder.adviewlinearlayout.visibility = View.VISIBLE
                }
            }
        }
        tournament?.let { tournament ->
            val info = tournament[holder.bindingAdapterPosition]
            // If the name view was not found in the layout, this whole block is skipped, including
            // the description and setIsRecyclable.
            holder.textViews[0]?.apply {
                text = info.infoname
                holder.textViews[1]?.apply {
                    htmlText(this, info.description)
                }
                holder.setIsRecyclable(true)
            }
         }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.event_row, parent, false)
        return ViewHolder(view)

    }
    @Suppress("DEPRECATION")
    private fun htmlText(textView: TextView, text: String){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text= Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(text)
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only at the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

     @SuppressLint("DiscouragedApi")
     class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
         val textViews = arrayOfNulls<TextView>(2)
         var nativeTemplateView=itemView.findViewById(R.id.nativeTemplateView) as TemplateView
         var adviewlinearlayout: LinearLayout
         init {
             // The order of idName matches textViews: index 0 gets the name view and index 1 the
             // description view, both looked up by resource name at runtime.
             val idName = arrayOf("infoname", "infodescription")
             for (i in textViews.indices) {
                 val resID = view.context.resources.getIdentifier(idName[i], "id", view.context.packageName)
                 textViews[i] = itemView.findViewById(resID)
             }
             adviewlinearlayout=itemView.findViewById(R.id.adviewlinearlayout)
         }
     }
}
