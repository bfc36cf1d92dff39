/*
 * Shows a list of name and description pairs, rendering the description as HTML, with an ad strip
 * on rows chosen by position and by user settings. The list is passed in once and read by the
 * holder's adapter position during binding. The holder looks up both text views by resource name
 * when it is built. BaseActivity supplies the ad loading and the per-user ad check.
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
import java.util.ArrayList

/**
 * A null list is treated as empty, so getItemCount returns 0.
 */
class TournamentAdapter(private val tournament: ArrayList<DataInfo>?) : RecyclerView.Adapter<TournamentAdapter.ViewHolder>() {

        /**
         * With 1, every position above 0 passes the modulo test, so rows 1, 2, 3 and on all
         * qualify when the user and setting checks pass; only row 0 never does.
         */
        private var adviewposition = 1

        override fun getItemCount(): Int {
                return tournament?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val baseactivity = holder.itemView.context as BaseActivity
                // The strip is reset because holders are reused; only the condition below shows it
                // again.
                holder.adviewlinearlayout.visibility = View.GONE
                baseactivity.nativeAds(baseactivity,holder.nativeTemplateView)
                // A missing AppNativeBanner key counts as enabled.
                val settingspref = baseactivity.getSharedPreferences("Settings",Context.MODE_PRIVATE)

                // Ad row shows on the second item and every adviewposition-th item after that
                if(((holder.bindingAdapterPosition>0)&&(holder.bindingAdapterPosition%adviewposition)==0 || holder.bindingAdapterPosition==1)&&baseactivity.showUserAdview()&&settingspref.getBoolean("AppNativeBanner",true)){
                        holder.adviewlinearlayout.visibility = View.VISIBLE
                }
                // With a null list nothing is bound, and the row keeps whatever it showed before.
                tournament?.let {
                        // The row is read by the holder's current adapter position, not by the
                        // position parameter.
                        val rowpos = tournament[holder.bindingAdapterPosition]
                        (holder.textViews[0] ?: return).text = rowpos.infoname
                        // A missing description view is skipped without effect, while a missing
                        // name view ends binding at that point.
                        holder.textViews[1]?.let {
                                htmlText(it,rowpos.description)
                        }
                        holder.setIsRecyclable(true)
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.tournament_row, parent, false)
                return ViewHolder(view)
        }

        /**
         * API 24 and above uses FROM_HTML_MODE_LEGACY, and older versions use the single-argument
         * call, so tags in the description are rendered as styled text rather than shown raw.
         */
        private fun htmlText(textView: TextView, text: String) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                        @Suppress("DEPRECATION")
                        textView.text = Html.fromHtml(text)
                }
        }

        /**
         * Each position becomes its own view type, so a holder is reused only for the same
         * position.
         */
        override fun getItemViewType(position: Int): Int {
                return position
        }

        @SuppressLint("DiscouragedApi")
        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

                /**
                 * Slot 0 holds the name and slot 1 the description, in the order of textIds.
                 */
                val textViews: Array<TextView?> = arrayOfNulls(2)

                init {
                        // The names are resolved at runtime, and a name with no matching view
                        // leaves its slot null.
                        val textIds = arrayOf("infoname", "infodescription")
                        for (i in 0..1) {
                                textViews[i] = itemView.findViewById(
                                        itemView.context.resources.getIdentifier(
                                                textIds[i], "id",
                                                itemView.context.packageName
                                        )
                                )
                        }
                }
                /**
                 * Declared non-null, so a row layout without either view fails when the holder is
                 * built.
                 */
                var nativeTemplateView: TemplateView = itemView.findViewById(R.id.nativeTemplateView)
                var adviewlinearlayout: LinearLayout = itemView.findViewById(R.id.adviewlinearlayout)
        }
}
