/*
 * Fills a RecyclerView of info rows from a list of DataInfo, each row showing a name, an
 * HTML-rendered description, a native ad slot and, at fixed positions, a clickable image that
 * leads to an external link. onCreateViewHolder inflates info_row and the ViewHolder resolves its
 * views once; onBindViewHolder then hides every optional view and re-shows only those that belong
 * to the bound position. The binding context must be a BaseActivity, which supplies ad loading,
 * the per-user ad check and the asset bitmaps. Because getItemViewType returns the position, every
 * row has its own view type, so a holder is only ever reused for the same position.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.android.ads.nativetemplates.TemplateView

import java.util.ArrayList
import java.util.Locale

/**
 * Holds the row data; a null list gives zero rows and leaves the text views unset during binding.
 */
class InfoAdapter(private val info: ArrayList<DataInfo>?) :
    RecyclerView.Adapter<InfoAdapter.ViewHolder>() {

    /**
     * Spacing of the ad slot: with 3, rows 3, 6, 9 and so on may show the ad container, besides
     * row 1.
     */
    private var adviewposition: Int = 3

    /**
     * Renders text as HTML into textView, using the flag-based Html.fromHtml on API 24 (N) and
     * later and the older one-argument overload below that, which the deprecation suppression
     * covers.
     */
    @Suppress("DEPRECATION")
    private fun htmlText(textView: TextView, text: String) {
        val html: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            textView.text = html
        } else {
            html = Html.fromHtml(text)
            textView.text = html
        }
    }

    /**
     * Looks up every view of an info_row once at construction; the two text views are found by
     * resource name through getIdentifier, which is what the DiscouragedApi suppression refers to.
     */
    @SuppressLint("DiscouragedApi")
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Index 0 is the name view and index 1 the description view; entries are nullable because
         * a name that getIdentifier cannot resolve gives id 0, and findViewById then finds no
         * view.
         */
        val textViews: Array<TextView?>
        var cmf: ImageView
        var homepage: ImageView
        var telegram: ImageView
        var facebooksupport: ImageView
        var cardtrade: ImageView
        var nativeTemplateView: TemplateView
        var adviewlinearlayout: LinearLayout

        init {
            textViews = arrayOfNulls(2)
            val names = arrayOf("infoname", "infodescription")
            for (i in names.indices) {
                val resources: Resources = itemView.context.resources
                val map: Int = resources.getIdentifier(
                    names[i],
                    "id", itemView.context.getPackageName()
                )
                textViews[i] = view.findViewById(map)
            }
            cmf = view.findViewById(R.id.cmf)
            homepage = view.findViewById(R.id.homepage)
            telegram = view.findViewById(R.id.telegram)
            facebooksupport = view.findViewById(R.id.facebooksupport)
            cardtrade = view.findViewById(R.id.cardtrade)
            nativeTemplateView = view.findViewById(R.id.nativeTemplateView)
            adviewlinearlayout = view.findViewById(R.id.adviewlinearlayout)
        }
    }

    /**
     * Inflates info_row without attaching it, since RecyclerView attaches the row itself; the view
     * type argument is not used even though each position has its own type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val viewHolder: ViewHolder
        val plays = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.info_row, viewGroup, false)
        viewHolder = ViewHolder(plays)
        return viewHolder
    }

    /**
     * Binds one row in a fixed order: request a native ad, decide ad visibility, reset and reveal
     * the link image for this position, then fill the texts. The cast to BaseActivity throws
     * ClassCastException if the adapter is hosted by another kind of context.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val context = viewHolder.itemView.context
        val baseActivity = context as BaseActivity
        // The ad container starts hidden on each bind and is only shown again below when position
        // and settings allow it.
        viewHolder.adviewlinearlayout.visibility = View.GONE
        //GET NATIVE ADS
        baseActivity.nativeAds(baseActivity, viewHolder.nativeTemplateView)

        // Reads the private Settings preferences; AppNativeBanner counts as true when it was never
        // saved.
        val settings: SharedPreferences = baseActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE)

        // && binds tighter than ||, so this means (position above 0 and divisible by
        // adviewposition) or position 1; with adviewposition 3, position 6 passes, position 4 does
        // not, and position 1 passes.
        if (viewHolder.bindingAdapterPosition > 0 && viewHolder.bindingAdapterPosition % adviewposition == 0 || viewHolder.bindingAdapterPosition == 1) {
            // Even at an ad position the container stays hidden unless BaseActivity allows ads for
            // this user and the preference is on.
            if (baseActivity.showUserAdview() && settings.getBoolean("AppNativeBanner", true)) {
                viewHolder.adviewlinearlayout.visibility = View.VISIBLE
            }
        }

        // All link images are hidden first so that only the one matching this position ends up
        // visible.
        viewHolder.telegram.visibility = View.GONE
        viewHolder.cmf.visibility = View.GONE
        viewHolder.homepage.visibility = View.GONE
        viewHolder.facebooksupport.visibility = View.GONE
        viewHolder.cardtrade.visibility = View.GONE

        // Row 9 shows the channel image, loaded from the images asset folder with a 35 px corner
        // radius.
        if (viewHolder.bindingAdapterPosition == 9) {
            viewHolder.telegram.visibility = View.VISIBLE
            Glide.with(baseActivity)
                .load(baseActivity.getBitmapFromAssets("images", "telegram.jpg"))
                .transform(RoundedCorners(35))
                .into(viewHolder.telegram)

            // A tap only asks for confirmation; leaving the app happens in the confirm listener.
            viewHolder.telegram.setOnClickListener {
                val appTelegram = Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram-channel.example/"))
                val mDialog = SweetAlertDialog(baseActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                mDialog.setCustomImage(R.mipmap.speeder)
                mDialog.titleText = baseActivity.getString(R.string.telegram)
                mDialog.contentText = baseActivity.getString(R.string.redirect)
                mDialog.cancelText = baseActivity.getString(R.string.cancel)
                mDialog.confirmText = baseActivity.getString(R.string.ok)
                mDialog.showCancelButton(true)
                mDialog.setConfirmClickListener {
                    // If no installed app can handle the channel link, the
                    // ActivityNotFoundException leads to the app's store listing instead.
                    try {
                        baseActivity.startActivity(appTelegram)
                    } catch (ex: ActivityNotFoundException) {
                        baseActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=org.telegram.messenger")))
                    }
                    // Closes the dialog after the launch attempt, whichever branch ran.
                    it.cancel()
                }
                mDialog.setCancelClickListener { sDialog -> sDialog.cancel() }
                // The dialog is skipped when the activity is already finishing, since a dialog
                // cannot be shown on a window that is going away.
                if (!baseActivity.isFinishing) {
                    mDialog.show()
                }
            }
        }

        // Row 1 shows the homepage image, fitted and then rounded with a 55 px radius; row 1 is
        // also an ad row.
        if (viewHolder.bindingAdapterPosition == 1) {
            viewHolder.homepage.visibility = View.VISIBLE
            Glide.with(baseActivity)
                .load(baseActivity.getBitmapFromAssets("images", "homepage.jpg"))
                .transform(MultiTransformation(FitCenter(), RoundedCorners(55)))
                .into(viewHolder.homepage)

            viewHolder.homepage.setOnClickListener {
                // Devices whose default locale language is German get the root page, all others
                // the English path; this opens directly, with no dialog.
                if (Locale.getDefault().language == "de") {
                    baseActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homepage.example/")))
                } else {
                    baseActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homepage.example/en/")))
                }
            }
        }

        // Row 2 shows the support image; its confirm step tries the support link and falls back to
        // the messaging app's store listing.
        if (viewHolder.bindingAdapterPosition == 2) {
            viewHolder.facebooksupport.visibility = View.VISIBLE
            Glide.with(baseActivity)
                .load(baseActivity.getBitmapFromAssets("images", "support.jpg"))
                .transform(MultiTransformation(FitCenter(), RoundedCorners(55)))
                .into(viewHolder.facebooksupport)

            viewHolder.facebooksupport.setOnClickListener {
                val mDialog = SweetAlertDialog(baseActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                mDialog.setCustomImage(R.mipmap.cmf)
                mDialog.titleText = baseActivity.getString(R.string.cardmain9)
                mDialog.contentText = baseActivity.getString(R.string.redirect)
                mDialog.cancelText = baseActivity.getString(R.string.cancel)
                mDialog.confirmText = baseActivity.getString(R.string.ok)
                mDialog.showCancelButton(true)
                mDialog.setConfirmClickListener {
                    val facebook = Intent(Intent.ACTION_VIEW, Uri.parse("https://support-chat.example/"))
                    try {
                        baseActivity.startActivity(facebook)
                    } catch (ex: ActivityNotFoundException) {
                        baseActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.facebook.orca")))
                    }
                    it.cancel()
                }
                mDialog.setCancelClickListener { sDialog -> sDialog.cancel() }
                if (!baseActivity.isFinishing) {
                    mDialog.show()
                }
            }
        }

        // Row 10 follows the same dialog pattern with its own image, title and channel text.
        if (viewHolder.bindingAdapterPosition == 10) {
            viewHolder.cardtrade.visibility = View.VISIBLE
            Glide.with(baseActivity)
                .load(baseActivity.getBitmapFromAssets("images", "cardtrade.jpg"))
                .transform(MultiTransformation(FitCenter(), RoundedCorners(55)))
                .into(viewHolder.cardtrade)

            viewHolder.cardtrade.setOnClickListener {
                val channel = Intent(Intent.ACTION_VIEW, Uri.parse("https://trade-chat.example/"))
                val mDialog = SweetAlertDialog(baseActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                mDialog.setCustomImage(R.mipmap.chat)
                mDialog.titleText = baseActivity.getString(R.string.cardmain11)
                mDialog.contentText = baseActivity.getString(R.string.redirecttochannel)
                mDialog.cancelText = baseActivity.getString(R.string.cancel)
                mDialog.confirmText = baseActivity.getString(R.string.ok)
                mDialog.showCancelButton(true)
                mDialog.setConfirmClickListener {
                    try {
                        baseActivity.startActivity(channel)
                    } catch (ex: ActivityNotFoundException) {
                        baseActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.facebook.orca")))
                    }
                    it.cancel()
                }
                mDialog.setCancelClickListener { sDialog -> sDialog.cancel() }
                if (!baseActivity.isFinishing) {
                    mDialog.show()
                }
            }
        }

        // Row 5 opens the community link after confirmation in the same kind of dialog.
        if (viewHolder.bindingAdapterPosition == 5) {
            viewHolder.cmf.visibility = View.VISIBLE
            Glide.with(baseActivity)
                .load(baseActivity.getBitmapFromAssets("images", "coinmasterfreunde.jpg"))
                .transform(RoundedCorners(35))
                .into(viewHolder.cmf)

            viewHolder.cmf.setOnClickListener {
                val mDialog = SweetAlertDialog(baseActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                mDialog.setCustomImage(R.mipmap.cmf)
                mDialog.titleText = baseActivity.getString(R.string.cardmain9)
                mDialog.contentText = baseActivity.getString(R.string.redirect)
                mDialog.cancelText = baseActivity.getString(R.string.cancel)
                mDialog.confirmText = baseActivity.getString(R.string.ok)
                mDialog.showCancelButton(true)
                mDialog.setConfirmClickListener {
                    baseActivity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/"))
                    )
                    it.cancel()
                }
                mDialog.setCancelClickListener { sDialog -> sDialog.cancel() }
                if (!baseActivity.isFinishing) {
                    mDialog.show()
                }
            }
        }

        // Texts are only filled when a list was supplied; the item is looked up by
        // bindingAdapterPosition rather than the i argument.
        if (info != null) {
            val user = info[viewHolder.bindingAdapterPosition]
            val textView = viewHolder.textViews[0]
            // The description and the recyclable flag are only handled when the name view was
            // found.
            if (textView != null) {
                textView.text = user.infoname
                val descriptionView = viewHolder.textViews[1]
                if (descriptionView != null) {
                    htmlText(descriptionView, user.description)
                }
                viewHolder.setIsRecyclable(true)
            }
        }
    }

    /**
     * A null list counts as empty, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return info?.size ?: 0
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView keeps separate
     * holders per position and never rebinds a holder made for row 9 into row 2.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
