package com.android.billingclient.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for Play Billing's SkuDetails (the library is served only as an AAR): one product as
 * the store lists it, read from its JSON.
 */
public class SkuDetails {
    private final String originalJson;
    private final JsonObject json;

    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
        this.json = JsonParser.parseString(originalJson).getAsJsonObject();
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.get("productId").getAsString();
    }

    /** The formatted price, e.g. "$0.99". */
    public String getPrice() {
        return json.get("price").getAsString();
    }

    public long getPriceAmountMicros() {
        return json.get("price_amount_micros").getAsLong();
    }

    public String getPriceCurrencyCode() {
        return json.get("price_currency_code").getAsString();
    }
}
