/*
 * Binds each FirebaseSets record from a FirebaseUI live query to a sets_row view. Each row shows
 * the set name in German or English, the start and set village numbers, a spins count with a copy
 * scaled by 130/100, and a pair of XP cells. The XP cells show either a fixed HTML resource chosen
 * by set name or the formatted xp numbers. Each bind hides the ad container, loads a native ad
 * through the hosting BaseActivity and reveals the container on chosen positions when ads are
 * enabled. htmlText renders every XP cell as HTML, so resource strings can carry markup.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebaseSets
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView

import java.text.DecimalFormat
import java.util.Locale

class SetsAdapter(options: FirebaseRecyclerOptions<FirebaseSets>) :
    FirebaseRecyclerAdapter<FirebaseSets, SetsAdapter.DatabaseViewholder>(options) {
    private var showgoldcard = 0
    /**
     * With 8, positions 1, 8, 16, 24 and so on can show the ad container.
     */
    private var adviewposition = 8

    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DatabaseViewholder, position: Int, model: FirebaseSets) {
        // The pattern groups digits with the default locale's separator, so 1234567 becomes
        // "1,234,567" under an English locale.
        val decimalFormat = DecimalFormat("#,###,###")
        val context = holder.itemView.context
        // The cast throws ClassCastException unless the hosting context is a BaseActivity.
        val baseActivity: BaseActivity = (context as BaseActivity)
        val settings = baseActivity.getSharedPreferences("Settings", 0)
        holder.adviewlinearlayout.visibility = View.GONE
        baseActivity.nativeAds(baseActivity, holder.nativeTemplateView)
        holder.nativeTemplateView.visibility = View.GONE

        // && binds tighter than ||, so positions 1, 8 and 16 qualify while 0, 7 and 9 do not; the
        // AppNativeBanner setting defaults to true.
        if ((holder.bindingAdapterPosition > 0 && holder.bindingAdapterPosition % adviewposition == 0) || holder.bindingAdapterPosition == 1) {
            if (baseActivity.showUserAdview() && settings.getBoolean("AppNativeBanner", true)) {
                holder.adviewlinearlayout.visibility = View.VISIBLE
            }
        }

        // The German name is used when either the stored Language setting or the device language
        // is "de". For example, a stored "en" on a German device still picks setname_DE. The
        // setting defaults to "en".
        when (settings.getString("Language", "en") != "de" && Locale.getDefault().language != "de") {
            true -> holder.setname.text = model.setname_EN
            false -> holder.setname.text = model.setname_DE
        }
        // A TextView only runs marquee scrolling while it is selected, so this starts it if the
        // layout ellipsizes the name as a marquee.
        holder.setname.isSelected = true

        // Records whose only_Gold field equals "Ja" get their title in the red colour from the
        // native templates library.
        if (model.only_Gold == "Ja") {
            holder.setname.setTextColor(ContextCompat.getColor(baseActivity, com.google.android.ads.nativetemplates.R.color.gnt_red))
            showgoldcard = 1
        } else {
            showgoldcard = 0
        }
        holder.startvillage.text = model.village_Start.toString()
        holder.setvillage.text = model.village.toString()
        // parseInt throws NumberFormatException when the text is not a plain integer, which ends
        // the bind; the same holds for xp.
        val spins = Integer.parseInt(model.spins.toString())
        val xp = Integer.parseInt(model.xp.toString())
        // Multiplying before dividing keeps the integer result close: 1000 gives 1300, and 7 gives
        // 9 (910 / 100).
        val spins30 = spins * 130 / 100
        val xp30 = xp * 130 / 100
        val xpValuee = decimalFormat.format(xp)
        val petsxpValuee = decimalFormat.format(xp30)
        val spinsValuee = decimalFormat.format(spins)
        val petsspinsValuee = decimalFormat.format(spins30)
        holder.setspins.text = spinsValuee
        holder.setspins30.text = petsspinsValuee

        // Branches are tried in order, so the six named sets show their resource texts even when
        // xp is 0. The "0" check and the numeric fallback apply only to other sets. A match on
        // either language field is enough.
        when {
            model.setname_DE == "Bestien" || model.setname_EN == "Beasts" -> {
                htmlText(holder.setxp, baseActivity.getString(R.string.setstiger));
                htmlText(holder.setxp30, baseActivity.getString(R.string.setstiger))
            }

            model.setname_DE == "Kreaturen" || model.setname_EN == "Creatures" -> {
                htmlText(holder.setxp, baseActivity.getString(R.string.setsrhino));
                htmlText(holder.setxp30, baseActivity.getString(R.string.setsrhino))
            }

            // From here on, the two cells get different resources; for example, Ocean shows
            // setssnacks1 and setssnacks2.
            model.setname_DE == "Ozean" || model.setname_EN == "Ocean" -> {
                htmlText(holder.setxp, baseActivity.getString(R.string.setssnacks1)); htmlText(
                holder.setxp30,
                baseActivity.getString(R.string.setssnacks2)
            )
            }

            model.setname_DE == "Venedig" || model.setname_EN == "Venice" -> {
                htmlText(holder.setxp, baseActivity.getString(R.string.setssnacks2)); htmlText(
                holder.setxp30,
                baseActivity.getString(R.string.setssnacks3)
            )
            }

            model.setname_DE == "Mythisch" || model.setname_EN == "Mythical" -> {
                htmlText(holder.setxp, baseActivity.getString(R.string.setssnacks5)); htmlText(
                holder.setxp30,
                baseActivity.getString(R.string.setssnacks4)
            )
            }

            model.setname_DE == "Goblins" || model.setname_EN == "Goblins" -> {
                htmlText(holder.setxp, baseActivity.getString(R.string.setssnacks3)); htmlText(
                holder.setxp30,
                baseActivity.getString(R.string.setssnacks6)
            )
            }

            // This compares the text form, so only an xp whose string is exactly "0" shows
            // setsnoxp.
            model.xp.toString() == "0" -> {
                htmlText(holder.setxp, baseActivity.getString(R.string.setsnoxp)); htmlText(
                holder.setxp30,
                baseActivity.getString(R.string.setsnoxp)
            )
            }

            else -> {
                // The formatted numbers also pass through htmlText, and plain digits and
                // separators come out unchanged.
                htmlText(holder.setxp, xpValuee); htmlText(holder.setxp30, petsxpValuee)
            }
        }

        // set_Image is handed to Glide as stored in the record, with the placeholder shown until
        // it loads.
        Glide.with(baseActivity).load(model.set_Image)
            .placeholder(R.drawable.previewload)
            .into(holder.setimage)
        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            DatabaseViewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sets_row, parent, false)
        return DatabaseViewholder(view)
    }

    @Suppress("DEPRECATION")
    private fun htmlText(textView: TextView, text: String) {
        // FROM_HTML_MODE_LEGACY exists from API 24 (N). Older versions use the one-argument form,
        // which later became deprecated, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(text)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position becomes its own view type, so holders are never shared between positions.
        return position
    }

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var setimage: ImageView
        var adviewlinearlayout: LinearLayout
        var nativeTemplateView: TemplateView
        var setname: TextView
        var startvillage: TextView
        var setvillage: TextView
        var setspins: TextView
        var setxp: TextView
        var setspins30: TextView
        var setxp30: TextView
        init {
            // These properties are non-null, so an id missing from sets_row makes the assignment
            // throw NullPointerException when the holder is created, not later at bind time.
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            setimage = itemView.findViewById(R.id.setimage)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
            setname = itemView.findViewById(R.id.setname)
            startvillage = itemView.findViewById(R.id.startvillage)
            setvillage = itemView.findViewById(R.id.setvillage)
            setspins = itemView.findViewById(R.id.setspins)
            setxp = itemView.findViewById(R.id.setxp)
            setspins30 = itemView.findViewById(R.id.setspins30)
            setxp30 = itemView.findViewById(R.id.setxp30)
        }
    }
}
