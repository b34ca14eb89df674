/*
 * Both fields are volatile, so reporting threads see the latest user and country. country starts
 * empty and setCountry turns null into an empty string, so getCountry never returns null.
 */
package com.teltevel.stats;

/**
 * Who the reports are about: the signed-in user and their country.
 */
public class StatsConfig {

    private static final StatsConfig INSTANCE = new StatsConfig();
    private volatile String country = "";
    private volatile long userId;

    public static StatsConfig getInstance() {
        return INSTANCE;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public String getCountry() {
        return country;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
