package com.zennetix.cmeedition

import android.content.ComponentName
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Amazon in-app purchase screen against the purchasing stand-in, which always answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @Test
    fun buyingFailsAndTheCardShowsTheFailureInTheErrorColours() {
        TestApp.database("{}")
        TestApp.remoteConfig("{}")
        TestApp.account(null, null)
        // Nothing in the app opens this screen: it is started by its explicit intent (the manifest declares it).
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getActivityInfo(ComponentName(app, AmazonInAppBuyActivity::class.java), 0)
        val buy = TestApp.start(AmazonInAppBuyActivity::class.java, Intent(app, AmazonInAppBuyActivity::class.java))
        val card = buy.findViewById<CardView>(R.id.cardviewbuymessage)
        val message = buy.findViewById<TextView>(R.id.tvbuymessage)
        // The answers to the requests of onResume (no user, SKU unavailable, no past purchases) leave the card hidden.
        assertEquals(View.GONE, card.visibility)
        buy.findViewById<View>(R.id.btnbuy).performClick()
        TestApp.idle()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(Html.fromHtml(buy.getString(R.string.amazon_buymessage_2), Html.FROM_HTML_MODE_LEGACY).toString(), message.text.toString())
        assertEquals(buy.getColor(com.google.android.ads.nativetemplates.R.color.gnt_white), message.currentTextColor)
        assertEquals(buy.getColor(R.color.cardviewerror), card.cardBackgroundColor.defaultColor)
    }
}
