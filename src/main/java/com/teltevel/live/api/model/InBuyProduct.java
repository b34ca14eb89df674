package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * A gems product of one pay tab: its store product id and the gems it credits.
 */
public class InBuyProduct implements Serializable {
    private int id;
    private String sku;
    private long gems;

    public int getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public long getGems() {
        return gems;
    }
}
