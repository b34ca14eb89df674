/*
 * Holds the single integer award read from a JSON reply through Gson and exposes it read-only.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwardResponse implements Serializable {

    @SerializedName("award")
    private int award;

    public int getAward() {
        return award;
    }
}
