package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * A VIP subscription product: its name and store product id.
 */
public class SubscriptionProduct implements Serializable {
    private String name;
    private String sku;

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }
}
