/*
 * Read-only result with no setters, filled by reflective deserialization: ids and robotUrl stay
 * null, numbers 0 and flags false when the answer omits them.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The answer to a call or stream check: the room, its price and whether the caller can pay.
 */
public class RoomStatus implements Serializable {
    private String roomId;
    private String liveRoomId;
    private String callId;
    private int userType;
    /**
     * price, minutePrice and showPriceType are separate ints; this class computes none from
     * another.
     */
    private int price;
    private int minutePrice;
    private int showPriceType;
    /**
     * balance is a long while the prices are ints; balanceEnough arrives as its own flag rather
     * than being computed here from balance and price.
     */
    private long balance;
    private String robotUrl;
    private boolean online;
    private boolean freeCall;
    private boolean liveFree;
    private boolean balanceEnough;

    public String getRoomId() {
        return roomId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getCallId() {
        return callId;
    }

    public int getUserType() {
        return userType;
    }

    public int getPrice() {
        return price;
    }

    public int getMinutePrice() {
        return minutePrice;
    }

    public int getShowPriceType() {
        return showPriceType;
    }

    public long getBalance() {
        return balance;
    }

    public String getRobotUrl() {
        return robotUrl;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isFreeCall() {
        return freeCall;
    }

    public boolean isLiveFree() {
        return liveFree;
    }

    public boolean isBalanceEnough() {
        return balanceEnough;
    }
}
