/*
 * Drives a live countdown on the friend details screen. Each run reposts itself on the activity's
 * handler, then writes into the activity's deactivation text view either an expired message or the
 * remaining days, hours, minutes and seconds.
 */
package com.zennetix.cmeedition.popups

import com.zennetix.cmeedition.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

internal class DeactivationTimerRunnable(private val activity: FriendsDetailsActivity, private val datetime: SimpleDateFormat, private val time: Date) : Runnable {
    override fun run() {
        /**
         * Friend deactivation countdown
         */
        activity.handler.postDelayed(this, 10)
        try {
            // Formatting and then reparsing the deadline trims it to the precision the formatter's
            // pattern keeps.
            val date = datetime.parse(datetime.format(time))
            val currenttime = Date()
            if (currenttime.after(date)) {
                val deactivationTimer = activity.getString(R.string.friends_deactivation_timer_2)
                activity.htmlText(activity.tvdeactivationtimer, deactivationTimer)
            } else {
                if (date == null) return
                /*
                * Days
                 */
                val diffInMS = date.time - currenttime.time
                // Each unit is taken from what the larger units leave over. For 90,061,000 ms this
                // gives 1 day, then 1 hour from the 3,661,000 left, then 1 minute from the 61,000
                // left, then 1 second.
                val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMS)
                /*
                   Hours
                 */
                val diffInHours: Long = TimeUnit.MILLISECONDS.toHours(diffInMS - diffInDays * 24 * 60 * 60 * 1000)
                /*
                   Minutes
                 */
                val diffInMinutes =
                    TimeUnit.MILLISECONDS.toMinutes(diffInMS - (diffInDays * 24 * 60 * 60 * 1000 + diffInHours * 60 * 60 * 1000))
                /*
                   Seconds
                 */
                val diffInSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(
                        diffInMS - (diffInDays * 24 * 60 * 60 * 1000 + diffInHours * 60 * 60 * 1000 + diffInMinutes * 60 * 1000))
                val deactivationTimer = activity.getString(R.string.friends_deactivation_timer_1, diffInDays, diffInHours, diffInMinutes, diffInSeconds)
                activity.htmlText(activity.tvdeactivationtimer, deactivationTimer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
