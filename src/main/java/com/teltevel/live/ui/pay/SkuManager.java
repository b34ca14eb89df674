/*
 * A lazily created singleton that holds one BillingClient built on the application context.
 * Purchase results arrive through the client's listener, not from purchase, and are posted on
 * EventBus. Product queries merge their results into skuDetailsList and save that list to
 * PurchaseCache before the caller's callback runs.
 */
package com.teltevel.live.ui.pay;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.teltevel.live.prefs.PurchaseCache;
import com.teltevel.live.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of Play Billing: lists store products, starts purchase flows and posts each
 * flow's end as a PurchaseEvent (a paid purchase, or none).
 */
public class SkuManager {
    private static SkuManager instance;

    /** Every product the store has listed so far, one entry per product id. */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    private final BillingClient billingClient;

    private SkuManager(Context context) {
        // The application context keeps the long-lived singleton from holding on to an activity.
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener((result, purchases) -> {
                    // Each purchase in a successful batch posts its own event; every other
                    // outcome, such as a cancel or an error code, posts a single failed event with
                    // no purchase.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            EventBus.getDefault().post(new PurchaseEvent(true, purchase));
                        }
                    } else {
                        LogUtils.log("SkuManager", "purchase ended " + result.getResponseCode());
                        EventBus.getDefault().post(new PurchaseEvent(false, null));
                    }
                })
                .build();
    }

    /**
     * Synchronized so two threads cannot build two clients; the context argument only matters on
     * the first call.
     */
    public static synchronized SkuManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkuManager(context);
        }
        return instance;
    }

    /** Lists the given products; the callback gets the ones the store sells. */
    public void querySkuDetails(List<String> skus, SkuDetailsCallback callback) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus)
                .setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            // Drops any entry with the same product id before adding, so a product queried again
            // replaces its old details; querying A, then A and B, leaves one A and one B.
            for (SkuDetails d : details) {
                skuDetailsList.removeIf(old -> old.getSku().equals(d.getSku()));
                skuDetailsList.add(d);
            }
            PurchaseCache.getInstance().saveSkuDetailsList(skuDetailsList);
            // The callback gets only this query's results, not the merged list.
            callback.onSkuDetails(details);
        });
    }

    public void purchase(Activity activity, SkuDetails skuDetails) {
        // The result comes later through the listener built in the constructor.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    public interface SkuDetailsCallback {
        void onSkuDetails(List<SkuDetails> details);
    }
}
