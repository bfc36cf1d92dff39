/*
 * Shows friend entries from a Firebase Realtime Database query as card rows, with native and
 * rewarded ads mixed in. FirebaseRecyclerAdapter supplies each FirebaseFriends model.
 * onBindViewHolder fills the row from that model and from the Settings and UserData shared
 * preferences, wires the info, open-link and admin buttons, and starts a one-shot read that
 * removes or deactivates old entries. The rewardedAd field is shared by every row:
 * showInitialAdview fills it, a row click uses it, and its full-screen callbacks clear it again.
 * Admin actions write to Friends/<link id> and then start FriendsActivity.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.FriendsActivity
import com.zennetix.cmeedition.R
import com.zennetix.cmeedition.firebase.FirebaseFriends
import com.zennetix.cmeedition.popups.FriendsDetailsActivity
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Each row is keyed by the part of model.userlink after "com/", and that key is used both as the
 * database child name and in preference keys.
 */
class FriendsAdapter(options: FirebaseRecyclerOptions<FirebaseFriends>) :
    FirebaseRecyclerAdapter<FirebaseFriends, FriendsAdapter.DatabaseViewholder>(options) {
    /**
     * Holds at most one loaded rewarded ad for the whole adapter. A newer successful load replaces
     * it, and a failed load, a dismissal or a failed show sets it back to null.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Overwritten by whichever admin button was clicked last on any row. A confirm listener reads
     * the field at confirm time, not at the time its dialog was built.
     */
    private var databaseReferenceFriendsView: DatabaseReference? = null
    private var firebaseDatabaseFriendsView: FirebaseDatabase? = null
    /**
     * Rows whose adapter position is a positive multiple of this value, plus position 1, may show
     * the ad container.
     */
    private var adviewposition: Int = 8

    @SuppressLint("DiscouragedApi")
    class DatabaseViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Slots by index: 0 username, 1 userid, 2 boardlevel, 3 trading, 4 friendadd, 5 date, 6
         * villagelevel, 7 plants. onBindViewHolder ends binding early when it reaches a null slot.
         */
        val textViews: Array<TextView?> = arrayOfNulls(8)
        var nativeTemplateView: TemplateView
        var info: ImageView
        var rowcolor: CardView
        var gender: ImageView
        var userban: ImageView
        var userunban: ImageView
        var linkdelete: ImageView
        var adviewlinearlayout: LinearLayout
        var friendclickstatus: ImageView

        init {
            val textViewIds = arrayOf(
                "username", "userid", "boardlevel", "trading", "friendadd", "date", "villagelevel",
                "plants"
            )

            // Text views are looked up by their resource names
            for (i in textViews.indices) {
                // Resolves each name in textViewIds to an id in this package's resources, at the
                // same index as the textViews slot it fills.
                val textViewId = itemView.context.resources.getIdentifier(
                    textViewIds[i],
                    "id",
                    itemView.context.packageName
                )
                textViews[i] = itemView.findViewById(textViewId)
            }
            nativeTemplateView = itemView.findViewById(R.id.nativeTemplateView)
            info = itemView.findViewById(R.id.info)
            rowcolor = itemView.findViewById(R.id.rowcolor)
            gender = itemView.findViewById(R.id.gender)
            userban = itemView.findViewById(R.id.userban)
            userunban = itemView.findViewById(R.id.userunban)
            linkdelete = itemView.findViewById(R.id.linkdelete)
            adviewlinearlayout = itemView.findViewById(R.id.adviewlinearlayout)
            friendclickstatus = itemView.findViewById(R.id.friendclickstatus)
        }
    }

    /**
     * Reports the same count as the base adapter; the only addition is a debug log of it.
     */
    override fun getItemCount(): Int {
        Log.d("Counts in  Firebase", "Firebase Data " + super.getItemCount())
        return super.getItemCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DatabaseViewholder,
        position: Int,
        model: FirebaseFriends
    ) {
        // Runs on every bind: the ad container is hidden first, a native ad is requested into the
        // row, and a new rewarded ad load is started. The context must be a BaseActivity,
        // otherwise the cast throws.
        with(holder.itemView.context as BaseActivity) {
            holder.adviewlinearlayout.visibility = View.GONE
            nativeAds(this, holder.nativeTemplateView)
            showInitialAdview(this)
        }

        val context = holder.itemView.context as Activity

        // Settings holds the ad switches and the LinkIdFriend_ markers; UserData holds the current
        // user's own id under UserCMID.
        val settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val userdata = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
        // Shows day.month.year despite the variable name. For example, 3 March 2024 is shown as
        // 03.03.2024.
        val dateyyyymmdd = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val timeLocAtionformat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        holder.nativeTemplateView.visibility = View.GONE

        // Uses bindingAdapterPosition, not the position parameter. With adviewposition 8,
        // positions 1, 8, 16, 24 and so on qualify, while 0 and 2 to 7 do not. The container is
        // then shown only if the user may see ads and AppNativeBanner is on, which it is by
        // default.
        if (((holder.bindingAdapterPosition > 0) && holder.bindingAdapterPosition.rem(adviewposition) == 0) || holder.bindingAdapterPosition == 1) {
            if (((holder.itemView.context) as BaseActivity).showUserAdview() && settings.getBoolean(
                    "AppNativeBanner", true
                )
            ) {
                holder.adviewlinearlayout.visibility = View.VISIBLE

            }
        }

        val friendslink = model.userlink.split("com/")

        // model.date is treated as epoch milliseconds here and in the cleanup comparisons further
        // down.
        val unixtimestampnews = Date(model.date)

        (holder.textViews[0] ?: return).text = model.username
        (holder.textViews[1] ?: return).text = friendslink[1]
        (holder.textViews[5] ?: return).text = ("${dateyyyymmdd.format(unixtimestampnews)} - ${
            timeLocAtionformat.format(
                unixtimestampnews
            )
        }")


        // A LinkIdFriend_<id> entry is written only when this user confirmed opening that friend's
        // link. A match therefore marks the row as already added, with the ok icon and the
        // cardviewfriendadded colour.
        if (settings.getString("LinkIdFriend_" + friendslink[1], "") == friendslink[1]) {
            Glide.with(context).load(R.mipmap.ok).into(holder.friendclickstatus)
            (holder.textViews[4] ?: return).text =
                holder.itemView.context.getString(R.string.friend_text_11)
            (holder.textViews[4] ?: return).setTextColor(Color.parseColor("#FF0000"))

            //Codezeile, um die Backgroundfarbe von der Friendlist-Row zu ändern
            holder.rowcolor.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.cardviewfriendadded
                )
            )

        } else {
            // This branch also resets the status icon, text and card colour, so a reused holder
            // does not keep the added look from another model.
            Glide.with(context).load(R.drawable.arrow).into(holder.friendclickstatus)
            (holder.textViews[4] ?: return).text =
                holder.itemView.context.getString(R.string.friend_text_12)
            (holder.textViews[4] ?: return).setTextColor(Color.parseColor("#008000"))
            //Codezeile, um die Backgroundfarbe von der Friendlist-Row zu ändern
            holder.rowcolor.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.cardviewinfo
                )
            )
        }



        // Gender codes 1 to 3 pick a fixed icon, 4 loads model.photo with 35-pixel rounded
        // corners, and any other value shows the team icon.
        when (model.gender) {
            1 -> Glide.with(context).load(R.drawable.men).into(holder.gender)
            2 -> Glide.with(context).load(R.drawable.woman).into(holder.gender)
            3 -> Glide.with(context).load(R.drawable.diverse).into(holder.gender)
            4 -> Glide.with(context).load(model.photo).apply(
                RequestOptions().transform(
                    RoundedCorners(35)
                )
            ).into(holder.gender)

            else -> Glide.with(context).load(R.mipmap.team).into(holder.gender)
        }


        // A level of 0 or below shows the friend_text_7 placeholder instead of the number. The
        // same rule applies to villagelevel below.
        if (model.userlevel > 0) {
            (holder.textViews[2] ?: return).text =
                model.userlevel.toString()
        } else {
            (holder.textViews[2] ?: return).text =
                holder.itemView.context.getString(R.string.friend_text_7)
        }

        if (model.villagelevel > 0) {
            (holder.textViews[6] ?: return).text =
                model.villagelevel.toString()
        } else {
            (holder.textViews[6] ?: return).text =
                holder.itemView.context.getString(R.string.friend_text_7)
        }

        // Only codes 1 and 2 set both text and colour. Any other code sets the placeholder text
        // but leaves the previous text colour in place.
        when (model.trading) {
            1 -> {
                (holder.textViews[3] ?: return).text =
                    holder.itemView.context.getString(R.string.friend_text_9)
                (holder.textViews[3] ?: return).setTextColor(Color.parseColor("#191970"))
            }

            2 -> {
                (holder.textViews[3] ?: return).text =
                    holder.itemView.context.getString(R.string.friend_text_10)
                (holder.textViews[3] ?: return).setTextColor(Color.parseColor("#FF0000"))
            }

            else -> (holder.textViews[3] ?: return).text =
                holder.itemView.context.getString(R.string.friend_text_7)
        }

        // Code 2 reuses the same friend_text_10 string and colour as trading code 2. Code 1 has
        // its own string, friend_text_20.
        when (model.plants) {
            1 -> {
                (holder.textViews[7] ?: return).text =
                    holder.itemView.context.getString(R.string.friend_text_20)
                (holder.textViews[7] ?: return).setTextColor(Color.parseColor("#191970"))
            }

            2 -> {
                (holder.textViews[7] ?: return).text =
                    holder.itemView.context.getString(R.string.friend_text_10)
                (holder.textViews[7] ?: return).setTextColor(Color.parseColor("#FF0000"))
            }

            else -> (holder.textViews[7] ?: return).text =
                holder.itemView.context.getString(R.string.friend_text_7)
        }

        // The date and time extras are formatted exactly as shown in the row. The raw timestamp
        // and the other model fields go along unchanged for FriendsDetailsActivity to read.
        holder.info.setOnClickListener {
            val intentinfo = Intent()
            intentinfo.putExtra("Friend_Name", model.username)
            intentinfo.putExtra("Friend_Date", dateyyyymmdd.format(unixtimestampnews).toString())
            intentinfo.putExtra("Friend_Time", timeLocAtionformat.format(unixtimestampnews).toString())
            intentinfo.putExtra("Friend_TimeStamp", model.date)
            intentinfo.putExtra("Friend_Password", model.password)
            intentinfo.putExtra("Friend_Boardlevel", model.userlevel)
            intentinfo.putExtra("Friend_Trading", model.trading)
            intentinfo.putExtra("Friend_Plants", model.plants)
            intentinfo.putExtra("Friend_IDLink", friendslink[1])
            intentinfo.setClass(context, FriendsDetailsActivity::class.java)
            context.startActivity(intentinfo)
        }

        // Admin controls appear only when showUserStatus returns exactly "admin". Every other
        // status hides all three buttons in the else branch.
        if ((holder.itemView.context as BaseActivity).showUserStatus() == "admin") {
            // Only one of ban and unban is visible at a time, chosen by the current UserBlock
            // value of the model.
            when (model.userblock) {
                false -> {
                    holder.userban.visibility = View.VISIBLE
                    holder.userunban.visibility = View.GONE
                    Glide.with(context).load(R.drawable.ban).into(holder.userban)
                }

                true -> {
                    holder.userban.visibility = View.GONE
                    holder.userunban.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.unban).into(holder.userunban)
                }
            }

            Glide.with(context).load(R.drawable.delete).into(holder.linkdelete)
            holder.linkdelete.visibility = View.VISIBLE
            // A single intent is shared by all three admin confirm actions. Each action reopens
            // FriendsActivity after its database write has been started, without waiting for that
            // write to finish.
            val intent = Intent(holder.itemView.context, FriendsActivity::class.java)
            holder.userunban.setOnClickListener {
                // The reference is built when the button is clicked, not when the dialog is
                // confirmed, and is stored in the shared adapter field.
                firebaseDatabaseFriendsView = FirebaseDatabase.getInstance()
                firebaseDatabaseFriendsView?.let {
                    databaseReferenceFriendsView =
                        it.getReference("Friends").child(friendslink[1])
                    val unban = SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    unban.setCustomImage(R.drawable.unban)
                    unban.titleText = context.getString(R.string.cardmain23)
                    unban.contentText = context.getString(R.string.addfriend_text_5)
                    unban.cancelText = context.getString(R.string.cancel)
                    unban.confirmText = context.getString(R.string.ok)
                    unban.showCancelButton(true)
                    // Writes only the UserBlock child through updateChildren, so the entry's other
                    // fields stay as they are.
                    unban.setConfirmClickListener {
                        val friendbloackupdate: MutableMap<String, Any?> =
                            HashMap()
                        friendbloackupdate["UserBlock"] = false
                        (databaseReferenceFriendsView ?: return@setConfirmClickListener).updateChildren(
                            friendbloackupdate
                        )
                        holder.itemView.context.startActivity(intent)
                        it.cancel()
                    }
                    unban.setCancelClickListener {
                        it.cancel()
                    }
                    // Showing a dialog on a finishing activity would fail, so the dialog is
                    // skipped in that case. The ban and delete dialogs use the same check.
                    if (!context.isFinishing) {
                        unban.show()
                    }
                }
            }

            // Mirror of the unban flow: the same reference and confirm steps, but it writes
            // UserBlock true and uses the addfriend_text_3 message.
            holder.userban.setOnClickListener {
                firebaseDatabaseFriendsView = FirebaseDatabase.getInstance()
                firebaseDatabaseFriendsView?.let {
                    databaseReferenceFriendsView =
                        it.getReference("Friends").child(friendslink[1])
                    val ban = SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    ban.setCustomImage(R.drawable.ban)
                    ban.titleText = context.getString(R.string.cardmain23)
                    ban.contentText = context.getString(R.string.addfriend_text_3)
                    ban.cancelText = context.getString(R.string.cancel)
                    ban.confirmText = context.getString(R.string.ok)
                    ban.showCancelButton(true)
                    ban.setConfirmClickListener {
                        val friendbloackupdate: MutableMap<String, Any?> =
                            HashMap()
                        friendbloackupdate["UserBlock"] = true
                        (databaseReferenceFriendsView ?: return@setConfirmClickListener).updateChildren(
                            friendbloackupdate
                        )
                        holder.itemView.context.startActivity(intent)
                        it.cancel()
                    }
                    ban.setCancelClickListener {
                        it.cancel()
                    }
                    if (!context.isFinishing) {
                        ban.show()
                    }

                }
            }

            // Confirming removes the whole Friends/<id> entry rather than a single field.
            holder.linkdelete.setOnClickListener {
                firebaseDatabaseFriendsView = FirebaseDatabase.getInstance()
                firebaseDatabaseFriendsView?.let {
                    databaseReferenceFriendsView =
                        it.getReference("Friends").child(friendslink[1])
                    val delete = SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    delete.setCustomImage(R.drawable.delete)
                    delete.titleText = context.getString(R.string.cardmain23)
                    delete.contentText = context.getString(R.string.addfriend_text_4)
                    delete.cancelText = context.getString(R.string.cancel)
                    delete.confirmText = context.getString(R.string.ok)
                    delete.showCancelButton(true)
                    delete.setConfirmClickListener {
                        (databaseReferenceFriendsView ?: return@setConfirmClickListener).ref.removeValue()
                        holder.itemView.context.startActivity(intent)
                        it.cancel()
                    }
                    delete.setCancelClickListener {
                        it.cancel()
                    }
                    if (!context.isFinishing) {
                        delete.show()
                    }

                }
            }
        } else {
            holder.userban.visibility = View.GONE
            holder.userunban.visibility = View.GONE
            holder.linkdelete.visibility = View.GONE
        }

        // Both views are made visible again first, because the branches below hide them for the
        // own entry, blocked entries and deactivated entries.
        holder.info.visibility = View.VISIBLE
        holder.friendclickstatus.visibility = View.VISIBLE
        // The row for the signed-in user's own id gets the menu icon, no row click and the
        // friend_text_17 label. This runs after the LinkIdFriend check, so its text and colour
        // take precedence.
        if (userdata.getString("UserCMID", "") == friendslink[1]) {
            Glide.with(context).load(R.drawable.menu).into(holder.info)
            holder.itemView.setOnClickListener(null)
            (holder.textViews[4] ?: return).text =
                holder.itemView.context.getString(R.string.friend_text_17)
            holder.friendclickstatus.visibility = View.GONE
            holder.rowcolor.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.cardviewfriendadded
                )
            )
        } else {
            // A blocked entry has its username text replaced by an error string and gets no row
            // click, whatever the LinkIdFriend state is.
            if (model.userblock) {
                holder.friendclickstatus.visibility = View.GONE
                holder.info.visibility = View.GONE
                (holder.textViews[0] ?: return).text =
                    holder.itemView.context.getString(R.string.addfriend_errormessage_12)
                holder.itemView.setOnClickListener(null)
                holder.rowcolor.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.cardviewfriendblocked
                    )
                )
            } else {
                // A deactivated entry keeps its details visible but shows friend_text_18 in red
                // and cannot be opened.
                if (model.deactivated) {
                    holder.friendclickstatus.visibility = View.GONE
                    holder.info.visibility = View.GONE
                    holder.itemView.setOnClickListener(null)
                    (holder.textViews[4] ?: return).text =
                        holder.itemView.context.getString(R.string.friend_text_18)
                    (holder.textViews[4] ?: return).setTextColor(Color.parseColor("#FF0000"))
                    holder.rowcolor.setCardBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.cardviewrow
                        )
                    )
                } else {
                    // A click builds the confirm dialog but does not always show it at once. If a
                    // rewarded ad is ready, the dialog opens only from the reward callback;
                    // otherwise it opens directly.
                    holder.itemView.setOnClickListener {

                        val settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                        val open = SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        val editor = settings.edit()
                        // The link is opened with ACTION_VIEW, so any app that handles the URI may
                        // receive it.
                        val webIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(model.userlink)
                        )


                        open.setCustomImage(R.mipmap.team)
                        open.titleText = context.getString(R.string.cardmain23)
                        open.contentText = context.getString(R.string.friend_text_4)
                        open.cancelText = context.getString(R.string.cancel)
                        open.confirmText =
                            context.getString(R.string.friend_text_3)
                        open.showCancelButton(true)
                        open.setConfirmClickListener {
                            try {
                                // The added marker and the row restyle happen only if
                                // startActivity returned without throwing. When no app can handle
                                // the link, only a toast is shown and nothing is stored.
                                holder.itemView.context.startActivity(webIntent)


                                // The same key is checked on every later bind, which makes the
                                // added state persist across app restarts.
                                editor.putString("LinkIdFriend_" + friendslink[1], friendslink[1])
                                editor.apply()
                                Glide.with(context).load(R.mipmap.ok).into(holder.friendclickstatus)

                                (holder.textViews[4] ?: return@setConfirmClickListener).text =
                                    context.getString(R.string.friend_text_11)
                                (holder.textViews[4] ?: return@setConfirmClickListener).setTextColor(Color.parseColor("#FF0000"))
                                holder.rowcolor.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.cardviewfriendadded
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.toast_message_freespins_1),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            it.cancel()

                        }
                        open.setCancelClickListener {
                            it.cancel()
                        }

                        // All three must hold: a loaded ad, an account that may see ads, and
                        // AppInitialBanner on, which it is by default. Otherwise the dialog is
                        // shown without an ad.
                        if (rewardedAd != null && (holder.itemView.context as BaseActivity).showUserAdview() &&
                            settings.getBoolean("AppInitialBanner", true)
                        ) {
                            // The callback is attached to the shared ad just before it is shown.
                            // If rewardedAd turned null between the check and here, the click does
                            // nothing.
                            rewardedAd?.let {
                                rewardedAd?.fullScreenContentCallback = object :
                                    FullScreenContentCallback() {
                                    override fun onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                        Log.d("loadRewardedVideoAd", "Ad was clicked.")
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        // Don't forget to set the ad reference to null so you
                                        // don't show the ad a second time.
                                        Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                                        // Clearing the field means the next click finds no ad and
                                        // shows the dialog directly, until a later load fills it
                                        // again.
                                        rewardedAd = null
                                    }

                                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                        // Called when ad fails to show.
                                        Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                                        rewardedAd = null
                                    }

                                    override fun onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                                    }
                                }
                            } ?: return@setOnClickListener

                            // The lambda is the reward listener, so it runs only once the user has
                            // earned the reward. It then opens the dialog and starts loading the
                            // next ad.
                            rewardedAd?.show(context) {
                                if (!context.isFinishing) {
                                    open.show()
                                }
                                showInitialAdview(context)

                                Log.d("loadRewardedVideoAd", "User earned the reward.")
                            } ?: run {
                                if (!context.isFinishing) {
                                    open.show()
                                }
                                showInitialAdview(context)
                                Log.d("loadRewardedVideoAd", "The rewarded ad wasn't ready yet.")
                            }
                        } else {
                            if (!context.isFinishing) {
                                open.show()
                            }
                        }
                    }
                }
            }
        }


        // Runs on every bind of the row, reading the friend entry once and then the Configuration
        // node once.
        FirebaseDatabase.getInstance().reference.child("Friends").child(friendslink[1])
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    FirebaseDatabase.getInstance().reference.child("Configuration")
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(dataSnapSettings: DataSnapshot) {
                                // The configured value is used as an age in milliseconds: the
                                // cutoff is now minus that value. For example, a 30-day value
                                // makes every entry older than 30 days fall before the cutoff.
                                val deleteTimestamp = dataSnapSettings.child("Friends_Delete_Timestamp")
                                    .getValue(Long::class.java)
                                val currentTime = System.currentTimeMillis()
                                if (deleteTimestamp != null) {
                                    val bigdaysshow: Long = currentTime - deleteTimestamp

                                    // The deactivation age must be shorter than the delete age for
                                    // any entry to fall between the two cutoffs. Nothing happens
                                    // unless both values exist.
                                    val deactivatedTimestamp =
                                        dataSnapSettings.child("Friends_Deactivation_Timestamp")
                                            .getValue(Long::class.java)
                                    val currentTimeDeactivated = System.currentTimeMillis()
                                    if (deactivatedTimestamp != null) {
                                        val bigdaysdeactivated: Long =
                                            currentTimeDeactivated - deactivatedTimestamp

                                        // Entries older than the delete cutoff are removed, but
                                        // only when an admin is viewing the list; other users skip
                                        // the removal.
                                        if (model.date < bigdaysshow) {
                                            if (((holder.itemView.context) as BaseActivity).showUserStatus() == "admin") {
                                                dataSnapshot.ref.removeValue()
                                            }
                                        }

                                        // Only an entry that is still there and not due for removal:
                                        // writing to a removed one would make it anew.
                                        if (dataSnapshot.exists() && model.date >= bigdaysshow && model.date < bigdaysdeactivated && !model.deactivated) {
                                            // For example, with a 30-day delete age and a 14-day
                                            // deactivation age, a 20-day-old entry gets
                                            // Deactivated set to true, a 40-day-old entry was
                                            // removed above, and a 5-day-old entry is left alone.
                                            if (((holder.itemView.context) as BaseActivity).showUserStatus() == "admin") {
                                                val email = mapOf("Deactivated" to true)
                                                FirebaseDatabase.getInstance().reference.child("Friends")
                                                    .child(friendslink[1])
                                                    .updateChildren(email)
                                            }
                                        }
                                    }
                                }
                            }

                            // A failed Configuration read only logs the error, so no removal or
                            // deactivation takes place on this bind.
                            override fun onCancelled(databaseError: DatabaseError) {
                                Log.d("FreeSpinsAdapter", "FreeSpinsAdapter: " + databaseError.message)
                            }
                        })
                }

                // A failed read of the friend entry is logged and skips the Configuration read
                // entirely.
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.d("FreeSpinsAdapter", "FreeSpinsAdapter: " + databaseError.message)
                }
            })
        holder.setIsRecyclable(true)
    }

    /**
     * Inflates friends_row for every view type. Since getItemViewType returns the position, each
     * position is created through here with its own type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabaseViewholder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.friends_row, parent, false)
        return DatabaseViewholder(itemView)

    }

    /**
     * Each call starts a new load with the shown ad unit. Whichever load succeeds last sets
     * rewardedAd, and a failed load clears it even when an earlier load had succeeded.
     */
    private fun showInitialAdview(context: Activity) {
        var adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest, object: RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error.
                rewardedAd = null
                Log.d("loadRewardedVideoAd", adError.toString())
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                Log.d("loadRewardedVideoAd", "Ad was loaded.")
            }
        })
    }

    /**
     * Returns the position itself, so every position has its own view type. RecyclerView only
     * reuses a holder for an item of the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
