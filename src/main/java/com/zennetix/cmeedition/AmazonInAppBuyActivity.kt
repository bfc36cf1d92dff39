/*
 * Sells one Amazon in-app item and reports the result of a purchase in a message card. onCreate
 * binds the views, hides the card, registers the listener with PurchasingService and wires the buy
 * button to purchase the fixed SKU. onResume then requests user data, purchase updates and product
 * data, and the answers arrive later on the listener rather than as return values. The listener
 * stores the user and marketplace IDs, logs product data, and on a purchase response shows the
 * card with colors and text picked by status. The listener is a property, so it is already set
 * when onCreate registers it.
 */
package com.zennetix.cmeedition

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class AmazonInAppBuyActivity : BaseActivity() {

    /**
     * Set only by onUserDataResponse on a successful request, and null until then.
     */
    private var currentMarketplace: String? = null
    private var currentUserId: String? = null
    /**
     * The single SKU that is both bought by the button and queried in onResume.
     */
    private val parentSKU = "com.zennetix.eventpush"

    private lateinit var btnbuy: Button
    private lateinit var tvbuymessage: TextView
    private lateinit var cardviewbuymessage: CardView
    private lateinit var amazon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.amazon_in_app_buy)

        activityTransition()
        backButtonPressedDispatcher()
        val title = getString(R.string.cardmain15)
        val subtitle = ""
        menuToolbar(title, subtitle)
        checkUserStatus()
        isMaintainceMode()

        btnbuy = findViewById(R.id.btnbuy)
        tvbuymessage = findViewById(R.id.tvbuymessage)
        cardviewbuymessage = findViewById(R.id.cardviewbuymessage)
        amazon = findViewById(R.id.amazon)
        // The card stays hidden until onPurchaseResponse makes it visible.
        cardviewbuymessage.setVisibility(View.GONE)

        // Registering in onCreate comes before the onResume requests, so their responses reach
        // purchasingListener.
        PurchasingService.registerListener(this, purchasingListener)

        btnbuy.setOnClickListener {
            // Returns at once; the outcome is delivered later to onPurchaseResponse.
            PurchasingService.purchase(parentSKU)
        }

        Glide.with(this)
                .load(getBitmapFromAssets("images", "buynowamazon.jpg"))
                .transform(RoundedCorners(35)).into(amazon)
    }

    /**
     * Runs on every return to the foreground, so all three requests are repeated each time.
     */
    override fun onResume() {
        super.onResume()
        PurchasingService.getUserData()
        // Passing true asks Amazon for the whole purchase history instead of only changes since
        // the last call.
        PurchasingService.getPurchaseUpdates(true)
        // A one-element set, so the response lists this SKU either in productData or in
        // unavailableSkus.
        PurchasingService.getProductData(hashSetOf(parentSKU))

    }

    // Receives the Amazon IAP callbacks and shows the purchase result in the message card
    private var purchasingListener: PurchasingListener = object : PurchasingListener {
        override fun onUserDataResponse(response: UserDataResponse) {
            when (response.requestStatus) {
                UserDataResponse.RequestStatus.SUCCESSFUL -> {
                    currentUserId = response.userData.userId
                    currentMarketplace = response.userData.marketplace
                }
                // Including null makes the when exhaustive over the nullable platform status.
                UserDataResponse.RequestStatus.FAILED,
                UserDataResponse.RequestStatus.NOT_SUPPORTED,
                null -> Log.e("Request", "Request error")
            }
        }

        override fun onProductDataResponse(productDataResponse: ProductDataResponse) {
            when (productDataResponse.requestStatus) {
                ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                    val products = productDataResponse.productData
                    for (key in products.keys) {
                        val product: Product? = products[key]
                        Log.v("Product:", "Product: " + product!!.title + " \n Type: " + product.productType
                                + "\n SKU: " + product.sku + "\n Price: " + product.price + "\n Description: " + product.description + "\n")
                    }
                    for (s in productDataResponse.unavailableSkus) {
                        Log.v("Unavailable SKU:$s", "Unavailable SKU:$s")
                    }
                }
                ProductDataResponse.RequestStatus.FAILED -> Log.v("FAILED", "FAILED")
                else -> Log.e("Product", "Not supported")
            }
        }

        override fun onPurchaseResponse(purchaseResponse: PurchaseResponse) {
            when (purchaseResponse.requestStatus) {
                PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                    // Confirm delivery of the purchased item to Amazon
                    PurchasingService.notifyFulfillment(purchaseResponse.receipt.receiptId, FulfillmentResult.FULFILLED)
                    // The same card serves all three outcomes; only text color, background and
                    // message change.
                    cardviewbuymessage.setVisibility(View.VISIBLE)
                    tvbuymessage.setTextColor(ContextCompat.getColor(this@AmazonInAppBuyActivity, R.color.colorPrimaryDarkBlue))
                    cardviewbuymessage.setCardBackgroundColor(ContextCompat.getColor(this@AmazonInAppBuyActivity, R.color.cardviewinfosuccess))
                    htmlText(tvbuymessage, getString(R.string.amazon_buymessage_1))
                }
                PurchaseResponse.RequestStatus.FAILED -> {
                    cardviewbuymessage.setVisibility(View.VISIBLE)
                    // White text is used on the error background, unlike the dark blue of the
                    // other two branches.
                    tvbuymessage.setTextColor(ContextCompat.getColor(this@AmazonInAppBuyActivity, com.google.android.ads.nativetemplates.R.color.gnt_white))
                    cardviewbuymessage.setCardBackgroundColor(ContextCompat.getColor(this@AmazonInAppBuyActivity, R.color.cardviewerror))
                    htmlText(tvbuymessage, getString(R.string.amazon_buymessage_2))
                }
                else -> {
                    tvbuymessage.setTextColor(ContextCompat.getColor(this@AmazonInAppBuyActivity, R.color.colorPrimaryDarkBlue))
                    cardviewbuymessage.setCardBackgroundColor(ContextCompat.getColor(this@AmazonInAppBuyActivity, R.color.cardviewinfosuccess))
                    cardviewbuymessage.setVisibility(View.VISIBLE)
                    htmlText(tvbuymessage, getString(R.string.amazon_buymessage_3))
                }
            }
        }

        override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
            when (response.requestStatus) {
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                    for (receipt in response.receipts) {
                        if (!receipt.isCanceled) {
                            Log.e("Product", "Not supported")
                        }
                    }
                    // Requests again as long as the response reports more receipts.
                    if (response.hasMore()) {
                        PurchasingService.getPurchaseUpdates(true)
                    }
                }
                PurchaseUpdatesResponse.RequestStatus.FAILED -> Log.d("FAILED", "FAILED")
                else -> Log.e("Product", "Not supported")
            }
        }
    }


    /**
     * Adds the back menu to the toolbar; returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.back, menu)
        return true
    }
}
