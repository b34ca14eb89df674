/*
 * Wraps a room's SeatInfo entries in the order received; the list is null if the reply has no
 * seatList.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatListResponse implements Serializable {

    @SerializedName("seatList")
    private ArrayList<SeatInfo> seatList;

    public ArrayList<SeatInfo> getSeatList() {
        return seatList;
    }

}
