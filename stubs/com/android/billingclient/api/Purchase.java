package com.android.billingclient.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's Purchase (the library is served only as an AAR): the purchase data
 * JSON as the store signed it, and that signature.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JsonObject json;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = JsonParser.parseString(originalJson).getAsJsonObject();
    }

    public String getOrderId() {
        return json.has("orderId") ? json.get("orderId").getAsString() : "";
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.get("purchaseToken").getAsString();
    }

    /** The product ids bought in this purchase. */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JsonArray ids = json.getAsJsonArray("productIds");
        if (ids != null) {
            for (JsonElement id : ids) {
                skus.add(id.getAsString());
            }
        }
        return skus;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
