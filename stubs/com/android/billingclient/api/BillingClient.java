package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltevel.standin.StandInServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Play Billing's BillingClient (the Play store is a billing service not to be had).
 * It lists the store's products (the "products" and "subscriptions" of the stand-in seed, in USD) and answers
 * every purchase flow unpaid: the user cancelled, no purchase. Answers come on the main looper.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** Set by test code only: the next flows end paid, with a purchase the store signed. */
    static boolean paidForTests;
    private static int orderCount;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /** The details of the asked products that the store sells; unknown ids are left out. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener response) {
        List<SkuDetails> details = new ArrayList<>();
        for (JsonElement e : catalogue()) {
            JsonObject product = e.getAsJsonObject();
            String sku = product.get("sku").getAsString();
            if (params.skus.contains(sku)) {
                BigDecimal price = new BigDecimal(product.get("price").getAsString());
                JsonObject json = new JsonObject();
                json.addProperty("productId", sku);
                // Every product is reported as an in-app item, subscriptions too, where Play
                // reports "subs" for a subscription.
                json.addProperty("type", SkuType.INAPP);
                // The price is always shown in dollars: a seed price of 0.99 gives "$0.99" and
                // 990000 micros, where Play formats it in the user's currency.
                json.addProperty("price", "$" + price.toPlainString());
                json.addProperty("price_amount_micros", price.movePointRight(6).longValueExact());
                json.addProperty("price_currency_code", "USD");
                details.add(new SkuDetails(json.toString()));
            }
        }
        main.post(() -> response.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /** Starts a purchase flow; it ends with USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen appears and the call returns OK at once, with the outcome posted to
        // the listener later, where Play shows its own purchase screen.
        if (paidForTests) {
            Purchase purchase = signedPurchase(params.skuDetails.getSku());
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(purchase)));
        } else {
            main.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    private Purchase signedPurchase(String sku) {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", "GPA.0000-" + (++orderCount) + "-" + System.nanoTime());
        json.addProperty("packageName", context.getPackageName());
        json.addProperty("productId", sku);
        JsonArray ids = new JsonArray();
        ids.add(sku);
        json.add("productIds", ids);
        json.addProperty("purchaseTime", System.currentTimeMillis());
        json.addProperty("purchaseState", 0);
        json.addProperty("purchaseToken", UUID.randomUUID().toString());
        String data = json.toString();
        return new Purchase(data, StandInServer.storeSignature(data));
    }

    private static Iterable<JsonElement> catalogue() {
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            JsonArray all = seed.getAsJsonArray("products").deepCopy();
            all.addAll(seed.getAsJsonArray("subscriptions"));
            return all;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
