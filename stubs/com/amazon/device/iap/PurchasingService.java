// Stand-in for this project, not Amazon's Appstore SDK. The served SDK is answered by the Amazon
// Appstore app, which is not present under Robolectric, so this answers instead, and always as
// unpaid: user data FAILED, the asked SKUs unavailable, every purchase FAILED, no past purchases.
// It has no setting or switch that changes these answers.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PurchasingService {
    private static PurchasingListener listener;

    private PurchasingService() {
    }

    /** The listener hears every later answer; requests made before any registration go unanswered. */
    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void getUserData() {
        answer(l -> l.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.FAILED, null)));
    }

    public static void getProductData(Set<String> skus) {
        Set<String> unavailable = new HashSet<>(skus);
        answer(l -> l.onProductDataResponse(new ProductDataResponse(
                ProductDataResponse.RequestStatus.SUCCESSFUL, Collections.emptyMap(), unavailable)));
    }

    public static void purchase(String sku) {
        answer(l -> l.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.RequestStatus.FAILED, null)));
    }

    public static void getPurchaseUpdates(boolean reset) {
        answer(l -> l.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, Collections.emptyList(), false)));
    }

    /** Nothing is ever bought here, so there is nothing to record. */
    public static void notifyFulfillment(String receiptId, FulfillmentResult fulfillmentResult) {
    }

    private interface Answer {
        void to(PurchasingListener purchasingListener);
    }

    /** Answers go to the listener registered at the time of the request, on the main looper. */
    private static void answer(Answer answer) {
        PurchasingListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> answer.to(l));
        }
    }
}
