/*
 * Shows a list of DataInfo entries in a RecyclerView, each as a tactic_row with a title, up to
 * eleven HTML description fields, six table rows and a native ad slot. onCreateViewHolder inflates
 * the row, the ViewHolder looks up its views once, and onBindViewHolder fills the texts, decides
 * whether the ad container shows and hides table rows depending on which title the entry carries.
 * The hosting context must be a BaseActivity, because binding casts to it for ads, preferences and
 * strings.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.android.ads.nativetemplates.TemplateView

/**
 * A null list counts as empty, so no rows are created.
 */
class TacticAdapter(private val tactic: ArrayList<DataInfo>?) : RecyclerView.Adapter<TacticAdapter.ViewHolder>() {

    /**
     * Divisor for the ad-row test in onBindViewHolder; with the value 1, every position above 0
     * passes the modulo check.
     */
    private var adviewposition = 1

    override fun getItemCount(): Int {
        var size = 0
        tactic?.let {
            size = it.size
        }
        return size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val baseActivity = context as BaseActivity

        // Both optional sections are reset to hidden on each bind and shown again only when the
        // conditions below hold.
        holder.adviewlinearlayout.visibility = View.GONE
        holder.pigs.visibility = View.GONE

        // Called for every row, even when the ad container stays GONE.
        baseActivity.nativeAds(baseActivity, holder.nativeTemplateView)

        // Mode 0 is Context.MODE_PRIVATE.
        val settings = baseActivity.getSharedPreferences("Settings", 0)

        // Example: positions 1, 2 and 3 all give position % 1 == 0, while position 0 fails both
        // tests, so the first row never shows the container. A qualifying row still needs
        // showUserAdview to return true and the AppNativeBanner preference, which defaults to true
        // when unset.
        if (((holder.bindingAdapterPosition) > 0 && (holder.bindingAdapterPosition) % adviewposition == 0) || holder.bindingAdapterPosition == 1) {
            if (baseActivity.showUserAdview() && settings.getBoolean("AppNativeBanner", true)) {
                holder.adviewlinearlayout.visibility = View.VISIBLE
            }
        }

        if (tactic != null) {

            val data = tactic[holder.bindingAdapterPosition]

            // Without a title view the bind stops here, so the descriptions, the row hiding and
            // setIsRecyclable below are skipped.
            val nameView = holder.textViews[0] ?: return
            nameView.text = data.infoname

            // Slot n shows descriptionN of the entry, with slot 1 taking description. Slots whose
            // view was not found are skipped.
            holder.textViews[1]?.let { htmlText(it, data.description) }
            holder.textViews[2]?.let { htmlText(it, data.description2) }
            holder.textViews[3]?.let { htmlText(it, data.description3) }
            holder.textViews[4]?.let { htmlText(it, data.description4) }
            holder.textViews[5]?.let { htmlText(it, data.description5) }
            holder.textViews[6]?.let { htmlText(it, data.description6) }
            holder.textViews[7]?.let { htmlText(it, data.description7) }
            holder.textViews[8]?.let { htmlText(it, data.description8) }
            holder.textViews[9]?.let { htmlText(it, data.description9) }
            holder.textViews[10]?.let { htmlText(it, data.description10) }
            holder.textViews[11]?.let { htmlText(it, data.description11) }

            // Hiding depends on the title matching localized string resources, so changing those
            // strings changes which rows hide. Example: an entry titled tactic_help_head_5 shows
            // the pigs section and hides rows 3 to 6, and the check further down also hides row 2,
            // which leaves only row 1.
            if (data.infoname == baseActivity.getString(R.string.tactic_help_head_5)) {
                holder.pigs.visibility = View.VISIBLE
                holder.tablerow3.visibility = View.GONE
                holder.tablerow4.visibility = View.GONE
                holder.tablerow5.visibility = View.GONE
                holder.tablerow6.visibility = View.GONE
            }

            // tactic_help_head_4 leaves only tablerow1 visible.
            if (data.infoname == baseActivity.getString(R.string.tactic_help_head_4)) {
                holder.tablerow2.visibility = View.GONE
                holder.tablerow3.visibility = View.GONE
                holder.tablerow4.visibility = View.GONE
                holder.tablerow5.visibility = View.GONE
                holder.tablerow6.visibility = View.GONE
            }

            // Either tactic name keeps only tablerow2.
            if (data.infoname == baseActivity.getString(R.string.tactic_name_1) || data.infoname == baseActivity.getString(R.string.tactic_name_2)) {
                holder.tablerow1.visibility = View.GONE
                holder.tablerow3.visibility = View.GONE
                holder.tablerow4.visibility = View.GONE
                holder.tablerow5.visibility = View.GONE
                holder.tablerow6.visibility = View.GONE
            }

            // Hides tablerow2 for all five help headings. For heads 4 and 5 this repeats or adds
            // to the hiding above.
            if (data.infoname == baseActivity.getString(R.string.tactic_help_head_1) || data.infoname == baseActivity.getString(R.string.tactic_help_head_2) || data.infoname == baseActivity.getString(R.string.tactic_help_head_3) || data.infoname == baseActivity.getString(R.string.tactic_help_head_4) || data.infoname == baseActivity.getString(R.string.tactic_help_head_5)) {
                holder.tablerow2.visibility = View.GONE
            }

            holder.setIsRecyclable(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tactic_row, parent, false)
        return ViewHolder(view)
    }

    /**
     * From Android N, the legacy flag is passed explicitly. Older versions use the deprecated
     * single-argument form.
     */
    private fun htmlText(textView: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") textView.text = Html.fromHtml(text)
        }
    }

    /**
     * Returning the position makes each row its own view type, so a holder built for one position
     * is only reused for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("DiscouragedApi")
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Slots follow the order of arrayString in init: slot 0 is the title and slots 1 to 11 are
         * the descriptions.
         */
        val textViews = arrayOfNulls<TextView>(12)
        lateinit var nativeTemplateView: TemplateView
        lateinit var adviewlinearlayout: LinearLayout
        lateinit var tablerow1: TableRow
        lateinit var tablerow2: TableRow
        lateinit var tablerow3: TableRow
        lateinit var tablerow4: TableRow
        lateinit var tablerow5: TableRow
        lateinit var tablerow6: TableRow
        lateinit var pigs: LinearLayout

        init {
            val arrayString = arrayOf("infoname", "infodescription", "infodescription2", "infodescription3", "infodescription4", "infodescription5", "infodescription6", "infodescription7", "infodescription8", "infodescription9", "infodescription10", "infodescription11")

            for (i in arrayString.indices) {
                // Ids are resolved by name at runtime, and a name with no matching view leaves its
                // slot null, which bind tolerates.
                val id = itemView.context.resources.getIdentifier(arrayString[i], "id", itemView.context.packageName)
                textViews[i] = itemView.findViewById(id)
            }

            // These are non-null lateinit fields, so tactic_row must contain every one of these
            // ids.
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
            pigs = itemView.findViewById(R.id.pigs)

            tablerow1 = itemView.findViewById(R.id.tablerow1)
            tablerow2 = itemView.findViewById(R.id.tablerow2)
            tablerow3 = itemView.findViewById(R.id.tablerow3)
            tablerow4 = itemView.findViewById(R.id.tablerow4)
            tablerow5 = itemView.findViewById(R.id.tablerow5)
            tablerow6 = itemView.findViewById(R.id.tablerow6)
        }
    }
}
