/*
 * Shows a village details popup built from intent extras: an image, the name and number, a coin
 * cost with six reduced values derived from it, and counts of successful and blocked attacks.
 * Eight TextViews are looked up by resource name into textViews before the extras are checked.
 * With no extras, onCreate returns before filling any view or setting the cancel listener.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R

class VillageDetailsActivity : BaseActivity() {
    private lateinit var image: ImageView
    lateinit var cancel: ImageView
    private lateinit var name: TextView
    private lateinit var costs: TextView
    private lateinit var attacks: TextView
    /**
     * Filled in onCreate in the same order as textViewIds; an entry stays null where its name has
     * no matching view.
     */
    private val textViews = arrayOfNulls<TextView>(8)

    @SuppressLint("DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.village_details)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()
        image = findViewById(R.id.image)
        cancel = findViewById(R.id.cancel)
        name = findViewById(R.id.name)
        costs = findViewById(R.id.costs)
        attacks = findViewById(R.id.attacks)
        val textViewIds = arrayOf(
            "village_coins",
            "village_coins_20",
            "village_coins_25",
            "village_coins_30",
            "village_coins_40",
            "village_coins_65",
            "village_coins_2065",
            "village_level"
        )
        for (i in textViewIds.indices) {
            val textViewName = textViewIds[i]
            // getIdentifier returns 0 for a name it cannot resolve, and findViewById(0) then
            // yields null.
            val textViewId = resources.getIdentifier(textViewName, "id", packageName)
            textViews[i] = findViewById(textViewId)
        }
        // Without extras there is nothing to show
        if (intent.extras == null) return
        Glide.with(applicationContext).load(intent.extras!!.getString("Village_Image"))
            .placeholder(R.drawable.previewload).into(image)
        cancel.setOnClickListener {
            finish()
        }


        name.text = getString(R.string.villagenamepopup, intent.extras!!.getString("Village_Name", "Error"), intent.extras!!.getString("Village_Number", "Error").toString())
        // Village_Coins is read as a String and parsed with toLong(), so a missing key parses the
        // default "0" to 0, while non-numeric text throws NumberFormatException.
        val costs1 = intent.extras!!.getString("Village_Coins", "0").toLong()
        val attacks1 = intent.extras!!.getLong("Village_Attack_Blocked", 0)
        val attacks2 = intent.extras!!.getLong("Village_Attack_Success", 0)
        // Each derived value is a fixed percentage of costs1: 80, 75, 70, 60, 78 and 65.83
        // percent. For 1000 coins that gives 800, 750, 700, 600, 780 and 658.3.
        val costs2 = (costs1.toDouble() * 80) / 100.00
        val costs3 = (costs1.toDouble() * 75) / 100.00
        val costs4 = (costs1.toDouble() * 70) / 100.00
        val costs5 = (costs1.toDouble() * 60) / 100.00
        val costs6 =  (costs1.toDouble() * 78) / 100.00
        val costs7 = (costs1 * 65.83) / 100.00

        htmlText(
            costs, getString(
                R.string.villagecostspopup,
                decimalCountFormat(costs1),
                decimalCountFormat(costs2),
                decimalCountFormat(costs3),
                decimalCountFormat(costs4),
                decimalCountFormat(costs5),
                decimalCountFormat(costs6),
                decimalCountFormat(costs7)
            )
        )

        // The format arguments put successful attacks first, then blocked ones, which is the
        // reverse of the order they were read in.
        htmlText(attacks, getString(R.string.villageattacks, decimalCountFormat(attacks2), decimalCountFormat(attacks1)))
    }
}
