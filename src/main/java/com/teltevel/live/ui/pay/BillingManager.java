/*
 * Sends a completed Google Play purchase to analytics and to the app server. reportPurchase first
 * logs the purchase, then, for an order id containing "GPA" that PurchaseCache has not yet
 * recorded, stores the id and has trackPurchaseEvents emit revenue events priced from sku details.
 * It then posts the purchase JSON and signature to createOrder. Whether that request succeeds or
 * fails, it posts "EVENT_ME_UPDATE_USER_INFO" on EventBus so subscribers reload the user. The
 * static trafficSource is shared: the tracking step refreshes it and the order request sends it.
 */
package com.teltevel.live.ui.pay;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.prefs.PurchaseCache;
import com.teltevel.live.manager.TrackingManager;
import com.teltevel.live.utils.AppSettings;
import com.teltevel.live.utils.LogUtils;
import com.teltevel.live.utils.PriceFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BillingManager{

    /**
     * Starts empty and is only refreshed inside trackPurchaseEvents, so an order request that
     * skips tracking sends whatever value the last tracked purchase left, or the empty string.
     */
    private static String trafficSource = "";

    /**
     * Takes only the first sku of a purchase; a purchase with no skus yields the empty string,
     * which then matches no SkuDetails during tracking.
     */
    public static String getFirstProductId(Purchase mPurchase) {
        ArrayList<String> skus = mPurchase.getSkus();
        if (skus.size() > 0) {
            return skus.get(0);
        }
        return "";
    }

    /**
     * A null purchase is ignored. Tracking runs before the order request, so a newly tracked
     * purchase sends the traffic source read during tracking.
     */
    public static void reportPurchase(Purchase mPurchase) {
        if (mPurchase == null) {
            return;
        }
        LogUtils.log("BillingManager", "reportPurchase " + mPurchase.toString() + "\n" + mPurchase.getSignature());
        String orderId = mPurchase.getOrderId();
        if (!TextUtils.isEmpty(orderId)) {
            // Order ids that are empty or lack "GPA" skip analytics but still go through the order
            // request below.
            if (orderId.contains("GPA")) {
                // each order is tracked only once
                if (!PurchaseCache.getInstance().getPurchasedIds().contains(orderId)) {
                    PurchaseCache.getInstance().addPurchasedId(orderId);
                    trackPurchaseEvents(mPurchase);
                }
            }
        }

        // The request carries the full purchase JSON and the signature; if either is empty,
        // nothing is sent and no user info update is posted.
        String purchaseToken = mPurchase.getOriginalJson();
        String payload = mPurchase.getSignature();
        if (!TextUtils.isEmpty(purchaseToken) && !TextUtils.isEmpty(payload)) {
            // A fresh UUID and the current time go with each call, so a repeated report of the
            // same purchase is a distinct request.
            ApiClient.getService().createOrder(purchaseToken, payload, UUID.randomUUID().toString(),
                    System.currentTimeMillis(), trafficSource, AppSettings.getInstance().getDeviceId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // Both the success and the error handler post the same event, so the
                        // screen refreshes the balance either way.
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                        LogUtils.log("BillingManager", "reportPurchase success ");
                    }, error -> {
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                        LogUtils.log("BillingManager", "reportPurchase error ");
                    });
        }

    }



    /**
     * Looks up the price and currency for the purchase's first sku, first in SkuManager's live
     * list and then in PurchaseCache's saved list, and logs events only when both were found. Any
     * exception is caught and printed, so tracking never breaks reportPurchase.
     */
    private static void trackPurchaseEvents(Purchase purchase) {
        try {
            String skuId = getFirstProductId(purchase);
            List<SkuDetails> skuDetailsList = SkuManager.getInstance(SocialApplication.getContext()).skuDetailsList;
            String price = "";
            String currency = "";
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    SkuDetails skuDetails = skuDetailsList.get(i);
                    if (TextUtils.equals(skuDetails.getSku(), skuId)) {
                        if (TextUtils.equals(skuDetails.getSku(), skuId)) {
                            try {
                                // Play reports prices in micros, so 4990000 micros divided by
                                // 1000000 gives 4.99 before PriceFormatter formats it. A format
                                // failure leaves price empty, which sends the search on to the
                                // cached list.
                                price = PriceFormatter.format(skuDetails.getPriceAmountMicros() / 1000000f);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        currency = skuDetails.getPriceCurrencyCode();
                        break;
                    }
                }
            }


            // fall back to the cached sku details
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(currency)) {
                List<SkuDetails> cacheSkuDetails = PurchaseCache.getInstance().getSkuDetailsList();
                if (cacheSkuDetails != null && cacheSkuDetails.size() > 0) {
                    for (int i = 0; i < cacheSkuDetails.size(); i++) {
                        SkuDetails skuDetails = cacheSkuDetails.get(i);
                        if (TextUtils.equals(skuDetails.getSku(), skuId)) {
                            try {
                                price = PriceFormatter.format(skuDetails.getPriceAmountMicros() / 1000000f);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            currency = skuDetails.getPriceCurrencyCode();
                            break;
                        }
                    }
                }
            }

            // With no price or currency from either list, no event is logged at all.
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(currency)) {
                return;
            }
            Map<String, String> eventValues = new HashMap<>();
            eventValues.put("af_type", "GEM");
            eventValues.put("af_channel", "GOOGLE");
            eventValues.put("af_revenue", price);
            eventValues.put("af_currency", currency);
            eventValues.put("af_content_id", getFirstProductId(purchase));
            eventValues.put("af_order_id", purchase.getOrderId());
            trafficSource = AppSettings.getInstance().getTrafficSource();
            if (!TextUtils.isEmpty(trafficSource)) {
                eventValues.put("source", trafficSource);
            }
            // Only the Analytics purchase call depends on the client control flag being 1; the
            // flush and both Firebase events run regardless.
            if (AppPrefs.getInstance().getAfEventClientControl() == 1L) {
                Analytics.getInstance().trackPurchase(purchase, price, currency, eventValues);
            }
            TrackingManager.getInstance().flush();
            FirebaseTracker.getInstance().logEvent("purchase", eventValues);
            FirebaseTracker.getInstance().logEvent("purchase_success_type_gems", eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
