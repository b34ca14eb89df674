/*
 * Keeps two string sets in its own prefs file through PrefHelper: order ids already reported, and
 * product details as their original JSON. The private constructor leaves the one shared instance
 * as the only one.
 */
package com.teltevel.live.prefs;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Kept across restarts: the order ids already reported to analytics, and the store's product
 * details last listed.
 */
public class PurchaseCache extends PrefHelper {
    private static final String KEY_PURCHASED_IDS = "key_purchased_ids";
    private static final String KEY_SKU_DETAILS = "key_sku_details";
    private static final PurchaseCache instance = new PurchaseCache();

    private PurchaseCache() {
        super("com.teltevel.live.PURCHASE_CACHE");
    }

    public static PurchaseCache getInstance() {
        return instance;
    }

    public Set<String> getPurchasedIds() {
        return getStringSet(KEY_PURCHASED_IDS);
    }

    /**
     * Reads a copy, adds the id and writes the whole set back. Adding an id that is already there
     * leaves the set unchanged.
     */
    public void addPurchasedId(String orderId) {
        Set<String> ids = getPurchasedIds();
        ids.add(orderId);
        setStringSet(KEY_PURCHASED_IDS, ids);
    }

    public List<SkuDetails> getSkuDetailsList() {
        List<SkuDetails> list = new ArrayList<>();
        // A set has no order, so the returned list's order can differ from the order that was
        // saved.
        for (String json : getStringSet(KEY_SKU_DETAILS)) {
            list.add(new SkuDetails(json));
        }
        return list;
    }

    /**
     * The stored set is replaced, not merged. An empty list stores an empty set, and identical
     * JSON strings collapse into one entry.
     */
    public void saveSkuDetailsList(List<SkuDetails> details) {
        Set<String> set = new HashSet<>();
        for (SkuDetails d : details) {
            set.add(d.getOriginalJson());
        }
        setStringSet(KEY_SKU_DETAILS, set);
    }
}
